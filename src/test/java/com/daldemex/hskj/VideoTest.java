/*
 * Tests the Video tab against FeedServer's sample: its channel tabs, author avatars, collecting
 * and opening a video, late answers after a channel is dropped, rebuilding after recreation, and
 * choosing video channels. start() selects the Video item on an agreed MainActivity and keeps its
 * fragment, and stop() ends the server. Rows are found by author name among the first page's three
 * bound rows. stored maps a row back to the DataManager item with the same title, so assertions
 * check the stored state behind what is shown.
 */
package com.daldemex.hskj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.hskj.common.data.AvatarManager;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.VideoItem;
import com.daldemex.hskj.ui.activity.ChannelsSelectingActivity;
import com.daldemex.hskj.ui.activity.MainActivity;
import com.daldemex.hskj.ui.activity.WebpageActivity;
import com.daldemex.hskj.ui.fragment.VideoFragment;

import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private FeedServer server;
    private ActivityController<MainActivity> controller;
    private VideoFragment video;

    @Before
    public void start() throws Exception {
        server = TestApp.startFeed();
        controller = TestApp.startAndAgree();
        controller.get().vb.navView.setSelectedItemId(R.id.navigation_video);
        shadowOf(Looper.getMainLooper()).idle();
        video = TestApp.currentTab(controller.get());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The list must have its three rows bound first. The test fails if none of them shows this
     * author.
     */
    private View hotRow(String author) {
        RecyclerView list = TestApp.pageList(video.vb.viewpager, 0, R.id.videos_list, 3);
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.author_name)).getText().toString().equals(author)) return row;
        }
        throw new AssertionError("no row of " + author);
    }

    /**
     * Matches on the title text, and get() throws when no stored video has that title.
     */
    private static VideoItem stored(View row) {
        String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
        return DataManager.get().queryItems(VideoItem.class).stream()
                .filter(v -> v.getTitle().equals(title)).findFirst().get();
    }

    @Test
    public void videoTabsShowTheFeedWithTheAuthorsAvatar() {
        // Two video channels are selected with this sample: 热门 first, then 美食.
        assertEquals(2, video.vb.tabs.getTabCount());
        assertEquals("热门", video.vb.tabs.getTabAt(0).getText().toString());
        assertEquals("美食", video.vb.tabs.getTabAt(1).getText().toString());

        assertFalse(stored(hotRow("城市漫游者")).getAvatarUrl().isEmpty());
        // The feed gives this author an empty avatar url, so the row shows a local drawable picked
        // by avatarIndex. A resource id of 0 would mean no drawable was found.
        VideoItem noAvatar = stored(hotRow("小明的日常"));
        assertEquals("", noAvatar.getAvatarUrl());
        int avatar = AvatarManager.getAvatarResId(controller.get(), noAvatar.getAvatarIndex());
        assertTrue(avatar != 0);
        ImageView shown = hotRow("小明的日常").findViewById(R.id.avatar);
        assertEquals(avatar, shadowOf(shown.getDrawable()).getCreatedFromResId());

        // A reload keeps the stored local avatar of an author that has none in the feed.
        controller.pause().resume();
        // The index is compared after the reload, so a new index drawn for this author would show
        // up as a mismatch.
        assertEquals(noAvatar.getAvatarIndex(), stored(hotRow("小明的日常")).getAvatarIndex());
    }

    @Test
    public void collectAndOpenAVideo() {
        View row = hotRow("小明的日常");
        // One click stores isCollected and swaps the icon, which is then matched by its resource
        // id.
        row.findViewById(R.id.collect).performClick();
        ImageView collect = row.findViewById(R.id.collect);
        assertEquals(R.drawable.collected, shadowOf(collect.getDrawable()).getCreatedFromResId());
        assertTrue(stored(row).getIsCollected());

        // The row click stores the visit and starts WebpageActivity with the stored item's url.
        row.performClick();
        assertTrue(stored(row).getIsVisited());
        Intent intent = TestApp.nextStarted();
        assertEquals(WebpageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(stored(row).getUrl(), intent.getStringExtra("url"));
    }

    @Test
    public void lateAnswersOfADroppedChannelLeaveTheNewPageAlone() {
        // The held-back answers keep both channels' loads pending across the next pause and
        // resume.
        server.delay(200);
        controller.pause().resume(); // both channels' loads are in flight
        // Unselecting the first selected video channel, 热门, leaves 美食 as page 0.
        DataManager.get().setCollected(DataManager.get().querySelectedChannels(false).get(0), false);
        controller.pause().resume(); // only 美食 is left; the earlier answers land after this
        RecyclerView list = TestApp.pageList(video.vb.viewpager, 0, R.id.videos_list, 3);
        for (int i = 0; i < 3; i++) {
            String author = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.author_name)).getText().toString();
            // Each author must come from 美食's items. A late 热门 answer landing here would bring its
            // own authors.
            assertTrue(author, List.of("厨房里的老王", "吃货小分队").contains(author));
        }
    }

    @Test
    public void pagesComeBackWhenTheActivityIsRecreated() {
        // recreate destroys and rebuilds the activity, so the fragment is fetched again, since the
        // old reference belongs to the destroyed one.
        controller.recreate();
        video = TestApp.currentTab(controller.get());
        assertEquals(2, video.vb.tabs.getTabCount());
        // pageList itself is the check, failing unless page 0 binds three rows again.
        TestApp.pageList(video.vb.viewpager, 0, R.id.videos_list, 3);
    }

    @Test
    public void channelIconChoosesVideoChannels() {
        video.vb.channel.performClick();
        Intent intent = TestApp.nextStarted();
        // The default of true means a missing extra would fail, so the video side passes IS_NEWS
        // set to false.
        assertFalse(intent.getBooleanExtra(ChannelsSelectingActivity.IS_NEWS, true));
        ChannelsSelectingActivity selecting = Robolectric.buildActivity(ChannelsSelectingActivity.class, intent).setup().get();
        // Two selected and three unselected video channels. Tapping the first unselected one
        // selects it and stores it.
        assertEquals(2, selecting.vb.collectedChannel.getAdapter().getItemCount());
        assertEquals(3, selecting.vb.addedChannel.getAdapter().getItemCount());
        TestApp.waitFor(() -> selecting.vb.addedChannel.findViewHolderForAdapterPosition(0) != null);
        selecting.vb.addedChannel.findViewHolderForAdapterPosition(0).itemView.performClick();

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After resume the tabs grow to three, and 旅行 must be among the stored video channels.
        assertEquals(3, video.vb.tabs.getTabCount());
        assertNotNull(DataManager.get().querySelectedChannels(false).stream()
                .filter(c -> c.getName().equals("旅行")).findFirst().orElse(null));
    }
}
