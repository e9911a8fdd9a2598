/*
 * Plain data holder for one video entry: ids for the video and its author, string fields name,
 * video, cover, caption and avatar, int fields duration, focus, like and comment, and a boolean
 * liked flag. Every field has a getter and setter that pass the value through unchanged.
 */
package com.rallebex.app.crazyvideo.bean;

public class Video {
    /**
     * Fields are public, so code may read or write them directly instead of through the accessors.
     */
    public int id;
    public int author_id;
    public String name;
    public String video;
    public String cover;
    public String caption;
    public int duration;
    public String avatar;
    public int focus;
    public int like;
    public int comment;
    public boolean isLiked;

    public int getAuthor_id() {
        return author_id;
    }

    /**
     * Unlike CommentBean.getContent, the string getters here do no null check and return null for
     * a field that was never set.
     */
    public String getAvatar() {
        return avatar;
    }

    public String getCaption() {
        return caption;
    }

    public int getComment() {
        return comment;
    }

    public String getCover() {
        return cover;
    }

    public int getDuration() {
        return duration;
    }

    public int getFocus() {
        return focus;
    }

    public int getId() {
        return id;
    }

    public int getLike() {
        return like;
    }

    public String getName() {
        return name;
    }

    public String getVideo() {
        return video;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike(int like) {
        this.like = like;
    }

    /**
     * Boolean accessors follow bean naming, isLiked and setLiked, while the field itself is also
     * called isLiked.
     */
    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
