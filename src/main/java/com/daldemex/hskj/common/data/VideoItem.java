package com.daldemex.hskj.common.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm row keyed by the video's share url. avatarIndex names the local avatar shown when the feed
 * gives no avatar url.
 */
public class VideoItem extends RealmObject implements CollectibleItem {

    @PrimaryKey
    protected String  id;
    protected String  title;
    protected String  url;
    protected String  thumbUrl;
    protected String  avatarUrl;
    protected String  authorName;
    protected Integer avatarIndex;
    protected Boolean isVisited;
    protected Boolean isCollected;

    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setUrl(String url) { this.url = url; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
    public void setAvatarIndex(Integer avatarIndex) { this.avatarIndex = avatarIndex; }
    public void setIsVisited(Boolean IsVisited) { this.isVisited = IsVisited; }
    public void setIsCollected(Boolean IsCollected) { this.isCollected = IsCollected; }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getThumbUrl() { return thumbUrl; }
    /**
     * Never null, since VideosAdapter calls length() on it and a feed entry may have no avatar.
     */
    public String getAvatarUrl() { return avatarUrl == null ? "" : avatarUrl; }
    public String getAuthorName() { return authorName; }
    public Integer getAvatarIndex() { return avatarIndex; }
    public Boolean getIsVisited() { return isVisited; }
    public Boolean getIsCollected() { return isCollected; }
}
