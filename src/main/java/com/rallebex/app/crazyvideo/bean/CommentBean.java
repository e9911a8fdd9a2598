/*
 * Holds one comment: its text, like count, a liked flag and the author as a VideoBean.UserBean,
 * with plain accessors.
 */
package com.rallebex.app.crazyvideo.bean;

public class CommentBean {
    public String content;
    public int likeCount;
    public boolean isLiked;
    public VideoBean.UserBean userBean;

    public String getContent() {
        // Null becomes an empty string so callers can use the text without a null check, while the
        // field itself may still be null.
        return content == null ? "" : content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public VideoBean.UserBean getUserBean() {
        return userBean;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setUserBean(VideoBean.UserBean userBean) {
        this.userBean = userBean;
    }
}
