/* Stand-in for the app's server: home tab (home index, goods lists by type, location links, clipboard goods lookup). */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Home {

    static void register(Map<String, Backend.Handler> routes, State st) {
        routes.put("/v1/home/ophomeindex", r -> {
            JsonObject home = st.seed.getAsJsonObject("home");
            JsonObject out = new JsonObject();
            out.add("aera_ad", home.get("ads"));
            out.add("aera_single_ad", home.get("single_ad"));
            out.add("aera_icon", home.get("icons"));
            out.add("aera_strategy_info", home.get("strategy"));
            for (String area : new String[]{"carousel", "fixed", "flip"}) {
                out.add("area_favorites_" + area + "_list", select(home.getAsJsonArray("favorites"),
                        f -> f.get("area").getAsString().equals(area)));
            }
            JsonArray articles = new JsonArray();
            for (JsonElement a : School.articles(st, r.user())) {
                if (articles.size() < 5) {
                    articles.add(a);
                }
            }
            out.add("area_article_list", articles);
            out.add("time_robbery", goods(st, "robbery", ""));
            return out;
        });
        routes.put("/v1/home/opgoodslist", r -> r.page(goods(st, r.str("googs_type").replace("coupon_", ""), r.str("type_info")), 20));
        routes.put("/v1/home/oplocation", r -> {
            double lat = dbl(r.str("latitude")), lng = dbl(r.str("longitude"));
            if (lat <= 0 || lng <= 0) {
                throw new Backend.Fail(Backend.FAIL, "获取位置失败，请开启定位后重试");
            }
            JsonObject icon = null;
            for (JsonElement e : st.seed.getAsJsonObject("home").getAsJsonArray("icons")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.str("icon_id"))) {
                    icon = e.getAsJsonObject();
                }
            }
            if (icon == null || !icon.get("icon_type").getAsString().equals("4")) {
                throw new Backend.Fail(Backend.FAIL, "该服务暂不支持定位");
            }
            JsonObject out = new JsonObject();
            out.addProperty("icon_text", String.format("%s?lat=%.6f&lng=%.6f", icon.get("icon_text").getAsString(), lat, lng));
            return out;
        });
        routes.put("/v1/home/opboardinfocheck", r -> {
            String text = r.str("itemtitle");
            for (JsonElement e : goods(st, "", "")) {
                JsonObject g = e.getAsJsonObject();
                if (!text.isEmpty() && (text.contains(g.get("itemid").getAsString())
                        || text.contains(g.get("itemtitle").getAsString()) || g.get("itemtitle").getAsString().contains(text))) {
                    g.addProperty("search_type", 1);
                    return g;
                }
            }
            JsonObject title = new JsonObject(); // no goods matched: the dialog's title-only form, searching the text
            title.addProperty("itemtitle", text);
            return new Backend.Msg("未识别到商品", title);
        });
    }

    /** The goods carrying this tag (all goods for "" or a tag no goods carry), sorted by type_info. */
    static JsonArray goods(State st, String tag, String sort) {
        return goods(st.goods, tag, sort);
    }

    /** The goods of this catalogue carrying this tag, as above. */
    static JsonArray goods(JsonArray catalogue, String tag, String sort) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> list = new ArrayList<>();
        boolean known = false;
        for (JsonElement e : catalogue) {
            known |= (" " + e.getAsJsonObject().get("tags").getAsString() + " ").contains(" " + tag + " ");
        }
        for (JsonElement e : catalogue) {
            JsonObject g = e.getAsJsonObject();
            if (!known || (" " + g.get("tags").getAsString() + " ").contains(" " + tag + " ")) {
                list.add(goodsBean(g, now));
            }
        }
        String key = sort.startsWith("price") ? "itemendprice" : sort.startsWith("total_sales") ? "itemsale"
                : sort.startsWith("tk_rate") ? "commissionrate" : null;
        if (key != null) {
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> dbl(g.get(key).getAsString()));
            list.sort(sort.endsWith("_des") ? c.reversed() : c);
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** A catalogue entry in the shape of the app's goods-list bean; prices and dates computed. */
    static JsonObject goodsBean(JsonObject g, long now) {
        String id = g.get("id").getAsString();
        double price = dbl(g.get("price").getAsString()), coupon = dbl(g.get("coupon").getAsString());
        double end = Math.max(0.01, price - coupon), rate = dbl(g.get("rate").getAsString());
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("weid", "w" + id);
        b.add("itemid", g.get("itemid"));
        b.add("itemtitle", g.get("title"));
        b.add("itemshorttitle", g.get("short"));
        b.add("itemdesc", g.get("desc"));
        b.addProperty("itemprice", money(price));
        b.addProperty("itemendprice", money(end));
        b.add("itemsale", g.get("sale"));
        b.addProperty("itempic", "{base}/img/goods" + id + ".png");
        b.addProperty("couponmoney", money(coupon));
        b.add("shoptype", g.get("type"));
        b.add("shopname", g.get("shop"));
        b.addProperty("couponstarttime", date(now * 1000));
        b.addProperty("couponendtime", date((now + 7 * 24 * 3600) * 1000));
        b.add("commissionrate", g.get("rate"));
        b.addProperty("tkmoney", money(end * rate / 100));
        JsonArray pics = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            pics.add("{base}/img/goods" + id + "_" + i + ".png");
        }
        b.add("itempic_arr", pics);
        b.addProperty("share_password", "￥" + Integer.toString(Math.abs(g.get("itemid").getAsString().hashCode()), 36).toUpperCase() + "￥");
        b.addProperty("list_id", id);
        b.addProperty("couponurl", "{base}/static/activity/activity.html?itemid=" + g.get("itemid").getAsString());
        b.addProperty("discount", String.format("%.1f", end / price * 10));
        b.addProperty("good_comments_share", String.valueOf(90 + g.get("sale").getAsInt() % 10));
        return b;
    }

    static JsonArray select(JsonArray all, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
