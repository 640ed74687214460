// Stand-in for the Tencent IM SDK: a user's profile as MessageStore keeps it.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMUserFullInfo {
    private String userID;
    private String nickName;
    private String faceUrl;
    private Map<String, byte[]> customInfo = new HashMap<>();

    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public Map<String, byte[]> getCustomInfo() { return customInfo; }
    public void setCustomInfo(Map<String, byte[]> customInfo) { this.customInfo = customInfo; }
}
