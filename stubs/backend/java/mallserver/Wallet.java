/* Stand-in for the app's server: the wallets (balances, withdrawals, the Alipay account), earnings and integral
   records, and the money reward activity (levels, choices, records, sharing), computed from seed-wallet.json. */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static mallserver.Backend.FAIL;
import static mallserver.Home.dbl;
import static mallserver.Home.money;

class Wallet {

    private static final String M = "/v1/member/", A = "/v1/activity/";
    private static final String[] LEVELS = {"reward_level_one", "reward_level_two", "reward_level_three", "reward_level_four"};

    static void register(Map<String, Backend.Handler> routes, State st) {
        JsonObject w = st.seed.getAsJsonObject("wallet"), rw = st.seed.getAsJsonObject("reward");
        routes.put(M + "opaccountwalletlist", r -> {
            JsonObject u = r.needUser();
            JsonArray out = new JsonArray();
            for (JsonObject x : YShop.mine(w, "wallets", u)) {
                JsonObject b = x.deepCopy();
                b.remove("uid");
                b.addProperty("wallet_balance", balance(u, x));
                out.add(b);
            }
            return out;
        });
        routes.put(M + "opaccountwalletinfo", r -> {
            JsonObject u = r.needUser();
            int type = r.num("account_type", 1);
            JsonObject wal = wallet(w, u, type), out = new JsonObject();
            String today = Home.date(System.currentTimeMillis()), month = today.substring(0, 7);
            String lastMonth = LocalDate.now().minusMonths(1).toString().substring(0, 7);
            double total = 0, day = 0, dayCps = 0, daySelf = 0, monthAll = 0, monthCps = 0, monthSelf = 0, last = 0, dayOrders = 0;
            int settled = 0, all = 0, dayN = 0, monthN = 0;
            for (JsonObject i : YShop.mine(w, "income", u)) {
                double a = dbl(i.get("income_amount").getAsString());
                String t = i.get("tk_create_time").getAsString();
                boolean cps = i.get("profit_type").getAsInt() == 2;
                total += a;
                all++;
                settled += i.get("tk_status").getAsInt() == 3 ? 1 : 0;
                if (t.startsWith(today)) {
                    day += a;
                    dayOrders += dbl(i.get("total_price").getAsString());
                    dayN++;
                    dayCps += cps ? a : 0;
                    daySelf += cps ? 0 : a;
                }
                if (t.startsWith(month)) {
                    monthAll += a;
                    monthN++;
                    monthCps += cps ? a : 0;
                    monthSelf += cps ? 0 : a;
                }
                last += t.startsWith(lastMonth) ? a : 0;
            }
            double withdrawn = 0, dayAward = 0, monthAward = 0;
            for (JsonObject x : YShop.mine(rw, "records", u)) {
                double a = x.get("type").getAsInt() == 1 ? x.get("reward_ready_money").getAsDouble() : 0;
                dayAward += x.get("send_date").getAsString().startsWith(today) ? a : 0;
                monthAward += x.get("send_date").getAsString().startsWith(month) ? a : 0;
            }
            JsonArray banner = new JsonArray();
            for (JsonObject c : YShop.mine(w, "cash_log", u)) {
                if (c.get("trade_type").getAsInt() == 2) {
                    withdrawn -= dbl(c.get("amount").getAsString());
                    banner.add(c.get("create_date").getAsString().substring(0, 10) + " 提现 ¥" + c.get("amount").getAsString().substring(1));
                }
            }
            out.addProperty("amount_unwithdrawn", wal == null ? "0.00" : balance(u, wal));
            out.addProperty("total_amount", money(total));
            out.addProperty("total_amount_withdraw", money(withdrawn));
            out.add("total_amount_unliquidated", u.get("total_amount_unliquidated"));
            out.addProperty("total_goods_order", all);
            out.addProperty("total_goods_settled", settled);
            out.addProperty("total_goods_unsettled", all - settled);
            out.addProperty("day_amount_date", today);
            out.addProperty("day_amount_self", money(daySelf));
            out.addProperty("day_amount_cps", money(dayCps));
            out.addProperty("day_amount_activity_award", money(dayAward));
            out.addProperty("day_goods_effective", dayN);
            out.addProperty("month_amount_date", month);
            out.addProperty("month_amount_self", money(monthSelf));
            out.addProperty("month_amount_cps", money(monthCps));
            out.addProperty("month_amount_activity_award", money(monthAward));
            out.addProperty("month_goods_effective", monthN);
            out.add("amount_wallet_list", banner);
            out.addProperty("today_pay_order_amount", money(dayOrders));
            out.addProperty("today_pay_predict_amount", money(day));
            out.addProperty("month_predict_amount", money(monthAll));
            out.addProperty("last_month_predict_amount", money(last));
            return out;
        });
        routes.put(M + "opincomeinfo", r -> {
            JsonObject u = r.needUser(), out = new JsonObject();
            String today = Home.date(System.currentTimeMillis()), month = today.substring(0, 7);
            String yesterday = LocalDate.now().minusDays(1).toString(), lastMonth = LocalDate.now().minusMonths(1).toString().substring(0, 7);
            double[] s = new double[10];
            for (JsonObject i : YShop.mine(w, "income", u)) {
                double a = dbl(i.get("income_amount").getAsString()), p = dbl(i.get("total_price").getAsString());
                String t = i.get("tk_create_time").getAsString();
                s[0] += t.startsWith(month) ? a : 0;
                s[1] += t.startsWith(lastMonth) ? a : 0;
                s[2] += t.startsWith(today) ? p : 0;
                s[3] += t.startsWith(today) ? a : 0;
                s[4] += t.startsWith(yesterday) ? p : 0;
                s[5] += t.startsWith(yesterday) ? a : 0;
                s[6] += a;
                String e = i.get("tk_status").getAsInt() == 3 ? i.get("tk_earning_time").getAsString() : "-";
                s[7] += e.startsWith(lastMonth) ? a : 0;
                s[8] += e.startsWith(today) ? a : 0;
                s[9] += e.startsWith(yesterday) ? a : 0;
            }
            out.add("blance", u.get("amount_unwithdrawn"));
            String[] keys = {"month_predict_amount", "last_month_predict_amount", "today_pay_order_amount", "today_pay_predict_amount",
                    "yesterday_pay_order_amount", "yesterday_pay_predict_amount", "total_blance", "last_month_settle_amount",
                    "today_pay_settle_amount", "yesterday_pay_settle_amount"};
            for (int i = 0; i < keys.length; i++) {
                out.addProperty(keys[i], money(s[i]));
            }
            return out;
        });
        routes.put(M + "opincomelist", r -> {
            JsonObject u = r.needUser();
            return r.page(list(YShop.mine(w, "income", u), "is_rules", r.str("is_rules")), 20);
        });
        routes.put(M + "opcashapplylist", r -> {
            JsonObject u = r.needUser();
            String type = r.num("account_type", 0) == 0 ? "" : r.str("account_type");
            return r.page(list(YShop.mine(w, "cash_log", u), "wallet_id", type), 20);
        });
        routes.put(M + "opassetaccountlog", r -> {
            JsonObject u = r.needUser();
            return r.page(list(YShop.mine(w, "wallet_log", u), "wallet_id", r.str("account_type")), 20);
        });
        routes.put(M + "opintegrallist", r -> {
            JsonObject u = r.needUser(), out = new JsonObject();
            out.add("total_integral_num", u.get("total_integral"));
            out.add("list", r.page(list(YShop.mine(w, "integral", u), "type_integral", r.str("type_integral")), 20));
            return out;
        });
        routes.put(M + "opsecurityalipayinfo", r -> {
            JsonObject a = alipay(w, r.needUser());
            if (a == null) {
                throw new Backend.Fail(FAIL, "未绑定支付宝");
            }
            return a;
        });
        routes.put(M + "opsecurityalipayadd", r -> {
            JsonObject u = r.needUser();
            if (alipay(w, u) != null) {
                throw new Backend.Fail(FAIL, "已绑定支付宝，请修改");
            }
            JsonObject a = checkAlipay(st, r, u);
            a.add("uid", u.get("uid"));
            w.getAsJsonArray("alipay").add(a);
            return new Backend.Msg("绑定成功", new JsonObject());
        });
        routes.put(M + "opsecurityalipaysave", r -> {
            JsonObject u = r.needUser(), old = alipay(w, u);
            if (old == null) {
                throw new Backend.Fail(FAIL, "未绑定支付宝");
            }
            JsonObject a = checkAlipay(st, r, u);
            old.add("alipay_account", a.get("alipay_account"));
            old.add("alipay_real_name", a.get("alipay_real_name"));
            return new Backend.Msg("修改成功", new JsonObject());
        });
        routes.put(M + "opcashapplyinfo", r -> {
            JsonObject u = r.needUser(), a = alipay(w, u), wal = wallet(w, u, r.num("wallet_id", 0));
            if (a == null) {
                throw new Backend.Fail(FAIL, "请先绑定支付宝");
            }
            if (wal == null) {
                throw new Backend.Fail(FAIL, "钱包不存在");
            }
            JsonObject out = a.deepCopy();
            out.addProperty("balance", balance(u, wal));
            return out;
        });
        routes.put(M + "opcashapply", r -> {
            JsonObject u = r.needUser(), wal = wallet(w, u, r.num("wallet_id", 0));
            if (alipay(w, u) == null) {
                throw new Backend.Fail(FAIL, "请先绑定支付宝");
            }
            if (wal == null || wal.get("wallet_status").getAsInt() != 1) {
                throw new Backend.Fail(FAIL, "当前不能提现，请联系客服");
            }
            double amount = dbl(r.str("balance")), have = dbl(balance(u, wal));
            if (amount <= dbl(r.str("total_fee")) || !r.str("balance").matches("\\d+(\\.\\d{1,2})?")) {
                throw new Backend.Fail(FAIL, "提现金额不正确");
            }
            if (wal.get("wallet_id").getAsInt() == 1 && LocalDate.now().getDayOfMonth() < 25) {
                throw new Backend.Fail(FAIL, "每月25日后才能提现");
            }
            if (wal.get("wallet_id").getAsInt() == 2 && amount < 200) {
                throw new Backend.Fail(FAIL, "提现金额不足200");
            }
            if (amount > have) {
                throw new Backend.Fail(FAIL, "可提现余额不足");
            }
            String left = money(have - amount);
            if (wal.get("wallet_id").getAsInt() == 1) {
                u.addProperty("amount_unwithdrawn", left);
            } else {
                wal.addProperty("wallet_balance", left);
            }
            JsonArray log = w.getAsJsonArray("cash_log");
            long now = System.currentTimeMillis();
            JsonObject c = new JsonObject();
            c.add("uid", u.get("uid"));
            c.add("wallet_id", wal.get("wallet_id"));
            c.addProperty("balance_id", log.size() + 1);
            c.addProperty("trade_type", 2);
            c.addProperty("trade_id", "W" + now);
            c.addProperty("amount", "-" + money(amount));
            c.addProperty("balance", left);
            c.addProperty("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            c.addProperty("create_dates", c.get("create_date").getAsString().substring(0, 7));
            c.addProperty("create_time", now / 1000);
            log.add(c);
            JsonArray sorted = new JsonArray();
            sorted.add(c);
            log.remove(c);
            sorted.addAll(log);
            w.add("cash_log", sorted);
            return new Backend.Msg("提现申请已提交", new JsonObject());
        });
        routes.put(A + "opactivityinfo202002", r -> {
            JsonObject u = r.needUser(), out = new JsonObject(), info = new JsonObject();
            ZoneId zone = ZoneId.systemDefault();
            out.addProperty("now_time", System.currentTimeMillis() / 1000);
            out.addProperty("end_time", LocalDate.now().withDayOfMonth(1).plusMonths(1).atStartOfDay(zone).toEpochSecond() - 1);
            out.addProperty("invitation_num", helpers(rw, u));
            JsonArray levels = rw.getAsJsonArray("levels");
            for (int i = 0; i < LEVELS.length; i++) {
                JsonObject lv = new JsonObject(), got = chosen(rw, u, i + 1);
                JsonArray rs = new JsonArray();
                for (JsonElement e : levels.get(i).getAsJsonObject().getAsJsonArray("rewards")) {
                    JsonObject x = new JsonObject();
                    x.add("reward_id", e.getAsJsonObject().get("reward_id"));
                    x.add("reward", e.getAsJsonObject().get("reward"));
                    x.add("info", e.getAsJsonObject().get("info"));
                    rs.add(x);
                }
                lv.addProperty("get_reward_id", got == null ? 0 : got.get("reward_id").getAsInt());
                lv.add("rewards", rs);
                info.add(LEVELS[i], lv);
            }
            out.add("reward_info", info);
            return out;
        });
        routes.put(A + "opactivitchoosereceive", r -> {
            JsonObject u = r.needUser();
            int level = r.num("reward_type", 0);
            if (level < 1 || level > LEVELS.length) {
                throw new Backend.Fail(FAIL, "奖励等级不存在");
            }
            JsonObject lv = rw.getAsJsonArray("levels").get(level - 1).getAsJsonObject(), prize = null;
            for (JsonElement e : lv.getAsJsonArray("rewards")) {
                prize = e.getAsJsonObject().get("reward_id").getAsInt() == r.num("reward_id", 0) ? e.getAsJsonObject() : prize;
            }
            if (prize == null) {
                throw new Backend.Fail(FAIL, "奖品不存在");
            }
            if (helpers(rw, u) < lv.get("need").getAsInt()) {
                throw new Backend.Fail(FAIL, "邀请人数未达到");
            }
            if (chosen(rw, u, level) != null) {
                throw new Backend.Fail(FAIL, "该等级奖励已领取");
            }
            int kind = prize.get("kind").getAsInt();
            JsonObject address = null;
            if (kind == 2) {
                int id = r.num("address_id", 0);
                address = id == 0 ? null : YShop.address(st.seed.getAsJsonObject("yshop"), u, id);
                if (address == null || address.get("id").getAsInt() != id) {
                    throw new Backend.Fail(FAIL, "请选择收货地址");
                }
            }
            long now = System.currentTimeMillis();
            JsonObject rec = new JsonObject();
            JsonArray records = rw.getAsJsonArray("records");
            rec.add("uid", u.get("uid"));
            rec.addProperty("id", records.size() + 1);
            rec.add("reward_id", prize.get("reward_id"));
            rec.addProperty("reward_type", level);
            rec.addProperty("type", kind);
            rec.addProperty("reward_ready_money", kind == 1 ? prize.get("amount").getAsInt() : 0);
            rec.addProperty("reward_integral", kind == 3 ? prize.get("amount").getAsInt() : 0);
            rec.add("reward_title", prize.get("reward"));
            rec.addProperty("reward_material", kind == 2 ? prize.get("material").getAsString() : "");
            rec.addProperty("price_info", kind == 2 ? prize.get("price_info").getAsString() : "");
            rec.addProperty("reward_num", 1);
            rec.addProperty("reward_no", "R" + now);
            rec.addProperty("send_time", kind == 2 ? 0 : now / 1000);
            rec.addProperty("send_date", Home.date(now));
            rec.addProperty("is_send", kind == 2 ? 0 : 1);
            rec.addProperty("address_id", address == null ? 0 : address.get("id").getAsInt());
            records.add(rec);
            if (kind == 1) {
                JsonObject wal = wallet(w, u, 3);
                if (wal != null) {
                    wal.addProperty("wallet_balance", money(dbl(balance(u, wal)) + prize.get("amount").getAsInt()));
                }
            } else if (kind == 3) {
                u.addProperty("total_integral", String.valueOf(Integer.parseInt(u.get("total_integral").getAsString()) + prize.get("amount").getAsInt()));
                JsonObject i = new JsonObject();
                i.add("uid", u.get("uid"));
                i.addProperty("type_integral", 1);
                i.addProperty("info", "赏金活动奖励");
                i.addProperty("integral", prize.get("amount").getAsString());
                i.addProperty("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
                i.addProperty("is_frozen", 0);
                w.getAsJsonArray("integral").add(i);
            }
            return new Backend.Msg("领取成功", new JsonObject());
        });
        routes.put(A + "opactivitrewardlist", r -> {
            JsonObject u = r.needUser();
            JsonArray groups = new JsonArray();
            List<JsonObject> mine = YShop.mine(rw, "records", u);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject rec = mine.get(i).deepCopy();
                if (rec.get("type").getAsInt() != r.num("type", 1)) {
                    continue;
                }
                rec.remove("uid");
                JsonObject g = groups.size() == 0 ? null : groups.get(groups.size() - 1).getAsJsonObject();
                if (g == null || !g.get("send_date").equals(rec.get("send_date"))) {
                    g = new JsonObject();
                    g.add("send_date", rec.get("send_date"));
                    g.add("list", new JsonArray());
                    groups.add(g);
                }
                g.getAsJsonArray("list").add(rec);
            }
            return r.page(groups, 20);
        });
        routes.put(A + "opactivitshare", r -> {
            JsonObject u = r.needUser(), out = new JsonObject();
            if (!"bounty_hunter".equals(r.str("activit_type"))) {
                throw new Backend.Fail(FAIL, "活动不存在");
            }
            out.addProperty("user_name", "gh_torsavel");
            out.addProperty("mini_path", "pages/bounty/help");
            out.addProperty("share_img", "{base}/img/share_bounty.png");
            out.addProperty("share_title", u.get("nick_name").getAsString() + "邀请你助力赢赏金");
            out.addProperty("share_describe", "帮我点一下，一起领现金和好礼");
            out.addProperty("share_url", "{base}/static/activity/activity.html?tid=" + u.get("uid").getAsString());
            out.add("share_tid", u.get("uid"));
            return out;
        });
    }

    /** Wallet 1 (CPS earnings) is the member's unwithdrawn amount; the others hold their own balance. */
    private static String balance(JsonObject u, JsonObject wal) {
        return wal.get("wallet_id").getAsInt() == 1 ? u.get("amount_unwithdrawn").getAsString() : wal.get("wallet_balance").getAsString();
    }

    private static JsonObject wallet(JsonObject w, JsonObject u, int id) {
        for (JsonObject x : YShop.mine(w, "wallets", u)) {
            if (x.get("wallet_id").getAsInt() == id) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject alipay(JsonObject w, JsonObject u) {
        List<JsonObject> a = YShop.mine(w, "alipay", u);
        return a.isEmpty() ? null : a.get(0);
    }

    private static JsonObject checkAlipay(State st, Req r, JsonObject u) {
        if (r.str("alipay_account").isEmpty() || r.str("alipay_real_name").isEmpty()) {
            throw new Backend.Fail(FAIL, "请输入完整信息");
        }
        st.useCode(u.get("cellphone").getAsString(), r.str("verify_code"));
        JsonObject a = new JsonObject();
        a.addProperty("alipay_account", r.str("alipay_account"));
        a.addProperty("alipay_real_name", r.str("alipay_real_name"));
        return a;
    }

    /** The records whose field equals the value (all when the value is empty), without their owner. */
    private static JsonArray list(List<JsonObject> all, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject x : all) {
            if (value.isEmpty() || x.get(field).getAsString().equals(value)) {
                JsonObject b = x.deepCopy();
                b.remove("uid");
                out.add(b);
            }
        }
        return out;
    }

    private static int helpers(JsonObject rw, JsonObject u) {
        JsonElement n = rw.getAsJsonObject("helpers").get(u.get("uid").getAsString());
        return n == null ? 0 : n.getAsInt();
    }

    private static JsonObject chosen(JsonObject rw, JsonObject u, int level) {
        for (JsonObject x : YShop.mine(rw, "records", u)) {
            if (x.get("reward_type").getAsInt() == level) {
                return x;
            }
        }
        return null;
    }
}
