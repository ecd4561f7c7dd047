package com.github.javiersantos.appupdater.enums;

// Stand-in for AppUpdater's AppUpdaterError: why an update check failed.
public enum AppUpdaterError {
    NETWORK_NOT_AVAILABLE,
    JSON_ERROR
}
