// Stand-in for AppUpdater's AppUpdaterUtils. The store listing can't be reached, so start() reads the
// latest version from an update file in AppUpdater's JSON format
// ({"latestVersion":"1.2","latestVersionCode":3,"url":"...","releaseNotes":["..."]}) at the URL of the
// system property "appupdater.url", and compares it with the installed versionCode.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUpdaterUtils {
    private final Context context;
    private UpdateListener listener;

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The library queries the source chosen with setUpdateFrom, the Play Store by default; this
     * always fetches one JSON file with two-second connect and read timeouts.
     */
    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                URL url = new URL(System.getProperty("appupdater.url", "http://127.0.0.1:8931/update.json"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                JSONObject json = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                // Release notes are an array of lines.
                JSONArray lines = json.getJSONArray("releaseNotes");
                StringBuilder notes = new StringBuilder();
                for (int i = 0; i < lines.length(); i++) {
                    notes.append(i > 0 ? "\n" : "").append(lines.getString(i));
                }
                Update update = new Update(json.getString("latestVersion"), json.getInt("latestVersionCode"),
                        notes.toString(), new URL(json.getString("url")));
                int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                main.post(() -> listener.onSuccess(update, update.getLatestVersionCode() > installed));
            } catch (IOException e) {
                main.post(() -> listener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE));
            } catch (Exception e) {
                main.post(() -> listener.onFailed(AppUpdaterError.JSON_ERROR));
            }
        }).start();
    }
}
