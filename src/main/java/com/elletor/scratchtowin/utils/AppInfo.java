/*
 * Mutable bean filled one field at a time by the app-list parser. Every field keeps Java's
 * default, null or 0, until its setter runs.
 */
package com.elletor.scratchtowin.utils;

/**
 * Plain holder for one promoted app. adCount holds the length of the list the app came from.
 */
public class AppInfo {

    String appName;
    String packageName;
    String appIcon;
    String description;
    /**
     * Entries built from data1 never have this set, so they report 0.
     */
    int adCount;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    /**
     * description is written but has no getter here.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }
}
