/* Stand-in for the app's server: the shop channels (jingdong, pinduoduo, weipinhui homes and lists), goods details,
   recommendations and share texts, and the favourites and footprints that the details screens leave. */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Channels {

    static void register(Map<String, Backend.Handler> routes, State st) {
        JsonObject ch = st.seed.getAsJsonObject("channels");
        routes.put("/v1/jingdong/ophomeindex", r -> home(ch.getAsJsonObject("jd")));
        routes.put("/v1/pinduoduo/ophomeindex", r -> home(ch.getAsJsonObject("pin")));
        routes.put("/v1/vip/ophomeindex", r -> home(ch.getAsJsonObject("vip")));
        for (String path : new String[]{"/v1/jingdong/opgoodslistall", "/v1/pinduoduo/opgoodslistall", "/v1/vip/opgoodslistall"}) {
            routes.put(path, r -> {
                String tag = r.str("elite_id").isEmpty() ? "t" + r.str("goods_type_id") : "e" + r.str("elite_id");
                JsonArray out = new JsonArray();
                for (JsonElement g : all(st)) {
                    if (g.getAsJsonObject().has("tags") && (" " + g.getAsJsonObject().get("tags").getAsString() + " ").contains(" " + tag + " ")) {
                        out.add(bean(g.getAsJsonObject()));
                    }
                }
                return r.page(out, 20);
            });
        }
        for (String path : new String[]{"/v1/home/opgoodsinfo", "/v1/pinduoduo/opgoodsinfo", "/v1/jingdong/opgoodsinfo", "/v1/vip/opgoodsinfo"}) {
            routes.put(path, r -> {
                JsonObject g = bean(find(st, r.str("itemid")));
                JsonObject u = r.user();
                g.addProperty("is_collection", u != null && indexOf(marks(st, u, "collections"), g) >= 0 ? "1" : "0");
                g.addProperty("goods_detail_pictures_img", "<p><img src=\"{base}/img/detail" + g.get("id").getAsString() + ".png\"/></p>");
                g.addProperty("itemurl_app", ("P".equals(g.get("shoptype").getAsString()) ? "pinduoduo" : "vipshop")
                        + "://goods?id=" + g.get("itemid").getAsString());
                if (path.startsWith("/v1/jingdong/")) {
                    g.addProperty("couponmoney", String.valueOf((int) Home.dbl(g.get("couponmoney").getAsString())));
                }
                if (u != null) {
                    JsonArray foot = marks(st, u, "footprints");
                    int at = indexOf(foot, g);
                    if (at >= 0) {
                        foot.remove(at);
                    }
                    JsonArray moved = new JsonArray();
                    moved.add(g.get("itemid"));
                    moved.addAll(foot);
                    st.seed.getAsJsonObject("footprints").add(u.get("uid").getAsString(), moved);
                }
                return g;
            });
        }
        routes.put("/v1/home/opgoodsitemidrecommend", r -> recommend(st, r));
        routes.put("/v1/pinduoduo/opgoodsitemidrecommend", r -> recommend(st, r));
        for (String path : new String[]{"/v1/home/opsharegoodsinfo", "/v1/jingdong/opsharegoodsinfo", "/v1/vip/opsharegoodsinfo", "/v1/pinduoduo/opsharegoodsinfo"}) {
            routes.put(path, r -> {
                JsonObject u = r.needUser(), g = bean(find(st, r.str("itemid")));
                String link = g.get("couponurl").getAsString() + "&uid=" + u.get("uid").getAsString();
                boolean taobao = "B".equals(g.get("shoptype").getAsString()) || "C".equals(g.get("shoptype").getAsString());
                JsonObject out = new JsonObject();
                out.add("itemtitle", g.get("itemtitle"));
                out.add("itempic", g.get("itempic"));
                out.addProperty("couponurl", link);
                out.addProperty("share_info", g.get("itemtitle").getAsString() + "\n【原价】¥" + g.get("itemprice").getAsString()
                        + "\n【券后价】¥" + g.get("itemendprice").getAsString() + "\n【下单链接】" + link);
                out.addProperty("share_password", taobao ? g.get("share_password").getAsString() : "");
                return out;
            });
        }
        routes.put("/v1/home/opmembercollectionadd", r -> {
            JsonObject u = r.needUser(), g = bean(find(st, r.str("itemid")));
            JsonArray list = marks(st, u, "collections");
            int at = indexOf(list, g);
            if ("1".equals(r.str("collection_type"))) {
                if (at < 0) {
                    JsonArray latestFirst = new JsonArray();
                    latestFirst.add(g.get("itemid"));
                    latestFirst.addAll(list);
                    st.seed.getAsJsonObject("collections").add(u.get("uid").getAsString(), latestFirst);
                }
                return new Backend.Msg("收藏成功", null);
            }
            if (!"2".equals(r.str("collection_type"))) {
                throw new Backend.Fail(Backend.FAIL, "参数错误");
            }
            if (at >= 0) {
                list.remove(at);
            }
            return new Backend.Msg("已取消收藏", null);
        });
    }

    /** Goods comments are materials too (the comments screens list them through the materials list), each with its goods as share_info. */
    static JsonArray comments(Req r, State st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonObject("channels").getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (r.num("material_type_id", -1) == -1 || r.num("material_type_id", -1) == c.get("material_type_id").getAsInt()) {
                c.add("share_info", bean(find(st, c.remove("itemid").getAsString())));
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject home(JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("aera_ad", c.get("ads"));
        if (c.has("positions")) {
            out.add("area_goods_position_list", c.get("positions"));
        }
        out.add("area_goods_type_list", c.get("types"));
        return out;
    }

    /** The Taobao catalogue and the channel goods. */
    static JsonArray all(State st) {
        JsonArray out = new JsonArray();
        out.addAll(st.goods);
        out.addAll(st.seed.getAsJsonObject("channels").getAsJsonArray("goods"));
        return out;
    }

    private static JsonObject find(State st, String itemid) {
        for (JsonElement e : all(st)) {
            if (e.getAsJsonObject().get("itemid").getAsString().equals(itemid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "商品不存在或已下架");
    }

    private static JsonObject bean(JsonObject g) {
        return Home.goodsBean(g, System.currentTimeMillis() / 1000);
    }

    /** Goods of the same channel (Taobao and Tmall count as one) as the request's item, without it. */
    private static JsonArray recommend(State st, Req r) {
        String type = find(st, r.str("itemid")).get("type").getAsString().replace('B', 'C');
        JsonArray out = new JsonArray();
        for (JsonElement e : all(st)) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("type").getAsString().replace('B', 'C').equals(type) && !g.get("itemid").getAsString().equals(r.str("itemid"))) {
                out.add(bean(g));
            }
        }
        return r.page(out, 10);
    }

    /** The user's favourites or footprints: item ids, latest first, kept in the seed's section of that name by uid (HomeGoods lists them). */
    static JsonArray marks(State st, JsonObject user, String kind) {
        if (!st.seed.has(kind)) {
            st.seed.add(kind, new JsonObject());
        }
        JsonObject byUid = st.seed.getAsJsonObject(kind);
        if (!byUid.has(user.get("uid").getAsString())) {
            byUid.add(user.get("uid").getAsString(), new JsonArray());
        }
        return byUid.getAsJsonArray(user.get("uid").getAsString());
    }

    private static int indexOf(JsonArray list, JsonObject g) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equals(g.get("itemid").getAsString())) {
                return i;
            }
        }
        return -1;
    }
}
