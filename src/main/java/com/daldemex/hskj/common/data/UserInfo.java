package com.daldemex.hskj.common.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm row of the app's one user, created with a random avatar and nickname on first start.
 */
public class UserInfo extends RealmObject {

    @PrimaryKey
    protected int     id;
    protected Integer avatarIndex;
    protected String  nickName;

    public void setId(int id) { this.id = id; }
    public void setAvatarIndex(Integer avatarIndex) { this.avatarIndex = avatarIndex; }
    public void setNickName(String nickName) { this.nickName = nickName; }

    public int getId() { return id; }
    public Integer getAvatarIndex() { return avatarIndex; }
    public String getNickName() { return nickName; }
}
