/*
 * Plain holder for one listed app: its display name, icon location, link, package name and
 * category. Every field is package-private and starts null, and each getter returns what the
 * matching setter last stored, with no checks.
 */
package com.elletor.scratchtowin.spinandearn;

public class AppEntry {

    String appName;
    String appIcon;
    String appUrl;
    String packageName;
    String category;

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
