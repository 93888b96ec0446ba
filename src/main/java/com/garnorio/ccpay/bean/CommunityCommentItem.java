package com.garnorio.ccpay.bean;

/**
 * A comment on a forum subject.
 */
public class CommunityCommentItem {
    public String commentId;
    public String subjectId;
    public String userId;
    public String userName;
    public String content;
    /** The comment is by the subject's author. */
    public boolean isHost;
    public boolean deleted;
}
