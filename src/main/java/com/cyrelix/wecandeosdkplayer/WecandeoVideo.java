/*
 * Holds one video's key, identifiers, secret key and DRM flag, read by WecandeoSdk when it builds
 * a player. With the flag set, videoKey is appended to a base URL and gId, packageId, videoId and
 * secretKey form the signed license request; otherwise videoKey is itself the media URL.
 */
package com.cyrelix.wecandeosdkplayer;

public class WecandeoVideo {


    String videoKey; //동영상 key값
    String gId;      // 그린키
    String packageId; // 그린 패키지 ID
    String videoId;  // 동영상 ID
    String secretKey; // 그린 시크릿 키
    /**
     * Defaults to false, so playback takes the non-DRM path unless setDrm(true) is called.
     */
    boolean isDrm = false; // DRM


    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public boolean isDrm() {
        return isDrm;
    }

    public void setDrm(boolean drm) {
        isDrm = drm;
    }


}
