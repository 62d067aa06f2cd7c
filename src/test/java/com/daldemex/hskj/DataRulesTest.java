/*
 * Checks two DataManager rules under Robolectric. What one start stores is read back after a new
 * init, and PermissionsManager asks for a denied permission only once, then drops its record once
 * the permission is granted.
 */
package com.daldemex.hskj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.daldemex.hskj.common.data.ChannelItem;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.NewsItem;
import com.daldemex.hskj.common.data.UserInfo;
import com.daldemex.hskj.common.utils.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void aNewStartReadsWhatTheLastOneStored() {
        // get() is usable here because Robolectric has already run the Application's onCreate,
        // which calls DataManager.init.
        DataManager first = DataManager.get();
        UserInfo user = first.getUserInfo();
        String nickName = user.getNickName();
        Integer avatar = user.getAvatarIndex();
        // Deselects the first selected channel, so that the reload can show whether the stored
        // choice survives.
        ChannelItem top = first.querySelectedChannels(true).get(0);
        first.setCollected(top, false);
        NewsItem news = new NewsItem();
        news.setId("n1");
        news.setTitle("标题");
        first.addItem(news);
        first.setCollected(news, true);

        // Calling init again on the same Application acts as a new start, which must read back the
        // stored user, channels and items.
        DataManager.init(RuntimeEnvironment.getApplication());
        DataManager next = DataManager.get();
        assertEquals(nickName, next.getUserInfo().getNickName());
        assertEquals(avatar, next.getUserInfo().getAvatarIndex());
        // The asset selects this channel, but the stored choice wins.
        assertFalse(next.querySelectedChannels(true).stream().anyMatch(c -> c.getId().equals(top.getId())));
        // Seventeen channels in total, split between selected and unselected, shows that the
        // reload neither copied nor dropped any.
        assertEquals(17, next.queryChannels(true).size() + next.queryChannels(false).size());

        // A refetch of the item keeps the stored flag.
        NewsItem refetched = new NewsItem();
        refetched.setId("n1");
        refetched.setTitle("新标题");
        next.addItem(refetched);
        List<NewsItem> collected = next.queryCollectedItems(NewsItem.class);
        // One collected item with the new title means addItem replaced the row keyed n1 rather
        // than adding a second row.
        assertEquals(1, collected.size());
        assertEquals("新标题", collected.get(0).getTitle());
    }

    @Test
    public void aDeniedPermissionIsAskedOnceAndAGrantedOneHasNoRecord() {
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PermissionUtils.PermissionsManager(activity).requestPermissions(storage);
        // The first request reaches Android and leaves a denied record behind.
        assertEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(DataManager.get().queryDeniedPermission(storage));

        Activity again = Robolectric.buildActivity(Activity.class).setup().get();
        new PermissionUtils.PermissionsManager(again).requestPermissions(storage);
        // A second activity asks for nothing, since the record from the first request still
        // exists.
        assertNull(shadowOf(again).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Once the permission is granted, the same call deletes the record and makes no request,
        // because nothing is left to ask for.
        new PermissionUtils.PermissionsManager(again).requestPermissions(storage);
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertNull(DataManager.get().queryDeniedPermission(storage));
        assertTrue(DataManager.get().queryItems(com.daldemex.hskj.common.data.Permissions.class).isEmpty());
    }
}
