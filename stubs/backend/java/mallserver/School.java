/* Stand-in for the app's server: the school tab (school home with banners and articles). */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class School {

    static void register(Map<String, Backend.Handler> routes, State st) {
        routes.put("/v1/articlecollege/oparticlecollegeindex", r -> {
            JsonObject out = new JsonObject();
            out.add("area_ad_list", st.seed.getAsJsonObject("school").get("ads"));
            out.add("area_article_list", r.page(articles(st, r.user()), 20));
            return out;
        });
    }

    /** The articles, newest first, with like count and whether this user (may be null) liked each. */
    static JsonArray articles(State st, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonObject("school").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject(), b = a.deepCopy();
            JsonArray liked = a.getAsJsonArray("liked_by");
            b.remove("liked_by");
            b.addProperty("fabulous_num", a.get("fabulous_num").getAsInt() + liked.size());
            b.addProperty("is_fabulous", user != null && liked.contains(user.get("uid")) ? 1 : 0);
            b.addProperty("article_cover", "{base}/img/article" + a.get("article_id").getAsString() + ".png");
            out.add(b);
        }
        return out;
    }
}
