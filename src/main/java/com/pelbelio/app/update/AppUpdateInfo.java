/*
 * Holds the update response's fields. The Gson converter fills them from JSON keys that match the
 * field names, and the class has no setters.
 */
package com.pelbelio.app.update;

/**
 * 服务端返回的 APP 基座最新版本（GET api/app/update）。
 */
public class AppUpdateInfo {
    private String apkUrl;
    /**
     * Stays 0 when the response lacks a version code.
     */
    private int versionCode;
    private String versionName;
    private String targetSize;
    private String changelog;

    public String getApkUrl() {
        return apkUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public String getChangelog() {
        return changelog;
    }
}
