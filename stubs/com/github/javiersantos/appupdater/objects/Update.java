// Stand-in for AppUpdater's Update: the latest version as the update file describes it.
package com.github.javiersantos.appupdater.objects;

import java.net.URL;

/**
 * The library's Update has setters; here each field is fixed by the constructor.
 */
public class Update {
    private final String latestVersion;
    private final Integer latestVersionCode;
    private final String releaseNotes;
    private final URL urlToDownload;

    public Update(String latestVersion, Integer latestVersionCode, String releaseNotes, URL urlToDownload) {
        this.latestVersion = latestVersion;
        this.latestVersionCode = latestVersionCode;
        this.releaseNotes = releaseNotes;
        this.urlToDownload = urlToDownload;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public Integer getLatestVersionCode() {
        return latestVersionCode;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public URL getUrlToDownload() {
        return urlToDownload;
    }
}
