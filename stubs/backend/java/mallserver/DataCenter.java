/* Stand-in for the app's server: the data-center tab (overview, shop and shop-group lines, promotion, recommended goods). */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class DataCenter {

    static final long DAY = 24 * 3600 * 1000L;
    static final String[] KINDS = {"", "成交额", "收益", "可提现"};

    static void register(Map<String, Backend.Handler> routes, State st) {
        routes.put("/v1/datacenter/opdatacenterindex", r -> {
            JsonObject dc = st.seed.getAsJsonObject("datacenter"), out = new JsonObject();
            out.addProperty("update_date", Home.date(System.currentTimeMillis() - DAY) + " 23:59");
            out.add("area_project_list", dc.get("project"));
            JsonArray mine = new JsonArray();
            JsonObject u = r.user();
            if (u != null) {
                double rev = 0, profit = 0, today = 0;
                for (JsonObject s : sellers(st, u, null)) {
                    rev += Home.dbl(s.get("total_revenue").getAsString());
                    profit += Home.dbl(s.get("total_profit").getAsString());
                    today += value(s, 1, Home.date(System.currentTimeMillis()));
                }
                int fans = 0;
                for (JsonObject f : st.users.values()) {
                    fans += f.get("recommender_uid").getAsString().equals(u.get("uid").getAsString()) ? 1 : 0;
                }
                item(mine, "累计成交额", Home.money(rev));
                item(mine, "累计收益", Home.money(profit));
                item(mine, "今日成交额", Home.money(today));
                item(mine, "可提现", u.get("amount_unwithdrawn").getAsString());
                item(mine, "本月推广收益", u.get("promote_month").getAsString());
                item(mine, "我的粉丝", String.valueOf(fans));
                item(mine, "专线数", String.valueOf(sellers(st, u, null).size()));
            }
            out.add("area_my_data", mine);
            return out;
        });
        routes.put("/v1/datacenter/opdatacentersellerinfo", r -> list(sellers(st, r.needUser(), "shop")));
        routes.put("/v1/datacenter/opdatacenterstoresinfo", r -> list(sellers(st, r.needUser(), "group")));
        routes.put("/v1/datacenter/opdatacentersellerdatalist", r -> {
            JsonObject out = new JsonObject();
            out.add("list", line(r, seller(st, r)));
            return out;
        });
        routes.put("/v1/datacenter/opdatacenterstoresdatalist", r -> line(r, seller(st, r)));
        routes.put("/v1/datacenter/opdatacenterbusinessdatainfo", r -> {
            JsonObject s = seller(st, r);
            int days = 7 * Math.min(4, Math.max(1, r.num("date_rate_type", 1)));
            days = days == 28 ? 30 : days;
            String[] colors = {"", "#F81106", "#FF8A00", "#2F7BFF"};
            JsonArray out = new JsonArray();
            for (int kind = 1; kind <= 3; kind++) {
                double sum = 0;
                for (int d = days; d >= 1; d--) {
                    sum += value(s, kind, Home.date(System.currentTimeMillis() - d * DAY));
                }
                for (int business = 1; business <= 2; business++) {
                    JsonObject b = new JsonObject();
                    b.addProperty("business_title", (business == 1 ? "近" + days + "日" : "日均") + KINDS[kind]);
                    b.addProperty("business_data", Home.money(business == 1 ? sum : sum / days));
                    b.addProperty("business_color", colors[kind]);
                    b.addProperty("business_type", business);
                    b.addProperty("seller_data_type", kind);
                    out.add(b);
                }
            }
            return out;
        });
        routes.put("/v1/datacenter/opdatacenterpromoteinfo", r -> {
            JsonObject u = r.needUser(), out = new JsonObject();
            double total = Home.dbl(u.get("promote_total").getAsString());
            JsonArray identities = new JsonArray();
            int now = 1;
            long monthEnd = System.currentTimeMillis();
            while (Home.date(monthEnd + DAY).substring(0, 7).equals(Home.date(monthEnd).substring(0, 7))) {
                monthEnd += DAY;
            }
            for (JsonElement e : st.seed.getAsJsonObject("datacenter").getAsJsonArray("promote_levels")) {
                JsonObject l = e.getAsJsonObject(), b = new JsonObject();
                boolean reached = total >= l.get("threshold").getAsDouble();
                now = reached ? Math.max(now, l.get("promote_type").getAsInt()) : now;
                b.add("identity_title", l.get("identity_title"));
                b.addProperty("identity_img", "{base}/img/identity" + l.get("promote_type").getAsString() + ".png");
                b.addProperty("identity_status", reached ? 1 : 0);
                b.add("promote_type", l.get("promote_type"));
                b.addProperty("promote_end_date", Home.date(monthEnd));
                identities.add(b);
            }
            JsonArray promote = new JsonArray();
            item(promote, "累计推广收益", Home.money(total));
            item(promote, "本月推广收益", u.get("promote_month").getAsString());
            item(promote, "可提现金额", u.get("amount_unwithdrawn").getAsString());
            for (JsonElement p : promote) {
                JsonObject o = p.getAsJsonObject();
                o.add("title", o.remove("item_title"));
            }
            out.addProperty("now_promote_type", now);
            out.add("list_identity", identities);
            out.add("list_promote", promote);
            return out;
        });
        routes.put("/v1/datacenter/opdatacenterpromotelist", r -> {
            JsonObject u = r.needUser();
            JsonArray all = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("promote_records")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("uid").getAsString().equals(u.get("uid").getAsString())) {
                    JsonObject b = new JsonObject();
                    b.add("promote_title", p.get("promote_title"));
                    b.add("promote_type", p.get("promote_type"));
                    b.addProperty("promote_amount", "+" + p.get("promote_amount").getAsString());
                    b.addProperty("date", Home.date(System.currentTimeMillis() - p.get("days_ago").getAsInt() * DAY));
                    all.add(b);
                }
            }
            JsonArray page = r.page(all, 20);
            return page.size() > 0 ? page : new Backend.Msg("没有更多数据了", page);
        });
        routes.put("/v1/datacenter/opdatacenterbusinessdatalist", r -> {
            // One column per field: the dates, the three figures of each day, and how the chosen figure stands to its mean.
            JsonObject s = seller(st, r), out = new JsonObject();
            int kind = Math.min(3, Math.max(1, r.num("seller_data_type", 1)));
            JsonArray days = line(r, s), titles = new JsonArray(), list = new JsonArray();
            double mean = 0;
            for (JsonElement d : days) {
                mean += d.getAsJsonObject().get("data").getAsDouble() / days.size();
            }
            for (int c = 0; c <= 4; c++) {
                JsonObject col = new JsonObject();
                JsonArray data = new JsonArray();
                for (JsonElement d : days) {
                    String day = d.getAsJsonObject().get("date").getAsString();
                    double v = value(s, kind, day);
                    data.add(c == 0 ? day : c == 4 ? (v >= mean ? "高于均值" : "低于均值") : Home.money(value(s, c, day)));
                }
                col.addProperty("title", c == 0 ? "日期" : c == 4 ? KINDS[kind] + "对比" : KINDS[c]);
                col.add("data", data);
                titles.add(col.get("title"));
                list.add(col);
            }
            out.add("start_date", days.get(0).getAsJsonObject().get("date"));
            out.add("end_date", days.get(days.size() - 1).getAsJsonObject().get("date"));
            out.add("category_title", titles);
            out.add("list", list);
            return out;
        });
        routes.put("/v1/mallyou/opgoodsrecommendlist", r -> {
            String type = r.str("recommend_type");
            JsonArray titles = st.seed.getAsJsonObject("datacenter").getAsJsonObject("recommend_titles").getAsJsonArray(type);
            if (titles == null) {
                throw new Backend.Fail(Backend.FAIL, "推荐类型不存在");
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : Shop.goods(st)) {
                JsonObject g = e.getAsJsonObject();
                double vip = Home.dbl(g.get("vip_price").getAsString());
                g.addProperty("agreement_supply_price", Home.money(vip * 0.8));
                g.addProperty("consume_reward", Home.money(vip * 0.1));
                g.addProperty("goods_trend", g.get("saleable_rate").getAsDouble() > 0.5 ? "热销" : "上升");
                g.addProperty("goods_recommend", titles.get(0).getAsString());
                g.addProperty("pickup_method", 1);
                goods.add(g);
            }
            Comparator<JsonObject> c = type.equals("3") ? Comparator.comparingDouble(g -> -g.get("saleable_rate").getAsDouble())
                    : type.equals("4") ? Comparator.comparingDouble(g -> Home.dbl(g.get("vip_price").getAsString()))
                    : Comparator.comparingInt(g -> -g.get("sales_volume").getAsInt());
            goods.sort(c);
            JsonObject out = new JsonObject();
            out.add("area_goods_title", titles);
            out.add("area_goods_list", r.page(list(goods), 6));
            return out;
        });
    }

    /** The user's sellers of a line ("shop" / "group"; null = both), with dates filled in. */
    static List<JsonObject> sellers(State st, JsonObject u, String line) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonObject("datacenter").getAsJsonArray("sellers")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("uid").getAsString().equals(u.get("uid").getAsString()) && (line == null || s.get("line").getAsString().equals(line))) {
                JsonObject b = s.deepCopy();
                b.remove("uid");
                b.remove("line");
                b.addProperty("seller_classify_img", "{base}/img/banner_seller" + s.get("seller_id").getAsString() + ".png");
                b.addProperty("end_data_date", Home.date(System.currentTimeMillis() - DAY));
                b.addProperty("update_date", Home.date(System.currentTimeMillis() - DAY) + " 23:59");
                out.add(b);
            }
        }
        return out;
    }

    /** The signed-in user's seller named by seller_id, or a refusal. */
    static JsonObject seller(State st, Req r) {
        for (JsonObject s : sellers(st, r.needUser(), null)) {
            if (s.get("seller_id").getAsString().equals(r.str("seller_id"))) {
                return s;
            }
        }
        throw new Backend.Fail(Backend.FAIL, "专线不存在");
    }

    /** Daily points {date, data} from start_date to end_date (default: the 7 days up to yesterday). */
    static JsonArray line(Req r, JsonObject s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long end, start;
        try {
            end = r.str("end_date").isEmpty() ? System.currentTimeMillis() - DAY : f.parse(r.str("end_date")).getTime();
            start = r.str("start_date").isEmpty() ? end - 6 * DAY : f.parse(r.str("start_date")).getTime();
        } catch (ParseException e) {
            throw new Backend.Fail(Backend.FAIL, "日期格式应为yyyy-MM-dd");
        }
        if (start > end || end - start > 92 * DAY) {
            throw new Backend.Fail(Backend.FAIL, "日期范围不正确");
        }
        int kind = Math.min(3, Math.max(1, r.num("seller_data_type", 1)));
        JsonArray out = new JsonArray();
        for (long d = start; d <= end + DAY / 2; d += DAY) {
            JsonObject p = new JsonObject();
            p.addProperty("date", Home.date(d));
            p.addProperty("data", value(s, kind, Home.date(d)));
            out.add(p);
        }
        return out;
    }

    /** One day's value of a seller: its total spread over 90 days, varied by a hash of the day. */
    static double value(JsonObject s, int kind, String day) {
        String key = kind == 1 ? "total_revenue" : kind == 2 ? "total_profit" : "total_unwithdraw";
        double base = Home.dbl(s.get(key).getAsString()) / 90;
        int h = (s.get("seller_id").getAsString() + kind + day).hashCode() * 0x45d9f3b;
        h ^= h >>> 16;
        return Math.round(base * (0.5 + (h & 0xff) / 255.0) * 100) / 100.0;
    }

    static void item(JsonArray a, String title, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("item_title", title);
        o.addProperty("data", data);
        a.add(o);
    }

    static JsonArray list(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }
}
