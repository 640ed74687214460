package com.aldano.star.old.bean;

/**
 * The version check's answer (common/get_version), read by OldCodeManager.checkVersion.
 */
public class UpdateBean {
    /**
     * 1 when the update is forced.
     */
    private int force_update;
    private int version_code;
    private String version_name;
    /**
     * What the version brings; a literal "\n" in it is a line break (UpdateDialog.setTextDes).
     */
    private String intro;
    private String download_url;

    public int getForce_update() {
        return force_update;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
