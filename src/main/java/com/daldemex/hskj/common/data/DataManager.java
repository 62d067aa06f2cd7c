/*
 * Central data layer over one encrypted Realm database: it fetches news and video feeds over HTTP
 * and channels from a bundled asset, maps each JSON record to Realm objects through a LoadData
 * lambda, and upserts each one while keeping flags already stored for its id. Network results go
 * through loadFromNet, processResponse on the UI thread, loadFromJson and addItem, then onSuccess
 * and onResponse. Most queries return detached copies. init must run first; it also seeds the user
 * record and channels.
 */
package com.daldemex.hskj.common.data;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daldemex.hskj.common.utils.DataUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DataManager {

    /**
     * Primary key of the single local user record made by initUserInfo.
     */
    public static final int DefaultID = 123456;
    private static final String DB_NAME = "project.realm";
    /**
     * Turned into the database encryption key by DataUtils.getRealmKey.
     */
    private static final String DB_KEY = "0123456789012345";

    private static volatile DataManager instance;

    public static DataManager get() { return instance; }
    public static void init(Context context) { instance = new DataManager(context); }

    /**
     * The system properties hskj.news.url and hskj.videos.url, read in loadNews and loadVideos,
     * point the app at another feed server.
     */
    public static final String NEWS_URL = "https://v.juhe.cn/toutiao/index?key=YOUR_NEWS_API_KEY&type=";
    public static final String VIDEOS_URL = "https://apis.juhe.cn/fapig/douyin/billboard?key=YOUR_VIDEOS_API_KEY&type=";

    Context context;

    /**
     * A Realm instance is confined to the thread that opened it, so every method here must run
     * there; loadFromNet posts its parsing and writes to the UI thread.
     */
    Realm realm;

    /**
     * On the network path onSuccess gets the saved, shuffled items, then onResponse gets the raw
     * response; onFailure covers network errors; all of them run on the UI thread.
     */
    public interface JsonCallback<T extends RealmObject> extends Callback {
        void onSuccess(List<T> list);
    }

    public interface LoadData<T extends RealmObject> {
        void load(List<T> list, JSONObject obj);
    }

    DataManager(Context ctx) {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = this;
                }
            }
        }

        this.context = ctx;

        Realm.init(ctx);
        // deleteRealmIfMigrationNeeded makes a schema change delete all stored items, flags, the
        // user and the permissions rather than migrate them; allowWritesOnUiThread permits the
        // synchronous transactions below on the main thread.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(2)
                .name(DB_NAME)
                .encryptionKey(DataUtils.getRealmKey(DB_KEY))
                .allowWritesOnUiThread(true)
                .build();
        this.realm = Realm.getInstance(configuration);

        initUserInfo();
        loadChannels();

    }

    /**
     * Each result record becomes one NewsItem keyed by the feed's uniquekey, so a repeated article
     * replaces its stored row.
     */
    public void loadNews(Activity activity, String type, JsonCallback<NewsItem> callback) {
        loadFromNet(activity,
                "LoadNews",
                System.getProperty("hskj.news.url", NEWS_URL),
                type,
                (list, obj) -> {
                    final NewsItem item = new NewsItem();
                    item.setId(obj.getString("uniquekey"));
                    item.setTitle(obj.getString("title"));
                    item.setCategory(obj.getString("category"));
                    item.setAuthorName(obj.getString("author_name"));
                    item.setUrl(obj.getString("url"));
                    item.setIsContent(obj.getString("is_content"));

                    // Thumbnails
                    for (String k : obj.keySet()) {
                        // Every key containing the substring counts, so the picture count follows
                        // the record's own keys.
                        if (k.contains("thumbnail_pic_s")) {
                            item.getThumbnailPics().add(obj.getString(k));
                        }
                    }
                    list.add(item);
                },
                callback);
    }

    public void loadVideos(Activity activity, String type, JsonCallback<VideoItem> callback) {
        loadFromNet(activity,
                "LoadVideos",
                System.getProperty("hskj.videos.url", VIDEOS_URL),
                type,
                (list, obj) -> {
                    // Each result record is one author with a video_list; every video becomes a
                    // VideoItem keyed by its share_url and tagged with that author's avatar and
                    // nickname.
                    String avatarUrl = obj.getString("avatar");
                    String authorName = obj.getString("nickname");
                    JSONArray videos = obj.getJSONArray("video_list");
                    if (videos == null) return;
                    for (int i = 0; i < videos.size(); i++) {
                        JSONObject j = videos.getJSONObject(i);
                        VideoItem item = new VideoItem();
                        item.setId(j.getString("share_url"));
                        item.setTitle(j.getString("title"));
                        item.setUrl(j.getString("share_url"));
                        item.setThumbUrl(j.getString("item_cover"));
                        item.setAvatarUrl(avatarUrl);
                        item.setAuthorName(authorName);
                        // Without an avatar URL, keep the stored local avatar or pick a random one
                        if (item.getAvatarUrl() == null || item.getAvatarUrl().length() <= 0) {
                            // Looked up by share_url, so a video's placeholder avatar stays fixed
                            // across refreshes; only a first sighting draws a random one.
                            VideoItem db = queryItem(item);
                            if (db != null && db.getAvatarIndex() != null) {
                                item.setAvatarIndex(db.getAvatarIndex());
                            } else {
                                item.setAvatarIndex(AvatarManager.randomAvatarIndex());
                            }
                        }
                        list.add(item);
                    }
                },
                callback);
    }

    /**
     * Reads channels.json from assets and upserts each channel; because addItem keeps stored
     * flags, the asset's is_collected only applies to channels not yet stored, while name and
     * is_news always overwrite.
     */
    public void loadChannels() {
        loadFromLocal("LoadChannels",
                "channels.json",
                "",
                (list, obj) -> {
                    final ChannelItem item = new ChannelItem();
                    item.setId(obj.getString("id"));
                    item.setName(obj.getString("name"));
                    item.setEnName(obj.getString("en_name"));
                    item.setIsNews(obj.getBoolean("is_news"));
                    item.setIsCollected(obj.getBoolean("is_collected"));
                    list.add(item);
                },
                null);
    }

    /**
     * The string id sorts lexicographically, so an id of "10" comes before "9".
     */
    public List<ChannelItem> queryChannels(boolean isNews) {
        RealmResults<ChannelItem> ret = realm.where(ChannelItem.class)
                .equalTo("isNews", isNews)
                .sort("id")
                .findAll();
        return realm.copyFromRealm(ret);
    }

    /**
     * Channels whose isCollected is null are left out.
     */
    public List<ChannelItem> querySelectedChannels(boolean isNews) {
        RealmResults<ChannelItem> ret = realm.where(ChannelItem.class)
                .equalTo("isNews", isNews)
                .equalTo("isCollected", true)
                .sort("id")
                .findAll();
        return realm.copyFromRealm(ret);
    }

    <T extends RealmObject> void loadFromNet(Activity activity, String tag, String url, String type,
                                             LoadData<T> loadData, JsonCallback<T> callback) {
        // type is appended by plain concatenation without encoding, so the base url must end with
        // the query parameter it fills.
        Log.d(tag, "loadFromNet: " + type);
        OkHttpClient okClient = new OkHttpClient();
        Request.Builder reqBuild = new Request.Builder();
        Request request = reqBuild.url(url + type).build();
        okClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(tag, "onFailure: " + e);
                activity.runOnUiThread(() -> callback.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                // string() blocks and consumes the body, so it is read here on OkHttp's worker
                // thread.
                String responseText = response.body().string();
                activity.runOnUiThread(() -> {
                    try {
                        processResponse(tag, responseText, loadData, callback);
                        // Runs after onSuccess, and still runs when processResponse has swallowed
                        // a parse error.
                        callback.onResponse(call, response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    <T extends RealmObject> void loadFromLocal(String tag, String file, String category,
                                               LoadData<T> loadData, JsonCallback<T> callback) {
        Log.d(tag, "loadVideosFromLocal: " + category);
        StringBuilder build = new StringBuilder();
        String line;
        AssetManager am = context.getAssets();
        // Lines are joined without separators, which JSON tolerates; a read failure is only
        // printed, and whatever text was read is still parsed.
        try (BufferedReader buff = new BufferedReader(new InputStreamReader(am.open(file)))) {
            while ((line = buff.readLine()) != null) {
                build.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String responseText = build.toString();
        processResponse(tag, responseText, loadData, callback);
    }

    <T extends RealmObject> void processResponse(String tag, String responseText,
                                                 LoadData<T> loadData, JsonCallback<T> callback) {
        // Any exception from parsing, mapping, saving or onSuccess itself is logged and swallowed,
        // so a bad response gets no onSuccess and no onFailure.
        Log.d(tag, "onResponse: " + responseText);
        try {
            JSONObject jsObj = JSON.parseObject(responseText);
            // "result" is either the item array itself or an object holding it under "data"
            Object res = jsObj.get("result");
            List<T> list = null;
            if (res instanceof JSONArray) {
                list = loadFromJson(loadData, (JSONArray)res);
            } else if (res instanceof JSONObject) {
                JSONArray data = ((JSONObject)res).getJSONArray("data");
                list = loadFromJson(loadData, data);
            }
            // A missing result, or one of another type, gives an empty list.
            if (list == null) {
                list = new ArrayList<>();
            }

            if (callback != null) {
                callback.onSuccess(list);
            }
        } catch (Exception e) {
            Log.d(tag, "onError: " + e);
            e.printStackTrace();
        }
    }

    <T extends RealmObject> List<T> loadFromJson(LoadData<T> loadData, JSONArray data) {
        // Feed order is discarded: items are shuffled, then each is upserted in its own
        // transaction through addItem, and onSuccess receives this shuffled list.
        List<T> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            loadData.load(list, data.getJSONObject(i));
        }
        Collections.shuffle(list);
        for (T item : list) {
            addItem(item);
        }
        return list;
    }

    /**
     * The item must implement CollectibleItem or the cast throws; its runtime class picks the
     * table searched by id. Returns a detached copy, or null when absent.
     */
    public <T extends RealmObject> T queryItem(T item) {
        CollectibleItem collectible = (CollectibleItem) item;
        Class<T> recordClass = (Class<T>) item.getClass();
        T db = realm.where(recordClass).equalTo("id", collectible.getId()).findFirst();
        if (db == null) return null;
        return realm.copyFromRealm(db);
    }

    public <T extends RealmObject> List<T> queryItems(Class<T> recordClass) {
        RealmResults<T> ret = realm.where(recordClass).findAll();
        return realm.copyFromRealm(ret);
    }

    /**
     * False and null flags are excluded; copies are detached, so edits persist only through
     * setCollected or updateItem.
     */
    public <T extends RealmObject> List<T> queryCollectedItems(Class<T> recordClass) {
        RealmResults<T> ret = realm.where(recordClass)
                .equalTo("isCollected", true)
                .findAll();
        return realm.copyFromRealm(ret);
    }

    public <T extends RealmObject> List<T> queryVisitedItems(Class<T> recordClass) {
        RealmResults<T> ret = realm.where(recordClass)
                .equalTo("isVisited", true)
                .findAll();
        return realm.copyFromRealm(ret);
    }

    /**
     * Copies stored visited and collected flags onto the incoming item before the upsert, so a
     * refreshed entry keeps the user's marks while other fields take new values.
     */
    public <T extends RealmObject> void addItem(T item) {
        CollectibleItem collectible = (CollectibleItem) item;
        CollectibleItem db = (CollectibleItem) queryItem(item);
        if (db != null) {
            collectible.setIsCollected(db.getIsCollected());
            collectible.setIsVisited(db.getIsVisited());
        }
        updateItem(item);
    }

    /**
     * Upserts the whole item, so any other field changed on the object is saved too.
     */
    public <T extends RealmObject> void setVisited(T item, boolean visited) {
        ((CollectibleItem) item).setIsVisited(visited);
        updateItem(item);
    }

    public <T extends RealmObject> void setCollected(T item, boolean collected) {
        ((CollectibleItem) item).setIsCollected(collected);
        updateItem(item);
    }

    /**
     * copyToRealmOrUpdate inserts or replaces the row with the same primary key, writing every
     * field, nulls included.
     */
    public <T extends RealmObject> void updateItem(T item) {
        realm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(item);
        });
    }


    /**
     * Only creates the default user, with a random avatar and nickname, when none exists; an
     * existing record is written back unchanged.
     */
    public void initUserInfo() {
        UserInfo info = getUserInfo();
        if (info == null) {
            info = new UserInfo();
            info.setId(DefaultID);
            info.setAvatarIndex(AvatarManager.randomAvatarIndex());
            info.setNickName(AvatarManager.randomNickname());
        }
        final UserInfo userInfo = info;
        realm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(userInfo);
        });
    }

    /**
     * Returns the live managed object, not a copy, so changing it needs a transaction; null when
     * absent.
     */
    public UserInfo getUserInfo(int id) {
        return realm.where(UserInfo.class).equalTo("id", id).findFirst();
    }

    public UserInfo getUserInfo() {
        return getUserInfo(DefaultID);
    }

    /**
     * Null for a null or never-denied permission; otherwise a detached copy holding the last
     * denial time in epoch milliseconds.
     */
    public Permissions queryDeniedPermission(String permission) {
        if (permission == null) return null;
        Permissions permissions = realm.where(Permissions.class).equalTo("permission", permission).findFirst();
        if (permissions == null) return null;
        return realm.copyFromRealm(permissions);
    }

    public void addDeniedPermission(String permission) {
        // Upserts by permission, so a repeat denial replaces the stored time instead of adding a
        // row.
        Permissions permissions = new Permissions(permission, new Date().getTime());
        realm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(permissions);
        });
    }

    public void updateDeniedPermission(String permission) {
        addDeniedPermission(permission);
    }

    public void deleteDeniedPermission(String permission) {
        // Deleting a permission that was never stored finds nothing and does nothing.
        RealmResults<Permissions> permissions = realm.where(Permissions.class).equalTo("permission", permission).findAll();
        realm.executeTransaction(realm -> {
            permissions.deleteAllFromRealm();
        });
    }

}
