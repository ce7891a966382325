/* Stand-in for the app's server: one parsed request (its JSON body) with the session it belongs to. */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Req {

    public final JsonObject body;
    public final State state;

    Req(JsonObject body, State state) {
        this.body = body;
        this.state = state;
    }

    /** The field as a trimmed string; "" when absent or null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The field as an int (the app sends numbers as strings too); def when absent or not a number. */
    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user of user_token, or null. */
    public JsonObject user() {
        return state.userByToken(str("user_token"));
    }

    /** The signed-in user, or a NOT_LOGGED_IN refusal. */
    public JsonObject needUser() {
        JsonObject u = user();
        if (u == null) {
            throw new Backend.Fail(Backend.NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    /** One page of the list by the request's page (from 1) and limit / page_size / size (default def). */
    public JsonArray page(JsonArray all, int def) {
        int size = num("limit", num("page_size", num("size", def)));
        int page = Math.max(1, num("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * Math.max(size, 1); i < all.size() && out.size() < size; i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }
}
