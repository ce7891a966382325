/* Stand-in for the app's server: home goods lists (search, material and favourites lists, today's picks),
   search hot words, the money-saving strategy, the new-user activity, and the user's favourites and footprints. */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Map;

class HomeGoods {

    /** How many days after sign-up a user counts as new for the new-user activity. */
    static final int NEW_USER_DAYS = 30;

    static void register(Map<String, Backend.Handler> routes, State st) {
        JsonObject seed = st.seed.getAsJsonObject("homegoods");
        routes.put("/v1/home/opgoodssearch", r -> {
            String q = r.str("itemtitle"); // words apart by blanks must all appear in the title or shop name
            if (q.isEmpty()) {
                throw new Backend.Fail(Backend.FAIL, "请输入搜索内容");
            }
            // search_type 1 is Taobao/Tmall (shop types B and C), 2 Pinduoduo, 3 JD, 4 Vipshop.
            String shop = new String[]{"BC", "P", "J", "V"}[Math.max(1, Math.min(4, r.num("search_type", 1))) - 1];
            JsonArray found = Home.select(Home.goods(Channels.all(st), "", r.str("type_info")), g -> shop.contains(g.get("shoptype").getAsString())
                    && Arrays.stream(q.split("\\s+")).allMatch(w -> (g.get("itemtitle").getAsString() + g.get("shopname").getAsString()).contains(w))
                    && (!r.str("is_coupon").equals("1") || Home.dbl(g.get("couponmoney").getAsString()) > 0));
            return r.page(found, 20);
        });
        routes.put("/v1/home/opgoodsmaterialidlist", r -> {
            String tag = r.str("material_id");
            return r.page(Home.goods(st, tag.isEmpty() ? "top" : tag, r.str("type_info")), 20);
        });
        routes.put("/v1/home/opgoodsfavoritesidlist", r -> {
            JsonElement tag = seed.getAsJsonObject("favorite_tags").get(r.str("favorites_id"));
            if (tag == null) {
                throw new Backend.Fail(Backend.FAIL, "该专题已下架");
            }
            return r.page(Home.goods(st, tag.getAsString(), r.str("type_info")), 20);
        });
        routes.put("/v1/home/opgoodsdaymust", r -> Home.goods(st, "nine_point", ""));
        routes.put("/v1/home/opsearchinfo", r -> seed.get("search"));
        routes.put("/v1/home/opgoodsstrategylist", r -> seed.get("strategy"));
        routes.put("/v1/home/opnewactivityitemidlist", r -> {
            JsonObject a = seed.getAsJsonObject("new_activity");
            JsonObject out = new JsonObject();
            out.add("new_activity_ltemid_list", newGoods(st, a.get("subsidy_tag").getAsString(), a.get("subsidy").getAsDouble()));
            out.add("new_must_ltemid_list", newGoods(st, a.get("must_tag").getAsString(), 0));
            out.add("new_activity_date", a.get("date"));
            out.addProperty("is_open_new_activity", 1);
            out.add("new_activity_rules_info", a.get("rules"));
            return out;
        });
        routes.put("/v1/home/opnewactivityitemidcheck", r -> {
            JsonObject u = r.needUser();
            JsonObject a = seed.getAsJsonObject("new_activity");
            String tag = a.get(r.num("new_activity_type", 1) == 1 ? "subsidy_tag" : "must_tag").getAsString();
            if (Home.select(Home.goods(st, tag, ""), g -> g.get("itemid").getAsString().equals(r.str("itemid"))).size() == 0) {
                throw new Backend.Fail(Backend.FAIL, "该商品不在新人活动中");
            }
            if (!isNew(u)) {
                throw new Backend.Fail(Backend.FAIL, "新人专享仅限注册" + NEW_USER_DAYS + "天内的新用户，您可以按普通价格购买");
            }
            JsonArray ok = new JsonArray();
            ok.add(r.str("itemid"));
            return ok;
        });
        routes.put("/v1/home/opmembercollectionlist", r -> r.page(mine(st, "collections", r.needUser(), r.str("itemtitle")), 20));
        routes.put("/v1/home/opmemberbrowselist", r -> r.page(mine(st, "footprints", r.needUser(), ""), 20));
    }

    /** The goods of a tag for the new-user lists: new-user price = end price less the subsidy. */
    static JsonArray newGoods(State st, String tag, double subsidy) {
        JsonArray out = Home.goods(st, tag, "");
        for (JsonElement e : out) {
            JsonObject g = e.getAsJsonObject();
            double end = Math.max(0, Home.dbl(g.get("itemendprice").getAsString()) - subsidy);
            g.addProperty("new_itemendprice", Home.money(end));
            g.addProperty("new_tkmoney", Home.money(end * Home.dbl(g.get("commissionrate").getAsString()) / 100));
        }
        return out;
    }

    static boolean isNew(JsonObject u) {
        try {
            long made = new SimpleDateFormat("yyyy-MM-dd").parse(u.get("create_date").getAsString()).getTime();
            return System.currentTimeMillis() - made < NEW_USER_DAYS * 24L * 3600 * 1000;
        } catch (ParseException | RuntimeException e) {
            return false;
        }
    }

    /** The user's favourites or footprints (state section: uid -> item ids, latest first) as goods, filtered by title. */
    static JsonArray mine(State st, String section, JsonObject user, String title) {
        JsonObject all = st.seed.getAsJsonObject(section);
        JsonElement ids = all.get(user.get("uid").getAsString());
        JsonArray goods = Home.goods(Channels.all(st), "", "");
        JsonArray out = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            for (JsonElement g : goods) {
                JsonObject o = g.getAsJsonObject();
                if (o.get("itemid").getAsString().equals(id.getAsString()) && o.get("itemtitle").getAsString().contains(title)) {
                    out.add(o);
                }
            }
        }
        return out;
    }
}
