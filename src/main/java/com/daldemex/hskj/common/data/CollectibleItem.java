/*
 * Id and visited/collected flags that DataManager copies and sets on stored items.
 */
package com.daldemex.hskj.common.data;

public interface CollectibleItem {

    void setId(String id);
    void setIsVisited(Boolean IsVisited);
    void setIsCollected(Boolean IsCollected);

    String getId();
    Boolean getIsVisited();
    Boolean getIsCollected();

}
