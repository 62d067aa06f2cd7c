/*
 * Realm-stored channel record keyed by id, with flags for whether it is a news channel, whether
 * the user has selected it and whether it was visited.
 */
package com.daldemex.hskj.common.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChannelItem extends RealmObject implements CollectibleItem {

    @PrimaryKey
    protected String  id;
    protected String  name;
    protected String  enName;
    protected Boolean isNews;
    protected Boolean isVisited;
    protected Boolean isCollected;

    /**
     * New channels count as news until setIsNews overrides it; the other flags start null, and
     * Realm queries for true do not match null.
     */
    public ChannelItem() {
        isNews = true;
    }

    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setEnName(String enName) { this.enName = enName; }
    public void setIsNews(Boolean isNews) { this.isNews = isNews; }
    public void setIsVisited(Boolean isVisited) { this.isVisited = isVisited; }
    public void setIsCollected(Boolean isCollected) { this.isCollected = isCollected; }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getEnName() { return enName; }
    public Boolean getIsNews() { return  isNews; }
    public Boolean getIsVisited() { return  isVisited; }
    public Boolean getIsCollected() { return  isCollected; }
}
