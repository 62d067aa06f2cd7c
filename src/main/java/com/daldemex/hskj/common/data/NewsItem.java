/*
 * Realm-stored news article keyed by the feed's unique key, holding title, category, author, link
 * and thumbnail image URLs, plus the visited and collected flags that DataManager carries over
 * when a refreshed feed replaces a stored copy.
 */
package com.daldemex.hskj.common.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewsItem extends RealmObject implements CollectibleItem {

    @PrimaryKey
    protected String id;
    protected String title;
    protected String date;
    protected String category;
    /**
     * Filled by DataManager.loadNews with the value of every JSON field whose name contains
     * thumbnail_pic_s.
     */
    protected RealmList<String> thumbnailPics;
    protected String authorName;
    protected String url;
    /**
     * Stored as the text of the feed's is_content field, not parsed to a boolean.
     */
    protected String isContent;
    protected Boolean isVisited;
    protected Boolean isCollected;

    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setDate(String date) { this.date = date; }
    public void setCategory(String category) { this.category = category; }
    public void setThumbnailPics(RealmList<String> thumbnailPics) { this.thumbnailPics = thumbnailPics; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
    public void setUrl(String url) {this.url = url; }
    public void setIsContent(String content) {isContent = content; }
    public void setIsVisited(Boolean IsVisited) { this.isVisited = IsVisited; }
    public void setIsCollected(Boolean IsCollected) { this.isCollected = IsCollected; }

    public String getId() { return id; }
    public Boolean getIsVisited() { return isVisited; }
    public Boolean getIsCollected() {return isCollected; }
    public String getTitle() { return title; }
    public String getDate() { return date; }
    public String getCategory() { return category; }
    public String getAuthorName() { return authorName; }
    public String getUrl() { return url; }
    public NewsItem() {
        // Starts as an empty list so loadNews can append thumbnails straight away through
        // getThumbnailPics without a null check.
        this.thumbnailPics = new RealmList<>();
    }
    public RealmList<String> getThumbnailPics() { return thumbnailPics; }
    public String getIsContent() { return isContent; }

}
