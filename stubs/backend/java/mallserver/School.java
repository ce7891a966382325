/* Stand-in for the app's server: the school tab (school home with banners and articles, articles by section and by
   title, an article with its body, likes) and the marketing materials (categories, feed by category, download and
   share counts). */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

class School {

    static void register(Map<String, Backend.Handler> routes, State st) {
        routes.put("/v1/articlecollege/oparticlecollegeindex", r -> {
            JsonObject out = new JsonObject();
            out.add("area_ad_list", st.seed.getAsJsonObject("school").get("ads"));
            out.add("area_article_list", r.page(articles(st, r.user()), 20));
            return out;
        });
        routes.put("/v1/articlecollege/opArticlecollegeType", r -> r.page(select(st, r, a ->
                a.get("article_type").getAsString().equals(r.str("article_type"))), 20));
        routes.put("/v1/articlecollege/opArticlecollegeSearch", r -> {
            if (r.str("article_title").isEmpty()) {
                throw new Backend.Fail(Backend.FAIL, "请输入搜索内容");
            }
            return r.page(select(st, r, a -> a.get("article_title").getAsString().contains(r.str("article_title"))), 20);
        });
        routes.put("/v1/articlecollege/opArticlecollegeInfo", r -> {
            JsonObject a = article(st, r.num("article_id", -1));
            a.addProperty("read_num", a.get("read_num").getAsInt() + 1);
            JsonObject out = a.deepCopy();
            out.remove("liked_by");
            return out;
        });
        routes.put("/v1/articlecollege/opArticlecollegefabulous", r -> {
            JsonObject u = r.needUser();
            JsonArray liked = article(st, r.num("article_id", -1)).getAsJsonArray("liked_by");
            if (liked.contains(u.get("uid"))) {
                throw new Backend.Fail(Backend.FAIL, "已经点过赞了");
            }
            liked.add(u.get("uid"));
            return new Backend.Msg("点赞成功", new JsonArray());
        });
        registerMaterials(routes, st);
    }

    static void registerMaterials(Map<String, Backend.Handler> routes, State st) {
        routes.put("/v1/material/opmaterialalllist", r -> {
            JsonElement list = st.seed.getAsJsonObject("material").getAsJsonObject("categories").get(r.str("material_type"));
            if (list == null) {
                throw new Backend.Fail(Backend.FAIL, "素材分类不存在");
            }
            return list;
        });
        routes.put("/v1/material/opmaterialtypeidlist", r -> {
            long now = System.currentTimeMillis() / 1000;
            JsonArray all = Channels.comments(r, st);
            for (JsonElement e : st.seed.getAsJsonObject("material").getAsJsonArray("items")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (r.str("material_type_id").equals("-1") || m.get("material_type_id").getAsString().equals(r.str("material_type_id"))) {
                    JsonObject goods = new JsonObject();
                    if (m.has("goods_id")) {
                        for (JsonElement g : st.goods) {
                            if (g.getAsJsonObject().get("id").getAsString().equals(m.get("goods_id").getAsString())) {
                                goods = Home.goodsBean(g.getAsJsonObject(), now);
                            }
                        }
                    }
                    m.add("share_info", goods);
                    m.addProperty("author_img", "{base}/img/author" + m.get("material_id").getAsString() + ".png");
                    all.add(m);
                }
            }
            return r.page(all, 20);
        });
        routes.put("/v1/material/opmaterialnumadd", r -> {
            r.needUser();
            String field = r.str("set_type").equals("1") ? "download_num" : r.str("set_type").equals("2") ? "share_num" : null;
            for (JsonElement e : st.seed.getAsJsonObject("material").getAsJsonArray("items")) {
                JsonObject m = e.getAsJsonObject();
                if (field != null && m.get("material_id").getAsString().equals(r.str("material_id"))) {
                    m.addProperty(field, m.get(field).getAsInt() + 1);
                    return new JsonObject();
                }
            }
            throw new Backend.Fail(Backend.FAIL, "素材不存在");
        });
    }

    private static JsonArray select(State st, Req r, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : articles(st, r.user())) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject article(State st, int id) {
        for (JsonElement e : st.seed.getAsJsonObject("school").getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("article_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "文章不存在");
    }

    /** The articles, newest first, with like count and whether this user (may be null) liked each. */
    static JsonArray articles(State st, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonObject("school").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject(), b = a.deepCopy();
            JsonArray liked = a.getAsJsonArray("liked_by");
            b.remove("liked_by");
            b.remove("article_content");
            b.addProperty("fabulous_num", a.get("fabulous_num").getAsInt() + liked.size());
            b.addProperty("is_fabulous", user != null && liked.contains(user.get("uid")) ? 1 : 0);
            b.addProperty("article_cover", "{base}/img/article" + a.get("article_id").getAsString() + ".png");
            out.add(b);
        }
        return out;
    }
}
