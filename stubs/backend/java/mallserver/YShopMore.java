/* Stand-in for the app's server: the shop tab's group buys, seckill, coupons and specials, computed from
   seed-yshopmore.json, the shop goods and the shop orders (YShop). */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class YShopMore {

    static final String G = "/v1/fightgroup/", C = "/v1/coupons/";

    static void register(Map<String, Backend.Handler> routes, State st) {
        JsonObject m = st.seed.getAsJsonObject("yshopmore"), ys = st.seed.getAsJsonObject("yshop");
        long now = System.currentTimeMillis();
        for (JsonElement e : m.getAsJsonArray("groups")) {
            e.getAsJsonObject().addProperty("expires", now + e.getAsJsonObject().get("hours").getAsLong() * 3600000);
        }
        m.getAsJsonObject("special").addProperty("ends", now + m.getAsJsonObject("special").get("close_hours").getAsLong() * 3600000);

        routes.put(G + "opfightgroupindex", r -> {
            JsonObject out = new JsonObject();
            out.add("area_header_info", m.get("group_header"));
            JsonArray types = new JsonArray(), opened = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("group_types")) {
                JsonObject t = new JsonObject();
                t.add("group_type_id", e.getAsJsonObject().get("group_type_id"));
                t.add("group_type_name", e.getAsJsonObject().get("group_type_name"));
                types.add(t);
            }
            for (JsonElement e : m.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("header_img_url", "{base}/img/head" + g.get("uid").getAsString() + ".png");
                o.addProperty("fight_group_info", "用户" + g.get("uid").getAsString() + "开了团：" + shopGoods(st, g).get("goods_title").getAsString());
                o.addProperty("fight_id", g.get("gid").getAsInt());
                opened.add(o);
            }
            out.add("area_fight_group_type_list", types);
            out.add("area_fight_group_order_list", opened);
            return out;
        });
        routes.put(G + "opfightgrouplist", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("group_types")) {
                if (e.getAsJsonObject().get("group_type_id").getAsString().equals(r.str("group_type_id"))) {
                    for (JsonElement gid : e.getAsJsonObject().getAsJsonArray("gids")) {
                        JsonObject g = YShop.goods(st, gid.getAsString()).deepCopy();
                        g.add("fight_id", g.get("gid"));
                        all.add(g);
                    }
                }
            }
            return r.page(all, 20);
        });
        routes.put(G + "opfightgrouporderlist", r -> {
            String uid = r.needUser().get("uid").getAsString();
            JsonArray all = new JsonArray();
            JsonArray groups = m.getAsJsonArray("groups");
            for (int i = groups.size() - 1; i >= 0; i--) {
                JsonObject g = groups.get(i).getAsJsonObject();
                if (g.get("uid").getAsString().equals(uid)) {
                    JsonObject b = shopGoods(st, g).deepCopy(), d = group(st, ys, g);
                    for (String k : new String[]{"fight_group_order_id", "order_id", "group_price", "group_people", "order_status",
                            "create_date", "end_time", "create_time"}) {
                        b.add(k, d.get(k));
                    }
                    b.addProperty("use_integral", b.get("use_integral").getAsInt());
                    b.addProperty("count_down", 0);
                    all.add(b);
                }
            }
            return r.page(all, 20);
        });
        routes.put(G + "opfightgrouporderinfo", r -> group(st, ys, groupOf(m, r)));
        routes.put(YShop.P + "opfightgroupcreateminiImg", r -> "img/group_" + groupOf(m, r).get("fight_group_order_id").getAsString() + ".png");

        Backend.Handler confirm = routes.get(YShop.P + "opordermallconfirm"), submit = routes.get(YShop.P + "opordermallsubmit");
        routes.put(G + "opfightgrouporderconfirm", r -> {
            JsonObject goods = groupGoods(st, r.str("fight_id"));
            JsonObject out = (JsonObject) confirm.handle(r);
            String price = goods.get("group_price").getAsString();
            double pay = 0;
            for (JsonElement e : out.getAsJsonArray("order_list")) {
                JsonObject it = e.getAsJsonObject();
                it.addProperty("vip_price", price);
                it.addProperty("toal_pay_goods", Home.money(Home.dbl(price) * it.get("goods_num").getAsInt()));
                pay += Home.dbl(it.get("toal_pay_goods").getAsString());
            }
            out.addProperty("total_pay", Home.money(pay));
            JsonObject fg = new JsonObject();
            fg.addProperty("fight_id", goods.get("gid").getAsInt());
            fg.addProperty("gid", goods.get("gid").getAsInt());
            fg.addProperty("group_type_id", 1);
            fg.addProperty("group_num", goods.get("opened_group_num").getAsInt());
            fg.addProperty("opened_group_num", goods.get("opened_group_num").getAsInt());
            fg.addProperty("opened_group_type", 1);
            fg.addProperty("group_price", price);
            fg.addProperty("is_shipping", goods.get("is_shipping").getAsInt());
            fg.addProperty("group_people", goods.get("group_people").getAsInt());
            out.add("fight_group_list", fg);
            out.addProperty("fightgroup_type", r.str("fightgroup_type"));
            out.addProperty("is_first_opened", "1");
            return out;
        });
        routes.put(G + "opfightgroupordersubmit", r -> {
            JsonObject goods = groupGoods(st, r.str("fight_id"));
            JsonArray lines;
            try {
                lines = new JsonParser().parse(r.str("order_list")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Backend.Fail(Backend.FAIL, "订单商品有误");
            }
            for (JsonElement e : lines) {
                if (!e.getAsJsonObject().get("gid").getAsString().equals(goods.get("gid").getAsString())) {
                    throw new Backend.Fail(Backend.FAIL, "订单商品有误");
                }
                e.getAsJsonObject().add("price", goods.get("group_price"));
            }
            r.body.addProperty("order_list", lines.toString());
            JsonObject out = (JsonObject) submit.handle(r);
            JsonObject g = new JsonObject();
            g.addProperty("fight_group_order_id", String.valueOf(YShop.nextId(ys)));
            g.add("fight_id", goods.get("gid"));
            g.add("gid", goods.get("gid"));
            g.add("uid", r.needUser().get("uid"));
            g.add("order_id", out.get("order_id"));
            JsonArray members = new JsonArray();
            members.add(g.get("uid"));
            g.add("members", members);
            g.addProperty("create_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            g.addProperty("expires", System.currentTimeMillis() + 24 * 3600000L);
            m.getAsJsonArray("groups").add(g);
            out.add("opened_fight_group_id", g.get("fight_group_order_id"));
            return out;
        });

        routes.put(YShop.P + "opgoodsmallspeciallist", r -> {
            JsonObject out = new JsonObject();
            out.add("area_ad_list", m.get("seckill_ads"));
            JsonArray all = new JsonArray();
            for (JsonElement e : Shop.goods(st)) {
                if ((" " + e.getAsJsonObject().get("positions").getAsString() + " ").contains(" " + r.str("goods_position_id") + " ")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.addProperty("consume_reward", Home.money(Home.dbl(g.get("vip_price").getAsString()) * 0.05));
                    all.add(g);
                }
            }
            out.add("area_goods_list", r.page(all, 20));
            out.add("area_recommend_goods_list", new JsonArray());
            return out;
        });
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        routes.put(YShop.P + "opgoodsmallseckilltimelist", r -> {
            JsonArray out = new JsonArray(), slots = m.getAsJsonArray("seckill_slots");
            for (int i = 0; i < slots.size(); i++) {
                JsonObject s = slots.get(i).getAsJsonObject(), t = new JsonObject();
                int on = slot(slots, i);
                t.add("date_str", s.get("time"));
                t.addProperty("date_condition", today);
                t.add("time_condition", s.get("time"));
                t.addProperty("current_time", on == 1 ? 1 : 0);
                t.addProperty("start_status", on < 0 ? "即将开始" : on > 0 ? "抢购中" : "已开抢");
                out.add(t);
            }
            return out;
        });
        routes.put(YShop.P + "opgoodsmallseckilllist", r -> {
            JsonArray all = new JsonArray(), slots = m.getAsJsonArray("seckill_slots");
            for (int i = 0; i < slots.size(); i++) {
                JsonObject s = slots.get(i).getAsJsonObject();
                if (s.get("time").getAsString().equals(r.str("time_condition")) && today.equals(r.str("date_condition"))) {
                    int sort = 0;
                    for (JsonElement gid : s.getAsJsonArray("gids")) {
                        JsonObject g = YShop.goods(st, gid.getAsString()).deepCopy();
                        g.addProperty("use_integral", g.get("use_integral").getAsInt());
                        g.addProperty("is_use_integral", g.get("is_use_integral").getAsInt());
                        g.addProperty("seckill_date", today);
                        g.addProperty("start_time", s.get("time").getAsString());
                        g.addProperty("seckill_status", slot(slots, i) < 0 ? 0 : 1);
                        g.addProperty("seckill_id", g.get("gid").getAsInt());
                        g.addProperty("sort", ++sort);
                        g.addProperty("is_use_coupons", 1);
                        all.add(g);
                    }
                }
            }
            return r.page(all, 20);
        });

        routes.put(C + "opcouponsindex", r -> {
            JsonObject u = r.user();
            JsonArray all = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("coupons")) {
                if (record(m, u, e.getAsJsonObject().get("coupons_id").getAsString()) == null) {
                    all.add(e);
                }
            }
            return r.page(all, 20);
        });
        routes.put(C + "opgetcouponsadd", r -> {
            JsonObject u = r.needUser(), c = null;
            for (JsonElement e : m.getAsJsonArray("coupons")) {
                c = e.getAsJsonObject().get("coupons_id").getAsString().equals(r.str("coupons_id")) ? e.getAsJsonObject() : c;
            }
            if (c == null) {
                throw new Backend.Fail(Backend.FAIL, "优惠券不存在");
            }
            if (record(m, u, r.str("coupons_id")) != null) {
                throw new Backend.Fail(Backend.FAIL, "您已领取过该优惠券");
            }
            JsonObject rec = c.deepCopy();
            rec.addProperty("record_coupons_id", String.valueOf(YShop.nextId(ys)));
            rec.add("uid", u.get("uid"));
            rec.addProperty("is_use", 1);
            rec.addProperty("use_order_no", "");
            rec.addProperty("coupons_start_time", today);
            rec.addProperty("coupons_end_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400000L)));
            rec.addProperty("create_time", YShop.now());
            m.getAsJsonArray("coupon_records").add(rec);
            JsonArray out = new JsonArray();
            out.add(rec);
            return new Backend.Msg("领取成功", out);
        });
        routes.put(C + "opcouponsrecordlist", r -> {
            String uid = r.needUser().get("uid").getAsString();
            int use = r.num("is_use", -1);
            JsonArray all = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("coupon_records")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("uid").getAsString().equals(uid) && (use == -1 || c.get("is_use").getAsInt() == use)) {
                    all.add(c);
                }
            }
            return r.page(all, 20);
        });

        routes.put(YShop.P + "opgoodsmallspecialnewlist", r -> {
            JsonObject sp = m.getAsJsonObject("special"), out = new JsonObject();
            out.add("area_header_info", sp.get("header"));
            out.add("area_countdown_title", sp.get("title"));
            out.add("activity_rules", sp.get("rules"));
            out.addProperty("area_countdown_time_open", 0);
            out.addProperty("area_countdown_time_close", (sp.get("ends").getAsLong() - System.currentTimeMillis()) / 1000);
            out.addProperty("invitation_code", "");
            out.add("area_coupons_list", new JsonArray());
            JsonArray cd = new JsonArray();
            sp.getAsJsonArray("countdown_gids").forEach(gid -> cd.add(YShop.goods(st, gid.getAsString())));
            out.add("area_countdown_goods_list", cd);
            String[] keys = {"area_first_goods_list", "area_second_goods_list", "area_three_goods_list"};
            JsonArray areas = sp.getAsJsonArray("areas");
            for (int i = 0; i < keys.length; i++) {
                JsonObject a = areas.get(i).getAsJsonObject().deepCopy();
                String pos = a.get("goods_position_id").getAsString();
                a.addProperty("cover_image", "{base}/img/banner_pos" + pos + ".png");
                JsonArray list = new JsonArray();
                for (JsonElement e : Shop.goods(st)) {
                    if ((" " + e.getAsJsonObject().get("positions").getAsString() + " ").contains(" " + pos + " ")) {
                        list.add(e);
                    }
                }
                a.add("list", list);
                out.add(keys[i], a);
            }
            return out;
        });
    }

    /** The group order the request's fight_group_order_id names. */
    static JsonObject groupOf(JsonObject m, Req r) {
        for (JsonElement e : m.getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get("fight_group_order_id").getAsString().equals(r.str("fight_group_order_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "拼团不存在");
    }

    /** The shop goods that a fight_id ("501" or "F501") opens a group for, or the refusal. */
    static JsonObject groupGoods(State st, String fightId) {
        JsonObject g = null;
        try {
            g = YShop.goods(st, fightId.replace("F", ""));
        } catch (Backend.Fail f) {
            // no such goods: refused below
        }
        if (g == null || g.get("fight_type").getAsInt() != 1) {
            throw new Backend.Fail(Backend.FAIL, "该商品暂无拼团活动");
        }
        return g;
    }

    /** Seckill slot i by the clock: -1 before its start, 1 from its start until the next slot's (or the day's end), 0 after. */
    static int slot(JsonArray slots, int i) {
        String clock = new SimpleDateFormat("HH:mm").format(new Date()), start = slots.get(i).getAsJsonObject().get("time").getAsString();
        String next = i + 1 < slots.size() ? slots.get(i + 1).getAsJsonObject().get("time").getAsString() : "24:00";
        return clock.compareTo(start) < 0 ? -1 : clock.compareTo(next) < 0 ? 1 : 0;
    }

    static JsonObject shopGoods(State st, JsonObject group) {
        return YShop.goods(st, group.get("gid").getAsString());
    }

    static JsonObject record(JsonObject m, JsonObject u, String couponId) {
        for (JsonElement e : m.getAsJsonArray("coupon_records")) {
            JsonObject c = e.getAsJsonObject();
            if (u != null && c.get("uid").equals(u.get("uid")) && c.get("coupons_id").getAsString().equals(couponId)) {
                return c;
            }
        }
        return null;
    }

    /** A group order in the app's group-details shape: 3 until its order is paid, then 2 open, 1 full or 4 timed out. */
    static JsonObject group(State st, JsonObject ys, JsonObject g) {
        JsonObject goods = shopGoods(st, g), d = new JsonObject(), order = null;
        for (JsonElement e : ys.getAsJsonArray("orders")) {
            order = e.getAsJsonObject().get("order_id").getAsString().equals(g.get("order_id").getAsString()) ? e.getAsJsonObject() : order;
        }
        int people = goods.get("group_people").getAsInt(), joined = g.getAsJsonArray("members").size();
        long left = (g.get("expires").getAsLong() - System.currentTimeMillis()) / 60000;
        int status = order == null || order.get("order_status").getAsInt() == 3 ? 3 : joined >= people ? 1 : left > 0 ? 2 : 4;
        for (String k : new String[]{"fight_group_order_id", "order_id", "fight_id", "uid", "gid", "create_date"}) {
            d.addProperty(k, g.get(k).getAsString());
        }
        d.addProperty("status", status);
        d.addProperty("order_status", status);
        d.addProperty("opened_fight_group_id", g.get("fight_group_order_id").getAsInt());
        d.addProperty("is_first_opened", 1);
        d.addProperty("group_people", people);
        d.add("group_price", goods.get("group_price"));
        d.add("is_shipping", goods.get("is_shipping"));
        d.addProperty("opened_group_type", 1);
        d.addProperty("create_time", g.get("create_date").getAsString() + " 10:00:00");
        d.addProperty("end_time", String.valueOf(status == 2 ? left : 0));
        JsonObject line = new JsonObject();
        line.addProperty("id", 0);
        line.add("gid", goods.get("gid"));
        line.addProperty("goods_num", 1);
        line.addProperty("goods_speci", "");
        line.add("price", goods.get("group_price"));
        JsonArray items = new JsonArray();
        items.add(YShop.item(st, line, Map.of(goods.get("gid").getAsString(), goods.get("stock_num").getAsInt())));
        d.addProperty("order_list", items.toString());
        d.addProperty("fight_group_list", "");
        JsonArray uids = new JsonArray(), heads = new JsonArray();
        for (JsonElement u : g.getAsJsonArray("members")) {
            uids.add(u.getAsString());
            JsonObject h = new JsonObject();
            h.addProperty("uid", u.getAsString());
            h.addProperty("header_img_url", "{base}/img/head" + u.getAsString() + ".png");
            h.addProperty("is_first_opened", u.getAsString().equals(g.get("uid").getAsString()) ? 1 : 0);
            heads.add(h);
        }
        d.add("already_fight_group_uid", uids);
        d.add("header_img_url_list", heads);
        return d;
    }
}
