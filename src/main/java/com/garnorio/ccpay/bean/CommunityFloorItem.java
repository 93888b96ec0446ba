package com.garnorio.ccpay.bean;

/**
 * A reply on a comment's floor, maybe to another user.
 */
public class CommunityFloorItem {
    public String id;
    public String userId;
    public String userName;
    public String replyUserId;
    public String replyUserName;
    public String content;
    /** In ms. */
    public long time;
}
