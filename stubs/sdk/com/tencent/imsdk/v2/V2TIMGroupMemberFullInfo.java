// Stand-in for the Tencent IM SDK: one member of a group, with the name card shown in that group.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    private String userID;
    private String nickName;
    private String nameCard;
    private String faceUrl;

    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getNameCard() { return nameCard; }
    public void setNameCard(String nameCard) { this.nameCard = nameCard; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
}
