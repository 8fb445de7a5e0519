/*
 * Plain holder for update information: a version string, a download URL, a force-update flag and a
 * description. Each field has a direct getter and setter with no checks.
 */
package com.calvitro.jisutong.entity;

public class AppVision {

    private String AppVersion;
    private String DownloadURL;
    /**
     * Only stored here; deciding what a forced update means is left to the caller.
     */
    private boolean ForceUpdate;
    private String Description;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public String getDownloadURL() {
        return DownloadURL;
    }

    public void setDownloadURL(String DownloadURL) {
        this.DownloadURL = DownloadURL;
    }

    public boolean isForceUpdate() {
        return ForceUpdate;
    }

    public void setForceUpdate(boolean ForceUpdate) {
        this.ForceUpdate = ForceUpdate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
