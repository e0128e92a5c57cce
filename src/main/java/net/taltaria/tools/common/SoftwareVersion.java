package net.taltaria.tools.common;

/**
 * The "data" of the version answer: newest versionCode, "1" when the update is forced, the
 * description (HTML) and the APK's download URL.
 */
public class SoftwareVersion {
    private String version;
    private String force;
    private String description;
    private String downloadurl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }
}
