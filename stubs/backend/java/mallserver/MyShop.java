/* Stand-in for the app's server: the first shop ("myshop": home, goods, cart, confirm, submit, pay, orders,
   logistics, addresses, areas) and the orders of the Mine tab (commission orders, order recovery). */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MyShop {

    static void register(Map<String, Backend.Handler> routes, State st) {
        JsonObject ms = st.seed.getAsJsonObject("myshop");
        Map<String, JsonArray> carts = new HashMap<>();
        Map<String, JsonObject> trades = new HashMap<>();
        int[] ids = {100, 10, 9100, 1};

        routes.put("/v1/mall/opmallindex", r -> {
            JsonObject out = new JsonObject();
            out.add("area_goods_type_list", ms.get("types"));
            out.add("area_ad_list", ms.get("ads"));
            out.add("area_goods_position_list", ms.get("positions"));
            JsonArray jing = new JsonArray(), brand = new JsonArray(), forYou = new JsonArray();
            for (JsonElement gid : ms.getAsJsonArray("jing")) {
                JsonObject g = goods(ms, gid.getAsString()), j = new JsonObject();
                j.add("gid", g.get("gid"));
                j.add("goods_title", g.get("title"));
                jing.add(j);
            }
            for (JsonElement e : ms.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (has(g, ms.getAsJsonObject("brand").get("position_id").getAsString())) {
                    JsonObject b = new JsonObject();
                    b.add("gid", g.get("gid"));
                    b.add("goods_title", g.get("title"));
                    b.add("vip_price", g.get("vip"));
                    b.addProperty("goods_img", img(g));
                    brand.add(b);
                }
                forYou.add(item(g));
            }
            out.add("area_jing_googs_list", jing);
            out.add("area_goods_brand", ms.get("brand"));
            out.add("area_googs_brand_list", brand);
            out.add("area_googs_foryou_list", forYou);
            return out;
        });
        routes.put("/v1/mall/opgoodsmalllist", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : ms.getAsJsonArray("goods")) {
                if (r.str("goods_position_id").isEmpty() || has(e.getAsJsonObject(), r.str("goods_position_id"))) {
                    all.add(item(e.getAsJsonObject()));
                }
            }
            JsonArray page = r.page(all, 20);
            return page.size() == 0 && r.num("page", 1) > 1 ? null : page; // past the end: no data
        });
        routes.put("/v1/mall/opgoodsmallinfo", r -> {
            JsonObject g = goods(ms, r.str("gid")), out = new JsonObject();
            JsonObject u = r.user();
            out.add("gid", g.get("gid"));
            out.add("goods_title", g.get("title"));
            out.add("original_price", g.get("orig"));
            out.add("vip_price", g.get("vip"));
            out.addProperty("use_integral", g.get("integral").getAsString());
            out.addProperty("is_use_integral", g.get("integral").getAsInt() > 0 ? "1" : "0");
            out.add("consume_reward", g.get("reward"));
            out.addProperty("stock_num", g.get("stock").getAsString());
            out.addProperty("sales_volume", g.get("sales").getAsString());
            out.addProperty("goods_content", g.get("content").getAsString());
            out.addProperty("cart_num", u == null ? "0" : String.valueOf(cart(carts, u).size()));
            out.add("goods_speci", g.get("speci"));
            JsonArray imgs = new JsonArray();
            imgs.add(img(g));
            imgs.add("{base}/img/shop" + g.get("gid").getAsString() + "b.png");
            out.add("goods_imgs", imgs);
            out.addProperty("is_shipping", 0);
            out.addProperty("is_stock", g.get("stock").getAsInt() > 0 ? 1 : 0);
            return out;
        });
        routes.put("/v1/mall/opgoodscartadd", r -> {
            JsonArray cart = cart(carts, r.needUser());
            JsonObject g = goods(ms, r.str("gid"));
            int num = r.num("num", 0);
            if (num < 1) {
                throw new Backend.Fail(Backend.FAIL, "请选择购买数量");
            }
            JsonObject line = null;
            for (JsonElement e : cart) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("gid").getAsString().equals(r.str("gid")) && c.get("goods_speci").getAsString().equals(r.str("goods_speci"))) {
                    line = c;
                }
            }
            int total = num + (line == null ? 0 : line.get("goods_num").getAsInt());
            if (total > g.get("stock").getAsInt()) {
                throw new Backend.Fail(Backend.FAIL, "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", ++ids[0]);
                line.add("gid", g.get("gid"));
                line.addProperty("goods_speci", r.str("goods_speci"));
                cart.add(line);
            }
            line.addProperty("goods_num", total);
            return new Backend.Msg("加入购物车成功", null);
        });
        routes.put("/v1/mall/opgoodscartlist", r -> {
            JsonArray cart = cart(carts, r.needUser()), list = new JsonArray();
            for (JsonElement e : r.page(cart, 20)) {
                JsonObject c = e.getAsJsonObject(), g = goods(ms, c.get("gid").getAsString()), b = new JsonObject();
                b.add("id", c.get("id"));
                b.add("goods_title", g.get("title"));
                b.addProperty("goods_img", img(g));
                b.add("goods_speci", c.get("goods_speci"));
                b.add("vip_price", g.get("vip"));
                b.add("goods_num", c.get("goods_num"));
                b.add("num", c.get("goods_num"));
                b.addProperty("is_stock", g.get("stock").getAsInt() > 0 ? 1 : 0);
                list.add(b);
            }
            JsonObject out = new JsonObject();
            out.addProperty("cart_num", cart.size());
            out.add("list", list);
            return out;
        });
        routes.put("/v1/mall/opgoodscartset", r -> {
            JsonObject c = line(cart(carts, r.needUser()), r.str("id"));
            int n = c.get("goods_num").getAsInt() + (r.str("set_type").equals("asc") ? -1 : 1);
            if (n < 1) {
                throw new Backend.Fail(Backend.FAIL, "不能再减了哦");
            }
            if (n > goods(ms, c.get("gid").getAsString()).get("stock").getAsInt()) {
                throw new Backend.Fail(Backend.FAIL, "库存不足");
            }
            c.addProperty("goods_num", n);
            return null;
        });
        routes.put("/v1/mall/opgoodscartdelete", r -> {
            JsonArray cart = cart(carts, r.needUser());
            if (r.str("cart_ids").isEmpty()) {
                throw new Backend.Fail(Backend.FAIL, "请选择要删除的商品");
            }
            for (String id : r.str("cart_ids").split(",")) {
                cart.remove(line(cart, id.trim()));
            }
            return new Backend.Msg("删除成功", null);
        });
        routes.put("/v1/mall/opordermallconfirm", r -> {
            JsonObject u = r.needUser();
            JsonArray lines = lines(r, ms, cart(carts, u)), list = new JsonArray();
            double pay = 0;
            int integral = 0;
            for (JsonElement e : lines) {
                JsonObject c = e.getAsJsonObject(), g = goods(ms, c.get("gid").getAsString());
                int n = c.get("goods_num").getAsInt();
                pay += Home.dbl(g.get("vip").getAsString()) * n;
                integral += g.get("integral").getAsInt() * n;
                list.add(orderGoods(c, g));
            }
            integral = Math.min(integral, u.get("total_integral").getAsInt());
            JsonObject out = new JsonObject(), addr = defaultAddress(ms, u);
            out.addProperty("total_pay", money(pay));
            out.add("total_fee", ms.get("freight"));
            out.addProperty("total_use_integral", String.valueOf(integral));
            out.addProperty("max_amount_fee", ms.get("free_from").getAsString());
            out.addProperty("is_shipping_address", addr == null ? 0 : 1);
            out.add("shipping_address", addr);
            out.add("order_list", list);
            return out;
        });
        routes.put("/v1/mall/opordermallsubmit", r -> {
            JsonObject u = r.needUser();
            JsonObject addr = null;
            for (JsonObject a : addresses(ms, u)) {
                if (a.get("id").getAsString().equals(r.str("address_id"))) {
                    addr = a;
                }
            }
            if (addr == null) {
                throw new Backend.Fail(Backend.FAIL, "请选择收货地址");
            }
            JsonArray cart = cart(carts, u), lines = new JsonArray(), goodsOut = new JsonArray();
            if (r.str("confirm_type").equals("1")) {
                lines = lines(r, ms, cart);
            } else {
                for (JsonElement e : new JsonParser().parse(r.str("order_list")).getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    c.addProperty("gid", r.str("gid"));
                    lines.add(c);
                }
            }
            double amount = 0;
            int integral = 0;
            StringBuilder gids = new StringBuilder();
            for (JsonElement e : lines) {
                JsonObject c = e.getAsJsonObject(), g = goods(ms, c.get("gid").getAsString()), o = new JsonObject();
                int n = c.get("goods_num").getAsInt();
                if (n < 1 || n > g.get("stock").getAsInt()) {
                    throw new Backend.Fail(Backend.FAIL, g.get("title").getAsString() + " 库存不足");
                }
                amount += Home.dbl(g.get("vip").getAsString()) * n;
                integral += g.get("integral").getAsInt() * n;
                gids.append(gids.length() == 0 ? "" : ",").append(g.get("gid").getAsString());
                o.add("gid", g.get("gid"));
                o.addProperty("goods_num", n);
                o.add("goods_speci", c.get("goods_speci"));
                goodsOut.add(o);
            }
            boolean points = r.str("is_use_integral").equals("1");
            integral = points ? Math.min(integral, u.get("total_integral").getAsInt()) : 0;
            double freight = amount - integral >= Home.dbl(ms.get("free_from").getAsString()) ? 0 : Home.dbl(ms.get("freight").getAsString());
            for (JsonElement e : lines) {
                JsonObject c = e.getAsJsonObject(), g = goods(ms, c.get("gid").getAsString());
                g.addProperty("stock", g.get("stock").getAsInt() - c.get("goods_num").getAsInt());
                if (c.has("id") && r.str("confirm_type").equals("1")) {
                    cart.remove(line(cart, c.get("id").getAsString()));
                }
            }
            u.addProperty("total_integral", String.valueOf(u.get("total_integral").getAsInt() - integral));
            JsonObject o = new JsonObject();
            o.addProperty("order_id", String.valueOf(++ids[2]));
            o.addProperty("order_no", "MS" + System.currentTimeMillis() + ids[2]);
            o.add("uid", u.get("uid"));
            o.addProperty("order_status", 3);
            o.addProperty("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            for (String k : new String[]{"pay_time", "send_time", "pay_type"}) {
                o.addProperty(k, "");
            }
            o.addProperty("total_amount", money(amount));
            o.addProperty("total_fee", money(freight));
            o.addProperty("total_use_integral", String.valueOf(integral));
            o.addProperty("toal_actual_pay", money(amount - integral + freight));
            o.add("address_id", addr.get("id"));
            o.add("goods", goodsOut);
            o.add("express", new JsonArray());
            ms.getAsJsonArray("orders").add(o);
            JsonObject out = new JsonObject();
            out.add("order_id", o.get("order_id"));
            out.add("order_no", o.get("order_no"));
            out.addProperty("uid", u.get("uid").getAsInt());
            out.addProperty("trade_status", 3);
            out.addProperty("gids", gids.toString());
            out.add("total_amount", o.get("total_amount"));
            out.add("total_use_integral", o.get("total_use_integral"));
            out.add("toal_actual_pay", o.get("toal_actual_pay"));
            out.addProperty("create_time", System.currentTimeMillis() / 1000);
            out.addProperty("shipping_address_id", addr.get("id").getAsString());
            out.addProperty("end_time", "30");
            return out;
        });
        routes.put("/v1/mall/opassetaccountinfo", r -> {
            JsonObject out = new JsonObject();
            out.add("total_balance", r.needUser().get("total_asset_account"));
            return out;
        });
        routes.put("/v1/pay/opunionpaymakeorder", r -> {
            JsonObject u = r.needUser(), o = order(ms, u, "order_no", r.str("order_no"));
            if (o.get("order_status").getAsInt() != 3) {
                throw new Backend.Fail(Backend.FAIL, "订单已支付或已关闭");
            }
            double price = Home.dbl(o.get("toal_actual_pay").getAsString());
            String tradeNo = "T" + System.currentTimeMillis() + (++ids[3]);
            if (r.str("bmethod").equals("3")) {
                double balance = Home.dbl(u.get("total_asset_account").getAsString());
                if (balance < price) {
                    throw new Backend.Fail(Backend.FAIL, "余额不足");
                }
                u.addProperty("total_asset_account", money(balance - price));
                o.addProperty("order_status", 2);
                o.addProperty("pay_type", "3");
                o.addProperty("pay_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            } else {
                JsonObject t = new JsonObject();
                t.add("order_no", o.get("order_no"));
                t.addProperty("amount", money(price));
                t.addProperty("bmethod", r.str("bmethod"));
                trades.put(tradeNo, t); // paid only when the payment service confirms it, which never happens here
            }
            JsonObject out = new JsonObject();
            out.addProperty("trade_no", tradeNo);
            return out;
        });
        routes.put("/v1/pay/opunionpaymch", r -> {
            r.needUser();
            JsonObject t = trades.get(r.str("out_trade_no"));
            if (t == null) {
                throw new Backend.Fail(Backend.FAIL, "支付单不存在");
            }
            JsonObject out = new JsonObject();
            String nonce = State.randomToken().substring(0, 16);
            out.addProperty("alipay_str", "out_trade_no=" + r.str("out_trade_no") + "&total_amount=" + t.get("amount").getAsString());
            out.addProperty("appid", "wx_app");
            out.addProperty("partnerid", "1900000109");
            out.addProperty("prepayid", "wx" + r.str("out_trade_no"));
            out.addProperty("packageX", "Sign=WXPay");
            out.addProperty("noncestr", nonce);
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.addProperty("sign", State.hash(r.str("out_trade_no") + nonce).substring(0, 32).toUpperCase());
            return out;
        });
        routes.put("/v1/mall/opordermalllist", r -> orderList(r, ms, "orders", ms.getAsJsonArray("orders")));
        routes.put("/v1/mall/opordermallinfo", r -> {
            JsonObject u = r.needUser(), o = order(ms, u, "order_id", r.str("order_id")), out = new JsonObject();
            for (String k : new String[]{"order_id", "order_no", "order_status", "create_time", "pay_time", "send_time", "pay_type",
                    "total_amount", "total_fee", "toal_actual_pay", "total_use_integral"}) {
                out.add(k, o.get(k));
            }
            out.addProperty("end_time", o.get("order_status").getAsInt() == 3 ? "30" : "0");
            out.addProperty("get_consume_reward", String.valueOf((int) Home.dbl(o.get("total_amount").getAsString())));
            out.addProperty("get_use_integral", String.valueOf((int) Home.dbl(o.get("total_amount").getAsString())));
            for (JsonObject a : addresses(ms, u)) {
                if (a.get("id").equals(o.get("address_id"))) {
                    out.add("shipping_address", a);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                list.add(orderGoods(e.getAsJsonObject(), goods(ms, e.getAsJsonObject().get("gid").getAsString())));
            }
            out.add("order_list", list);
            return out;
        });
        routes.put("/v1/mall/opordermallset", r -> {
            JsonObject o = order(ms, r.needUser(), "order_id", r.str("order_id"));
            int s = o.get("order_status").getAsInt();
            if (r.str("set_type").equals("1")) {
                if (s != 3) {
                    throw new Backend.Fail(Backend.FAIL, "只能取消待付款的订单");
                }
                o.addProperty("order_status", 5);
                return new Backend.Msg("订单已取消", null);
            }
            if (s != 1 && s != 5 && s != 6) {
                throw new Backend.Fail(Backend.FAIL, "该订单不能删除");
            }
            ms.getAsJsonArray("orders").remove(o);
            return new Backend.Msg("订单已删除", null);
        });
        routes.put("/v1/mall/opordermallreceipt", r -> {
            JsonObject o = order(ms, r.needUser(), "order_id", r.str("order_id"));
            if (o.get("order_status").getAsInt() != 4) {
                throw new Backend.Fail(Backend.FAIL, "订单未发货，不能确认收货");
            }
            o.addProperty("order_status", 1);
            return new Backend.Msg("确认收货成功", null);
        });
        routes.put("/v1/mall/opordermallexpressdelivery", r -> {
            JsonObject o = order(ms, r.needUser(), "order_no", r.str("order_no")), out = new JsonObject();
            out.add("express_list", o.get("express"));
            return out;
        });
        routes.put("/v1/mall/opsystemarea", r -> {
            JsonArray level = ms.getAsJsonArray("areas"), out = new JsonArray();
            if (!r.str("city_id").isEmpty()) {
                level = find(cities(ms), r.str("city_id")).getAsJsonArray("regions");
            } else if (!r.str("province_id").isEmpty()) {
                level = find(ms.getAsJsonArray("areas"), r.str("province_id")).getAsJsonArray("cities");
            }
            for (JsonElement e : level) {
                JsonObject a = new JsonObject();
                a.add("id", e.getAsJsonObject().get("id"));
                a.add("name", e.getAsJsonObject().get("name"));
                out.add(a);
            }
            return out;
        });
        routes.put("/v1/mall/opaddresslist", r -> {
            JsonArray all = new JsonArray();
            addresses(ms, r.needUser()).forEach(all::add);
            return r.page(all, 20);
        });
        routes.put("/v1/mall/opaddressset", r -> {
            JsonObject u = r.needUser(), a = address(ms, u, r.str("id"));
            addresses(ms, u).forEach(x -> x.addProperty("is_default", 0));
            a.addProperty("is_default", 1);
            return new Backend.Msg("设置成功", null);
        });
        routes.put("/v1/mall/opaddressdelete", r -> {
            JsonObject u = r.needUser(), a = address(ms, u, r.str("id"));
            ms.getAsJsonArray("addresses").remove(a);
            List<JsonObject> left = addresses(ms, u);
            if (a.get("is_default").getAsInt() == 1 && !left.isEmpty()) {
                left.get(0).addProperty("is_default", 1);
            }
            return new Backend.Msg("删除成功", null);
        });
        routes.put("/v1/mall/opaddressadd", r -> {
            JsonObject u = r.needUser(), a = new JsonObject();
            a.addProperty("id", ++ids[1]);
            a.add("uid", u.get("uid"));
            saveAddress(r, ms, u, a);
            ms.getAsJsonArray("addresses").add(a);
            return new Backend.Msg("添加成功", null);
        });
        routes.put("/v1/mall/opaddresssave", r -> {
            JsonObject u = r.needUser();
            saveAddress(r, ms, u, address(ms, u, r.str("id")));
            return new Backend.Msg("修改成功", null);
        });

        JsonArray cps = st.seed.getAsJsonArray("cps_orders");
        routes.put("/v1/member/oporderlist", r -> {
            String uid = r.needUser().get("uid").getAsString();
            int type = r.num("order_type", 1);
            JsonArray all = new JsonArray();
            for (JsonElement e : cps) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("uid").getAsString().equals(uid) && (type == 1 || c.get("order_type").getAsInt() == type)) {
                    JsonObject b = c.deepCopy();
                    b.add("order_id", b.remove("trade_parent_id"));
                    b.remove("uid");
                    all.add(b);
                }
            }
            return r.page(all, 10);
        });
        routes.put("/v1/member/oporderrecovery", r -> {
            String uid = r.needUser().get("uid").getAsString(), no = r.str("trade_parent_id");
            if (no.isEmpty()) {
                throw new Backend.Fail(Backend.FAIL, "请输入订单编号");
            }
            for (JsonElement e : cps) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("trade_parent_id").getAsString().equals(no)) {
                    if (c.get("uid").getAsString().equals(uid)) {
                        throw new Backend.Fail(Backend.FAIL, "该订单已在您的订单中");
                    }
                    if (!c.get("uid").getAsString().isEmpty()) {
                        throw new Backend.Fail(Backend.FAIL, "该订单已被其他用户找回");
                    }
                    c.addProperty("uid", uid);
                    return new Backend.Msg("订单找回成功", null);
                }
            }
            throw new Backend.Fail(Backend.FAIL, "未查到该订单，请核对订单编号");
        });
    }

    private static Object orderList(Req r, JsonObject ms, String section, JsonArray orders) {
        String uid = r.needUser().get("uid").getAsString();
        int status = r.num("order_status", 0);
        JsonArray all = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject(), b = new JsonObject();
            if (!o.get("uid").getAsString().equals(uid) || (status != 0 && o.get("order_status").getAsInt() != status)) {
                continue;
            }
            b.add("order_id", o.get("order_id"));
            b.add("order_no", o.get("order_no"));
            b.add("order_status", o.get("order_status"));
            b.add("toal_actual_pay", o.get("toal_actual_pay"));
            b.addProperty("end_time", o.get("order_status").getAsInt() == 3 ? "30" : "0");
            JsonArray list = new JsonArray();
            int n = 0;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject c = e.getAsJsonObject(), g = goods(ms, c.get("gid").getAsString()), l = new JsonObject();
                l.add("goods_title", g.get("title"));
                l.addProperty("goods_img", img(g));
                l.add("goods_speci", c.get("goods_speci"));
                l.add("vip_price", g.get("vip"));
                l.add("goods_num", c.get("goods_num"));
                n += c.get("goods_num").getAsInt();
                list.add(l);
            }
            b.addProperty("total_num", n);
            b.add("order_list", list);
            all.add(b);
        }
        return r.page(all, 20);
    }

    /** The goods an order confirmation is for: the cart lines named by cart_ids, or one gid bought now. */
    private static JsonArray lines(Req r, JsonObject ms, JsonArray cart) {
        JsonArray out = new JsonArray();
        if (r.str("confirm_type").equals("1")) {
            if (r.str("cart_ids").isEmpty()) {
                throw new Backend.Fail(Backend.FAIL, "请选择商品");
            }
            for (String id : r.str("cart_ids").split(",")) {
                out.add(line(cart, id.trim()));
            }
        } else {
            JsonObject c = new JsonObject();
            c.add("gid", goods(ms, r.str("gid")).get("gid"));
            c.addProperty("goods_num", Math.max(1, r.num("goods_num", 1)));
            c.addProperty("goods_speci", r.str("goods_speci"));
            out.add(c);
        }
        return out;
    }

    private static JsonObject orderGoods(JsonObject c, JsonObject g) {
        JsonObject b = new JsonObject();
        int n = c.get("goods_num").getAsInt();
        b.addProperty("id", c.has("id") ? c.get("id").getAsInt() : 0);
        b.add("gid", g.get("gid"));
        b.add("sku_id", g.get("gid"));
        b.addProperty("goods_num", n);
        b.add("goods_speci", c.get("goods_speci"));
        b.add("goods_title", g.get("title"));
        b.addProperty("goods_img", img(g));
        b.add("vip_price", g.get("vip"));
        b.add("gs_price", g.get("vip"));
        b.addProperty("toal_pay_goods", money(Home.dbl(g.get("vip").getAsString()) * n));
        b.addProperty("use_integral", g.get("integral").getAsInt() * n);
        b.addProperty("is_sale", 1);
        b.addProperty("is_stock", g.get("stock").getAsInt() >= n ? 1 : 0);
        return b;
    }

    private static void saveAddress(Req r, JsonObject ms, JsonObject u, JsonObject a) {
        if (r.str("name").isEmpty() || r.str("address").isEmpty()) {
            throw new Backend.Fail(Backend.FAIL, "请填完整信息");
        }
        if (!r.str("mobile_number").matches("1\\d{10}")) {
            throw new Backend.Fail(Backend.FAIL, "请输入正确的手机号");
        }
        JsonObject p = find(ms.getAsJsonArray("areas"), r.str("province_id"));
        JsonObject c = find(p.getAsJsonArray("cities"), r.str("city_id"));
        JsonObject g = find(c.getAsJsonArray("regions"), r.str("region_id"));
        for (String k : new String[]{"name", "mobile_number", "province_id", "city_id", "region_id", "address"}) {
            a.addProperty(k, r.str(k));
        }
        a.add("province_name", p.get("name"));
        a.add("city_name", c.get("name"));
        a.add("region_name", g.get("name"));
        a.addProperty("tower_name", "");
        a.addProperty("tags", r.num("tags", 4));
        boolean first = addresses(ms, u).stream().noneMatch(x -> x != a && x.get("is_default").getAsInt() == 1);
        if (r.str("is_default").equals("1") || first) {
            addresses(ms, u).forEach(x -> x.addProperty("is_default", 0));
        }
        a.addProperty("is_default", r.str("is_default").equals("1") || first ? 1 : 0);
    }

    private static List<JsonObject> addresses(JsonObject ms, JsonObject u) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : ms.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(u.get("uid").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject address(JsonObject ms, JsonObject u, String id) {
        for (JsonObject a : addresses(ms, u)) {
            if (a.get("id").getAsString().equals(id)) {
                return a;
            }
        }
        throw new Backend.Fail(Backend.FAIL, "地址不存在");
    }

    private static JsonObject defaultAddress(JsonObject ms, JsonObject u) {
        List<JsonObject> all = addresses(ms, u);
        for (JsonObject a : all) {
            if (a.get("is_default").getAsInt() == 1) {
                return a;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    private static JsonObject order(JsonObject ms, JsonObject u, String key, String value) {
        for (JsonElement e : ms.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(value) && o.get("uid").getAsString().equals(u.get("uid").getAsString())) {
                return o;
            }
        }
        throw new Backend.Fail(Backend.FAIL, "订单不存在");
    }

    private static JsonArray cities(JsonObject ms) {
        JsonArray all = new JsonArray();
        ms.getAsJsonArray("areas").forEach(p -> all.addAll(p.getAsJsonObject().getAsJsonArray("cities")));
        return all;
    }

    private static JsonObject find(JsonArray level, String id) {
        for (JsonElement e : level) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "请选择所在地区");
    }

    private static JsonArray cart(Map<String, JsonArray> carts, JsonObject u) {
        return carts.computeIfAbsent(u.get("uid").getAsString(), k -> new JsonArray());
    }

    private static JsonObject line(JsonArray cart, String id) {
        for (JsonElement e : cart) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "购物车中没有该商品");
    }

    private static JsonObject goods(JsonObject ms, String gid) {
        for (JsonElement e : ms.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("gid").getAsString().equals(gid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "商品不存在或已下架");
    }

    private static boolean has(JsonObject g, String position) {
        return (" " + g.get("pos").getAsString() + " ").contains(" " + position + " ");
    }

    private static String img(JsonObject g) {
        return "{base}/img/myshop" + g.get("gid").getAsString() + ".png";
    }

    /** A goods item in the shape of the app's goods-for-you bean. */
    private static JsonObject item(JsonObject g) {
        JsonObject b = new JsonObject();
        int sales = g.get("sales").getAsInt(), stock = g.get("stock").getAsInt();
        b.add("gid", g.get("gid"));
        b.add("goods_title", g.get("title"));
        b.addProperty("goods_img", img(g));
        b.add("vip_price", g.get("vip"));
        b.add("original_price", g.get("orig"));
        b.addProperty("use_integral", g.get("integral").getAsString());
        b.addProperty("is_use_integral", g.get("integral").getAsInt() > 0 ? "1" : "0");
        b.addProperty("sales_volume", sales);
        b.addProperty("stock_num", stock);
        b.addProperty("saleable_rate", sales / (double) Math.max(1, sales + stock));
        b.addProperty("freight_fee", "10.00");
        b.addProperty("seller_title", "自营");
        b.addProperty("source", 1);
        return b;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
