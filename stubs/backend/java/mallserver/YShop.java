/* Stand-in for the app's server: the shop tab's trade (goods details and search, cart, order confirm and submit,
   cashier, orders, logistics, shipping addresses, the area tree), computed from seed-yshop.json and the shop goods. */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class YShop {

    static final String P = "/v1/mallyou/";

    static void register(Map<String, Backend.Handler> routes, State st) {
        JsonObject ys = st.seed.getAsJsonObject("yshop");
        Map<String, Integer> stock = new HashMap<>();
        for (JsonElement e : Shop.goods(st)) {
            stock.put(e.getAsJsonObject().get("gid").getAsString(), e.getAsJsonObject().get("stock_num").getAsInt());
        }
        ys.getAsJsonArray("sold_out").forEach(g -> stock.put(g.getAsString(), 0));
        Map<String, String> trades = new HashMap<>();

        routes.put(P + "opgoodsmallsearch", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Shop.goods(st)) {
                if (e.getAsJsonObject().get("goods_title").getAsString().contains(r.str("goods_title"))) {
                    list.add(e.getAsJsonObject());
                }
            }
            Shop.sort(r, list, false);
            JsonArray all = new JsonArray();
            list.forEach(all::add);
            return r.page(all, 20);
        });
        routes.put(P + "opgoodsmallinfo", r -> {
            JsonObject g = goods(st, r.str("gid"));
            JsonObject u = r.user(), b = new JsonObject();
            for (String k : new String[]{"gid", "goods_title", "original_price", "vip_price", "sales_volume", "seller_id",
                    "seller_title", "use_integral", "is_use_integral", "is_shipping"}) {
                b.add(k, g.get(k));
            }
            String gid = g.get("gid").getAsString();
            b.addProperty("stock_num", stock.get(gid));
            b.addProperty("is_stock", stock.get(gid) > 0 ? 1 : 0);
            b.addProperty("consume_reward", Home.money(Home.dbl(g.get("vip_price").getAsString()) * 0.05));
            b.addProperty("max_amount_fee", ys.get("max_amount_fee").getAsString());
            b.addProperty("goods_content", "<p>" + g.get("goods_title").getAsString() + "</p><img src=\"{base}/img/shop" + gid + "_d.png\"/>");
            JsonArray imgs = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                imgs.add("{base}/img/shop" + gid + "_" + i + ".png");
            }
            b.add("goods_imgs", imgs);
            b.add("goods_speci", ys.get("speci"));
            JsonArray groups = ys.getAsJsonObject("specs").getAsJsonArray(gid);
            b.addProperty("goods_attrs_type", groups == null ? 0 : 1);
            if (groups != null) {
                JsonArray choose = new JsonArray();
                for (JsonElement e : groups) {
                    JsonObject c = new JsonObject();
                    c.addProperty("gid", gid);
                    c.add("name", e.getAsJsonObject().get("name"));
                    JsonArray values = new JsonArray();
                    for (JsonElement v : e.getAsJsonObject().getAsJsonArray("value")) {
                        JsonObject o = new JsonObject();
                        o.add("name", v);
                        o.addProperty("image", "");
                        values.add(o);
                    }
                    c.add("value", values);
                    choose.add(c);
                }
                JsonObject spec = new JsonObject();
                spec.add("choose", choose);
                b.add("specifications", spec);
            }
            int num = 0;
            for (JsonObject c : mine(ys, "carts", u)) {
                num += c.get("goods_num").getAsInt();
            }
            b.addProperty("cart_num", String.valueOf(num));
            JsonObject a = address(ys, u, r.num("address_id", 0));
            b.addProperty("address_id", a == null ? 0 : a.get("id").getAsInt());
            b.addProperty("user_name", "gh_mall");
            b.addProperty("mini_path", "pages/goods/detail?gid=" + gid);
            return b;
        });
        routes.put("/v1/mallyou/opGoodsCreateMiniImg", r -> "img/mini_" + goods(st, r.str("gid")).get("gid").getAsString() + ".png");

        routes.put(P + "opgoodscartlist", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : mine(ys, "carts", r.needUser())) {
                JsonObject row = item(st, c, stock), o = new JsonObject();
                for (String k : new String[]{"id", "goods_title", "goods_img", "goods_speci", "vip_price", "goods_num", "is_stock"}) {
                    o.add(k, row.get(k));
                }
                o.addProperty("num", stock.get(c.get("gid").getAsString()));
                rows.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("cart_num", rows.size());
            out.add("list", r.page(rows, 20));
            return out;
        });
        routes.put(P + "opgoodscartadd", r -> {
            JsonObject u = r.needUser();
            String gid = goods(st, r.str("gid")).get("gid").getAsString();
            String speci = r.str("goods_speci");
            int num = Math.max(1, r.num("num", 1));
            for (JsonObject c : mine(ys, "carts", u)) {
                if (c.get("gid").getAsString().equals(gid) && c.get("goods_speci").getAsString().equals(speci)) {
                    c.addProperty("goods_num", c.get("goods_num").getAsInt() + num);
                    return new Backend.Msg("加入购物车成功", new JsonObject());
                }
            }
            JsonObject c = new JsonObject();
            c.add("uid", u.get("uid"));
            c.addProperty("id", nextId(ys));
            c.addProperty("gid", gid);
            c.addProperty("goods_num", num);
            c.addProperty("goods_speci", speci);
            ys.getAsJsonArray("carts").add(c);
            return new Backend.Msg("加入购物车成功", new JsonObject());
        });
        routes.put(P + "opgoodscartset", r -> {
            JsonObject c = byId(mine(ys, "carts", r.needUser()), "id", r.str("id"), "购物车商品不存在");
            int n = c.get("goods_num").getAsInt() + (r.str("set_type").equals("desc") ? 1 : -1);
            if (n < 1) {
                throw new Backend.Fail(Backend.FAIL, "不能再减了哦");
            }
            c.addProperty("goods_num", n);
            return new JsonObject();
        });
        routes.put(P + "opgoodscartdelete", r -> {
            List<String> ids = List.of(r.str("cart_ids").split(","));
            String uid = r.needUser().get("uid").getAsString();
            removeCarts(ys, uid, ids);
            return new Backend.Msg("删除成功", new JsonObject());
        });

        routes.put(P + "opordermallconfirm", r -> {
            JsonObject u = r.needUser();
            JsonArray items = new JsonArray();
            if (r.str("confirm_type").equals("1")) {
                List<String> ids = List.of(r.str("cart_ids").split(","));
                for (JsonObject c : mine(ys, "carts", u)) {
                    if (ids.contains(c.get("id").getAsString())) {
                        items.add(item(st, c, stock));
                    }
                }
            } else if (!r.str("gid").isEmpty()) {
                JsonObject c = new JsonObject();
                c.addProperty("id", 0);
                c.addProperty("gid", goods(st, r.str("gid")).get("gid").getAsString());
                c.addProperty("goods_num", Math.max(1, r.num("goods_num", 1)));
                c.addProperty("goods_speci", r.str("goods_speci"));
                items.add(item(st, c, stock));
            }
            if (items.size() == 0) {
                throw new Backend.Fail(Backend.FAIL, "请选择要结算的商品");
            }
            JsonObject a = address(ys, u, r.num("address_id", 0)), out = totals(ys, items);
            out.addProperty("is_shipping_address", a == null ? 0 : 1);
            out.add("shipping_address", a);
            out.add("order_list", items);
            out.add("fight_group_list", null);
            out.addProperty("fightgroup_type", "");
            out.addProperty("is_first_opened", "");
            return out;
        });
        routes.put(P + "opordermallsubmit", r -> {
            JsonObject u = r.needUser();
            JsonObject a = address(ys, u, r.num("address_id", 0));
            if (a == null) {
                throw new Backend.Fail(Backend.FAIL, "请选择收货地址");
            }
            JsonArray sent;
            try {
                sent = new JsonParser().parse(r.str("order_list")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Backend.Fail(Backend.FAIL, "订单商品有误");
            }
            JsonArray items = new JsonArray(), none = new JsonArray();
            for (JsonElement e : sent) {
                JsonObject it = item(st, e.getAsJsonObject(), stock);
                items.add(it);
                if (stock.get(it.get("gid").getAsString()) < it.get("goods_num").getAsInt()) {
                    none.add(it);
                }
            }
            if (items.size() == 0) {
                throw new Backend.Fail(Backend.FAIL, "订单商品有误");
            }
            if (none.size() > 0) {
                throw new Backend.Fail(203, "商品无货或者未上架", none);
            }
            JsonObject o = totals(ys, items), ord = new JsonObject();
            String id = String.valueOf(nextId(ys));
            ord.add("uid", u.get("uid"));
            ord.addProperty("order_id", id);
            ord.addProperty("order_no", "YX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Integer.parseInt(id)));
            ord.addProperty("order_status", 3);
            ord.add("address_id", a.get("id"));
            ord.add("address", a.deepCopy());
            JsonArray kept = new JsonArray();
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject(), k = new JsonObject();
                for (String f : new String[]{"id", "gid", "goods_num", "goods_speci"}) {
                    k.add(f, it.get(f));
                }
                if (it.has("price")) {
                    k.add("price", it.get("price"));
                }
                kept.add(k);
                String gid = it.get("gid").getAsString();
                stock.put(gid, stock.get(gid) - it.get("goods_num").getAsInt());
            }
            ord.add("items", kept);
            ord.add("total_fee", o.get("total_fee"));
            ord.addProperty("total_use_integral", r.str("is_use_integral").equals("1") ? o.get("total_use_integral").getAsString() : "0.00");
            ord.addProperty("create_time", now());
            ord.addProperty("created", System.currentTimeMillis());
            ord.add("express", new JsonArray());
            ys.getAsJsonArray("orders").add(ord);
            if (r.str("confirm_type").equals("1")) {
                List<String> ids = new ArrayList<>();
                kept.forEach(k -> ids.add(k.getAsJsonObject().get("id").getAsString()));
                removeCarts(ys, u.get("uid").getAsString(), ids);
            }
            JsonObject d = detail(st, ys, ord, stock), out = new JsonObject();
            for (String k : new String[]{"order_id", "order_no", "total_amount", "total_use_integral", "toal_actual_pay", "end_time"}) {
                out.add(k, d.get(k));
            }
            out.addProperty("trade_status", 3);
            out.addProperty("opened_fight_group_id", "0");
            return out;
        });
        routes.put(P + "opordermallinfo", r -> detail(st, ys, order(ys, r, "order_id"), stock));
        routes.put(P + "opassetaccountinfo", r -> {
            JsonObject out = new JsonObject();
            out.add("total_balance", r.needUser().get("amount_unwithdrawn"));
            return out;
        });
        routes.put("/v1/payyou/opunionpaymakeorder", r -> {
            JsonObject u = r.needUser(), ord = order(ys, r, "order_no");
            if (ord.get("order_status").getAsInt() != 3) {
                throw new Backend.Fail(Backend.FAIL, "订单状态已变更，无需支付");
            }
            String pay = detail(st, ys, ord, stock).get("toal_actual_pay").getAsString();
            String trade = "T" + ord.get("order_no").getAsString() + "_" + nextId(ys);
            if (r.str("bmethod").equals("3")) {
                double balance = Home.dbl(u.get("amount_unwithdrawn").getAsString());
                if (balance < Home.dbl(pay)) {
                    throw new Backend.Fail(Backend.FAIL, "钱包余额不足");
                }
                u.addProperty("amount_unwithdrawn", Home.money(balance - Home.dbl(pay)));
                ord.addProperty("order_status", 2);
                ord.addProperty("pay_time", now());
                ord.addProperty("pay_type", "3");
            } else {
                trades.put(trade, pay);
            }
            JsonObject out = new JsonObject();
            out.addProperty("trade_no", trade);
            return out;
        });
        routes.put("/v1/payyou/opunionpaymch", r -> {
            String pay = trades.get(r.str("out_trade_no"));
            if (pay == null) {
                throw new Backend.Fail(Backend.FAIL, "交易不存在");
            }
            // The order stays unpaid until the payment service reports it paid, which its stand-in never does.
            JsonObject out = new JsonObject();
            String nonce = State.randomToken();
            // appid, partnerid and sign are sent blank, and prepayid is made from a local random
            // token, whereas a WeChat Pay app payment needs a real app id, merchant id, signature
            // and a prepay id that WeChat Pay issued itself, so these parameters cannot open a
            // payment there.
            for (String k : new String[]{"appid", "partnerid", "sign"}) {
                out.addProperty(k, "");
            }
            out.addProperty("prepayid", "wx" + nonce);
            out.addProperty("packageX", "Sign=WXPay");
            out.addProperty("noncestr", nonce);
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // alipay_str holds only the trade number and amount, with no app id, order content or
            // signature, while the Alipay app SDK takes a signed order string, so it would not
            // start a payment either.
            out.addProperty("alipay_str", "out_trade_no=" + r.str("out_trade_no") + "&total_amount=" + pay);
            return out;
        });

        routes.put(P + "opordermalllist", r -> {
            String uid = r.needUser().get("uid").getAsString();
            int status = r.num("order_status", 0);
            JsonArray all = new JsonArray();
            JsonArray orders = ys.getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                int s = o.get("order_status").getAsInt();
                if (o.get("uid").getAsString().equals(uid) && (status == 0 || s == status || status == 5 && s == 6)) {
                    JsonObject d = detail(st, ys, o, stock), b = new JsonObject();
                    for (String k : new String[]{"order_id", "order_no", "order_status", "toal_actual_pay", "end_time", "order_list"}) {
                        b.add(k, d.get(k));
                    }
                    int n = 0;
                    for (JsonElement it : d.getAsJsonArray("order_list")) {
                        n += it.getAsJsonObject().get("goods_num").getAsInt();
                    }
                    b.addProperty("total_num", n);
                    all.add(b);
                }
            }
            return r.page(all, 10);
        });
        routes.put(P + "opordermallset", r -> {
            JsonObject o = order(ys, r, "order_id");
            int s = o.get("order_status").getAsInt();
            if (r.str("set_type").equals("1") && s == 3) {
                o.addProperty("order_status", 5);
                return new Backend.Msg("订单已取消", new JsonObject());
            }
            if (r.str("set_type").equals("2") && (s == 1 || s == 5 || s == 6)) {
                ys.getAsJsonArray("orders").remove(o);
                return new Backend.Msg("订单已删除", new JsonObject());
            }
            throw new Backend.Fail(Backend.FAIL, "订单当前状态不能进行此操作");
        });
        routes.put(P + "opordermallreceipt", r -> {
            JsonObject o = order(ys, r, "order_id");
            if (o.get("order_status").getAsInt() != 4) {
                throw new Backend.Fail(Backend.FAIL, "订单尚未发货");
            }
            o.addProperty("order_status", 1);
            o.addProperty("completion_time", now());
            return new Backend.Msg("确认收货成功", new JsonObject());
        });
        routes.put(P + "opordermallexpressdelivery", r -> {
            JsonObject out = new JsonObject();
            out.add("express_list", order(ys, r, "order_no").get("express"));
            return out;
        });

        routes.put(P + "opaddresslist", r -> {
            List<JsonObject> list = mine(ys, "addresses", r.needUser());
            list.sort((a, b) -> b.get("is_default").getAsInt() - a.get("is_default").getAsInt());
            JsonArray all = new JsonArray();
            list.forEach(all::add);
            return r.page(all, 20);
        });
        routes.put(P + "opaddressset", r -> {
            List<JsonObject> list = mine(ys, "addresses", r.needUser());
            JsonObject a = byId(list, "id", r.str("id"), "地址不存在");
            list.forEach(x -> x.addProperty("is_default", 0));
            a.addProperty("is_default", 1);
            return new Backend.Msg("设置成功", new JsonObject());
        });
        routes.put(P + "opaddressdelete", r -> {
            List<JsonObject> list = mine(ys, "addresses", r.needUser());
            JsonObject a = byId(list, "id", r.str("id"), "地址不存在");
            ys.getAsJsonArray("addresses").remove(a);
            list.remove(a);
            if (a.get("is_default").getAsInt() == 1 && !list.isEmpty()) {
                list.get(0).addProperty("is_default", 1);
            }
            return new Backend.Msg("删除成功", new JsonObject());
        });
        Backend.Handler save = r -> {
            JsonObject u = r.needUser();
            List<JsonObject> list = mine(ys, "addresses", u);
            JsonObject a = r.str("id").isEmpty() ? new JsonObject() : byId(list, "id", r.str("id"), "地址不存在");
            if (r.str("name").isEmpty() || r.str("address").isEmpty() || r.str("province_id").isEmpty()) {
                throw new Backend.Fail(Backend.FAIL, "请填完整信息");
            }
            if (!r.str("mobile_number").matches("1\\d{10}")) {
                throw new Backend.Fail(Backend.FAIL, "请输入正确的手机号");
            }
            for (String k : new String[]{"name", "mobile_number", "province_id", "province_name", "city_id", "city_name",
                    "region_id", "region_name", "tower_id", "tower_name", "address"}) {
                a.addProperty(k, r.str(k));
            }
            a.addProperty("tags", r.num("tags", 1));
            boolean def = r.str("is_default").equals("1") || list.isEmpty() || list.size() == 1 && a.has("id");
            if (def) {
                list.forEach(x -> x.addProperty("is_default", 0));
            }
            a.addProperty("is_default", def ? 1 : a.has("is_default") && !r.str("is_default").equals("0") ? a.get("is_default").getAsInt() : 0);
            if (!a.has("id")) {
                a.add("uid", u.get("uid"));
                a.addProperty("id", nextId(ys));
                ys.getAsJsonArray("addresses").add(a);
            }
            return new Backend.Msg("保存成功", new JsonObject());
        };
        routes.put(P + "opaddressadd", save);
        routes.put(P + "opaddresssave", save);
        routes.put(P + "opsystemarea", r -> {
            String parent = !r.str("region_id").isEmpty() ? r.str("region_id") : !r.str("city_id").isEmpty() ? r.str("city_id") : r.str("province_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : ys.getAsJsonArray("areas")) {
                if (e.getAsJsonObject().get("parent").getAsString().equals(parent)) {
                    JsonObject o = new JsonObject();
                    o.add("id", e.getAsJsonObject().get("id"));
                    o.add("name", e.getAsJsonObject().get("name"));
                    out.add(o);
                }
            }
            return out;
        });
    }

    /** A shop goods in the app's shop-goods shape, or the refusal the detail screen shows. */
    static JsonObject goods(State st, String gid) {
        for (JsonElement e : Shop.goods(st)) {
            if (e.getAsJsonObject().get("gid").getAsString().equals(gid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "商品不存在或已下架");
    }

    /** The rows of a per-user section (carts, addresses) that belong to this user; none when signed out. */
    static List<JsonObject> mine(JsonObject ys, String section, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ys.getAsJsonArray(section)) {
            if (u != null && e.getAsJsonObject().get("uid").equals(u.get("uid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject byId(List<JsonObject> list, String key, String id, String msg) {
        for (JsonObject o : list) {
            if (o.get(key).getAsString().equals(id)) {
                return o;
            }
        }
        throw new Backend.Fail(Backend.FAIL, msg);
    }

    /** The user's address of this id, else their default one, else null. */
    static JsonObject address(JsonObject ys, JsonObject u, int id) {
        JsonObject def = null;
        for (JsonObject a : mine(ys, "addresses", u)) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
            def = a.get("is_default").getAsInt() == 1 ? a : def;
        }
        return def;
    }

    /** The signed-in user's order whose field (order_id or order_no) the request names. */
    static JsonObject order(JsonObject ys, Req r, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : ys.getAsJsonArray("orders")) {
            list.add(e.getAsJsonObject());
        }
        JsonObject o = byId(list, key, r.str(key), "订单不存在");
        if (!o.get("uid").equals(r.needUser().get("uid"))) {
            throw new Backend.Fail(Backend.FAIL, "订单不存在");
        }
        return o;
    }

    static void removeCarts(JsonObject ys, String uid, List<String> ids) {
        JsonArray carts = ys.getAsJsonArray("carts");
        for (int i = carts.size() - 1; i >= 0; i--) {
            JsonObject c = carts.get(i).getAsJsonObject();
            if (c.get("uid").getAsString().equals(uid) && ids.contains(c.get("id").getAsString())) {
                carts.remove(i);
            }
        }
    }

    static int nextId(JsonObject ys) {
        int id = ys.get("next_id").getAsInt();
        ys.addProperty("next_id", id + 1);
        return id;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One order line ({id, gid, goods_num, goods_speci}) in the app's order-goods shape, priced from the catalogue. */
    static JsonObject item(State st, JsonObject line, Map<String, Integer> stock) {
        JsonObject g = goods(st, line.get("gid").getAsString()), b = new JsonObject();
        int num = line.get("goods_num").getAsInt();
        double vip = Home.dbl((line.has("price") ? line.get("price") : g.get("vip_price")).getAsString());
        b.add("id", line.get("id"));
        b.addProperty("sku_id", "");
        b.add("gid", g.get("gid"));
        b.addProperty("goods_num", num);
        b.add("goods_speci", line.get("goods_speci"));
        for (String k : new String[]{"goods_title", "goods_img", "is_shipping"}) {
            b.add(k, g.get(k));
        }
        b.addProperty("vip_price", Home.money(vip));
        if (line.has("price")) {
            b.add("price", line.get("price"));
        }
        b.addProperty("gs_price", Home.money(vip));
        b.addProperty("toal_pay_goods", Home.money(vip * num));
        b.addProperty("is_sale", 1);
        b.addProperty("use_integral", Integer.parseInt(g.get("use_integral").getAsString()));
        b.addProperty("is_stock", stock.get(g.get("gid").getAsString()) > 0 ? 1 : 0);
        b.addProperty("price_name", "会员价");
        b.addProperty("price_type", "1");
        return b;
    }

    /** Goods total, freight (8.00 unless every line ships free or the total reaches max_amount_fee) and points deduction. */
    static JsonObject totals(JsonObject ys, JsonArray items) {
        double pay = 0, integral = 0;
        boolean free = true;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            pay += Home.dbl(it.get("toal_pay_goods").getAsString());
            integral += it.get("use_integral").getAsInt() * it.get("goods_num").getAsInt();
            free &= it.get("is_shipping").getAsInt() == 1;
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_pay", Home.money(pay));
        out.addProperty("total_fee", free || pay >= Home.dbl(ys.get("max_amount_fee").getAsString()) ? "0.00" : "8.00");
        out.addProperty("total_use_integral", Home.money(integral));
        out.addProperty("max_amount_fee", ys.get("max_amount_fee").getAsString());
        return out;
    }

    /** An order in the app's order-details shape; end_time is the minutes left to pay. */
    static JsonObject detail(State st, JsonObject ys, JsonObject o, Map<String, Integer> stock) {
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            items.add(item(st, e.getAsJsonObject(), stock));
        }
        JsonObject t = totals(ys, items), d = new JsonObject();
        double pay = Home.dbl(t.get("total_pay").getAsString()), fee = Home.dbl(o.get("total_fee").getAsString());
        double integral = Home.dbl(o.get("total_use_integral").getAsString());
        for (String k : new String[]{"order_id", "order_no", "order_status", "create_time", "total_fee", "total_use_integral"}) {
            d.add(k, o.get(k));
        }
        for (String k : new String[]{"pay_time", "send_time", "completion_time", "pay_type"}) {
            d.addProperty(k, o.has(k) ? o.get(k).getAsString() : "");
        }
        long left = o.has("created") ? 30 - (System.currentTimeMillis() - o.get("created").getAsLong()) / 60000 : 0;
        d.addProperty("end_time", String.valueOf(o.get("order_status").getAsInt() == 3 ? Math.max(0, left) : 0));
        d.addProperty("opened_fight_group_id", "0");
        for (JsonElement e : st.seed.getAsJsonObject("yshopmore").getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(o.get("order_id").getAsString())) {
                d.add("opened_fight_group_id", e.getAsJsonObject().get("fight_group_order_id"));
            }
        }
        d.addProperty("total_amount", Home.money(pay + fee));
        d.addProperty("toal_actual_pay", Home.money(pay + fee - integral));
        d.addProperty("get_use_integral", String.valueOf((int) pay));
        d.addProperty("get_consume_reward", Home.money(pay * 0.05));
        JsonObject u = new JsonObject();
        u.add("uid", o.get("uid"));
        d.add("shipping_address", o.has("address") ? o.get("address") : address(ys, u, o.get("address_id").getAsInt()));
        d.add("order_list", items);
        return d;
    }
}
