package com.garnorio.ccpay.bean;

import java.util.List;

/**
 * A forum subject; itemType 0 plain, 1 with images, 2 with a video.
 */
public class CommunitySubjectItem {
    public String userId;
    public User user;
    /** Last update and creation time, in ms. */
    public long lastTime;
    public long createTime;
    public boolean essence;
    public String title;
    public String content;
    public Plate plate;
    public String subjectId;
    public int praiseCount;
    public boolean hasPraised;
    public int replyCount;
    public int itemType;
    public List<ImageItem> images;
    public String videoCover;

    public static class User {
        public String avatar;
        public String nickName;
        public String userTitle;
        public int userLevel;
        public int userFlag;
    }

    public static class Plate {
        public String name;
    }
}
