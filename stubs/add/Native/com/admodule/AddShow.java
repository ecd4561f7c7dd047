// Stand-in for the app's server client and its server: no network, the server's work is done
// in-process on accounts kept in a private SharedPreferences file ("admodule_server", one JSON
// document), settings come from server_data.json, and each answer is posted to the main thread.
package add.Native.com.admodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class AddShow {

    public void handleCall(Context context, int requestCode, Map<String, String> params, ErrorListner listener) {
        Runnable answer;
        try {
            String reply = serve(context.getSharedPreferences("admodule_server", Context.MODE_PRIVATE), requestCode, params);
            answer = () -> listener.onLoaded(reply);
        } catch (Exception e) {
            answer = () -> listener.onFailed("" + e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static String serve(SharedPreferences store, int code, Map<String, String> p) throws Exception {
        switch (code) {
            case 10008:
                return now("yyyy-MM-dd");
            case 10012:
                return reply("1", "Offers found", settings().get("offers"));
            case 10013:
                return reply("1", null, settings().get("notifications"));
            case 10016:
                return reply("1", null, settings().get("ads"));
            case 10019:
                return settings().getString("spin_value");
        }
        // {"current": user_id signed in by the last 10001, "accounts": {user_id: account}}
        JSONObject db = new JSONObject(store.getString("db", "{\"accounts\":{}}"));
        JSONObject accounts = db.getJSONObject("accounts");
        String answer;
        if (code == 10001) {
            answer = login(db, accounts, p);
        } else if (code == 10014) {
            List<JSONObject> all = list(accounts);
            Collections.sort(all, (a, b) -> Double.compare(sum(b.optJSONArray("credits")), sum(a.optJSONArray("credits"))));
            JSONArray rows = new JSONArray();
            for (JSONObject a : all) {
                rows.put(new JSONObject().put("name", a.optString("name")).put("total_coin", fmt(sum(a.optJSONArray("credits")))));
            }
            answer = reply("1", null, rows);
        } else {
            JSONObject me = accounts.optJSONObject(db.optString("current"));
            if (me == null) {
                throw new Exception("Please sign in first");
            }
            answer = forAccount(me, accounts, code, p);
        }
        store.edit().putString("db", db.toString()).apply();
        return answer;
    }

    private static String login(JSONObject db, JSONObject accounts, Map<String, String> p) throws JSONException {
        String login = p.get("type") + ":" + p.get("social_id");
        JSONObject me = null;
        for (JSONObject a : list(accounts)) {
            if (login.equals(a.optString("login"))) {
                me = a;
            }
        }
        boolean created = me == null;
        if (created) {
            // The user_id is also the account's referral code.
            String id = "BS" + (1001 + accounts.length());
            me = new JSONObject().put("user_id", id).put("login", login)
                    .put("credits", new JSONArray()).put("redeems", new JSONArray());
            accounts.put(id, me);
        }
        me.put("name", p.get("name")).put("email", p.get("email"));
        db.put("current", me.getString("user_id"));
        return reply("1", null, new JSONObject().put("user_id", me.getString("user_id"))
                .put("name", me.optString("name")).put("email", me.optString("email"))
                .put("token", UUID.randomUUID().toString()).put("is_signup", created ? "1" : "0"));
    }

    private static String forAccount(JSONObject me, JSONObject accounts, int code, Map<String, String> p) throws Exception {
        JSONArray credits = me.getJSONArray("credits"), redeems = me.getJSONArray("redeems");
        double balance = sum(credits) - sum(redeems);
        double amount = number(p.get("amount"));
        switch (code) {
            case 10003:
                if (Double.isNaN(amount)) {
                    return reply("0", "Invalid amount", null);
                }
                credits.put(new JSONObject().put("title", p.get("title")).put("amount", amount)
                        .put("created_date", now("yyyy-MM-dd HH:mm:ss")));
                return reply("1", fmt(amount) + " coins added", null);
            case 10004:
                return reply("1", null, new JSONObject().put("current_balance", fmt(balance)));
            case 10005:
                JSONArray newestFirst = new JSONArray();
                for (int i = redeems.length() - 1; i >= 0; i--) {
                    newestFirst.put(redeems.get(i));
                }
                return reply("1", null, newestFirst);
            case 10006:
                if (!(amount > 0)) {
                    return reply("0", "Please enter an amount above 0", null);
                }
                if (amount > balance) {
                    return reply("0", "Not enough coins: your balance is " + fmt(balance), null);
                }
                redeems.put(new JSONObject().put("amount", fmt(amount)).put("number", p.get("number"))
                        .put("method", p.get("method")).put("status", "0").put("created_date", now("yyyy-MM-dd HH:mm:ss")));
                return reply("1", "Redeem request for " + fmt(amount) + " coins sent", null);
            case 10015:
                String referrer = p.get("code");
                if (accounts.has(referrer) && !referrer.equals(me.getString("user_id")) && !me.has("referrer")) {
                    me.put("referrer", referrer);
                    return reply("1", "Referral code applied", null);
                }
                return reply("0", "Invalid referral code", null);
            case 10018:
                me.put("paytm_no", p.get("paytm_no"));
                return reply("1", "Paytm number saved", null);
            default:
                throw new Exception("Unknown request " + code);
        }
    }

    private static String reply(String status, String msg, Object data) throws JSONException {
        return new JSONObject().put("status", status).putOpt("msg", msg).putOpt("data", data).toString();
    }

    private static JSONObject settings() throws JSONException {
        try (Scanner in = new Scanner(AddShow.class.getResourceAsStream("server_data.json"), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    private static List<JSONObject> list(JSONObject accounts) {
        List<JSONObject> all = new ArrayList<>();
        for (Iterator<String> ids = accounts.keys(); ids.hasNext(); ) {
            all.add(accounts.optJSONObject(ids.next()));
        }
        return all;
    }

    private static double sum(JSONArray entries) {
        double total = 0;
        for (int i = 0; i < entries.length(); i++) {
            total += entries.optJSONObject(i).optDouble("amount");
        }
        return total;
    }

    /** The amount as a finite number, or NaN when it is not one. */
    private static double number(String text) {
        try {
            double value = Double.parseDouble(text);
            return Double.isInfinite(value) ? Double.NaN : value;
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    /** "53" for a whole number, "2.5" otherwise. */
    private static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(System.currentTimeMillis()));
    }
}
