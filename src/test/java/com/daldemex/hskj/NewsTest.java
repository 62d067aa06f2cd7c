/*
 * Exercises the Home tab's news pages against FeedServer's sample feed: channel tabs, the two row
 * styles, collecting, opening an item, late answers after the channel set changes, and channel
 * selection. start() brings up the server and an agreed MainActivity whose first tab is Home, and
 * stop() ends the server after each test. Rows are read once TestApp.pageList finds the page's
 * list holding exactly three bound rows. Pausing and resuming the controller reloads the channels,
 * which several tests use to see stored changes come back.
 */
package com.daldemex.hskj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.hskj.common.data.ChannelItem;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.NewsItem;
import com.daldemex.hskj.ui.activity.ChannelsSelectingActivity;
import com.daldemex.hskj.ui.activity.MainActivity;
import com.daldemex.hskj.ui.activity.WebpageActivity;
import com.daldemex.hskj.ui.fragment.HomeFragment;

import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private FeedServer server;
    private ActivityController<MainActivity> controller;
    /**
     * Set fresh by start() for each test, so it is the Home fragment of that test's activity.
     */
    private HomeFragment home;

    @Before
    public void start() throws Exception {
        server = TestApp.startFeed();
        controller = TestApp.startAndAgree();
        home = TestApp.currentTab(controller.get());
    }

    @After
    public void stop() {
        server.stop();
    }

    private RecyclerView topNews() {
        // Page 0 of Home's pager, the first selected channel, once its three rows are bound.
        return TestApp.pageList(home.vb.viewpager, 0, R.id.news_list, 3);
    }

    private static int icon(View row, int id) {
        // Icons are compared by the resource id Robolectric noted when the drawable was created,
        // so a row can be matched against R.drawable.collected or uncollected.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeHasATabPerSelectedChannelListingItsNewsInBothStyles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.vb.tabs.getTabCount(); i++) titles.add(home.vb.tabs.getTabAt(i).getText().toString());
        // The tab titles must equal this list, order included.
        assertEquals(List.of("头条", "社会", "国内", "科技"), titles);

        RecyclerView list = topNews();
        int threePictures = 0;
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row shows one of two layouts. style2 visible must mean style1 gone and the
            // reverse, which the next assert checks for every one of the three rows.
            boolean style2 = row.findViewById(R.id.style2).getVisibility() == View.VISIBLE;
            assertEquals(style2, row.findViewById(R.id.style1).getVisibility() == View.GONE);
            if (style2) {
                threePictures++;
                assertEquals("全国多地迎来降温降雪天气 出行请注意安全", ((TextView) row.findViewById(R.id.title2)).getText().toString());
            }
        }
        // Exactly one of the three top rows uses the three-picture layout.
        assertEquals(1, threePictures);
    }

    /** Titles of the rows of the Home's first tab whose collect icon shows collected. */
    private List<String> collectedRows() {
        // Only title1 and collect1 are read, which works for both layouts because a click sets the
        // icon in both, as the toggle test checks.
        RecyclerView list = topNews();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (icon(row, R.id.collect1) == R.drawable.collected) {
                titles.add(((TextView) row.findViewById(R.id.title1)).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void collectTogglesAndIsKeptOverAReload() {
        View row = topNews().findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) row.findViewById(R.id.title1)).getText().toString();
        // One click stores the item as collected and sets the icon in both layouts of the row.
        row.findViewById(R.id.collect1).performClick();
        assertEquals(R.drawable.collected, icon(row, R.id.collect1));
        assertEquals(R.drawable.collected, icon(row, R.id.collect2));
        assertEquals(title, DataManager.get().queryCollectedItems(NewsItem.class).get(0).getTitle());

        controller.pause().resume(); // reloads every channel from the feed
        // The reload rebuilds the rows. Waiting until exactly this one title shows collected
        // proves the flag was kept through the new feed data.
        TestApp.waitFor(() -> collectedRows().equals(List.of(title)));

        row = topNews().findViewHolderForAdapterPosition(0).itemView;
        // After the reload, row 0 may hold a different item, so the outcome depends on its icon
        // now. If it was collected, the click clears it and 0 stay stored. Otherwise a second item
        // is collected and 2 are stored.
        boolean wasCollected = icon(row, R.id.collect1) == R.drawable.collected;
        row.findViewById(R.id.collect1).performClick();
        assertEquals(wasCollected ? R.drawable.uncollected : R.drawable.collected, icon(row, R.id.collect1));
        assertEquals(wasCollected ? 0 : 2, DataManager.get().queryCollectedItems(NewsItem.class).size());
    }

    @Test
    public void tapMarksTheItemVisitedAndOpensItsUrl() {
        // A click on the row itself, not a child view, must mark exactly one item visited and open
        // that item's url.
        topNews().findViewHolderForAdapterPosition(0).itemView.performClick();
        List<NewsItem> visited = DataManager.get().queryVisitedItems(NewsItem.class);
        assertEquals(1, visited.size());
        Intent intent = TestApp.nextStarted();
        assertEquals(WebpageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(visited.get(0).getUrl(), intent.getStringExtra("url"));
    }

    @Test
    public void aNewsItemWithoutPicturesIsListedInStyle1() {
        // Page 2 lies beyond the pager's default offscreen limit of one page, so it is made
        // current before its list is read.
        home.vb.viewpager.setCurrentItem(2);
        RecyclerView list = TestApp.pageList(home.vb.viewpager, 2, R.id.news_list, 3);
        List<String> style1 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row.findViewById(R.id.style1).getVisibility() == View.VISIBLE) {
                style1.add(((TextView) row.findViewById(R.id.title1)).getText().toString());
            }
        }
        assertTrue(style1.contains("冬季供暖全面启动 居民家中暖意融融"));
    }

    @Test
    public void lateAnswersOfDroppedChannelsLeaveTheNewPagesAlone() {
        // server.delay holds back the answers, so the loads from the first resume are still
        // pending when the second resume swaps the channel set.
        server.delay(200);
        controller.pause().resume(); // the four channels' loads are in flight
        // Unselecting the first three of the four selected channels leaves only 科技. setCollected
        // on a channel is how its selection is stored.
        for (ChannelItem channel : DataManager.get().querySelectedChannels(true).subList(0, 3)) {
            DataManager.get().setCollected(channel, false);
        }
        controller.pause().resume(); // only 科技 is left; the earlier answers land after this
        // A single tab shows the pages were rebuilt for the new set before the held-back answers
        // arrived.
        assertEquals(1, home.vb.tabs.getTabCount());
        RecyclerView list = TestApp.pageList(home.vb.viewpager, 0, R.id.news_list, 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title1)).getText().toString());
        }
        // Page 0 must list this channel's own titles. An answer for a dropped channel landing here
        // would replace them.
        assertTrue(titles.containsAll(List.of("国产大飞机完成新一轮试飞", "新型储能电站并网发电", "量子通信网络再添新节点")));
    }

    @Test
    public void chosenChannelsAreStoredAndTheTabsFollow() {
        // The channel icon starts ChannelsSelectingActivity without an IS_NEWS extra on the news
        // side. The video test sees it set to false.
        home.vb.channel.performClick();
        Intent intent = TestApp.nextStarted();
        assertFalse(intent.hasExtra(ChannelsSelectingActivity.IS_NEWS));
        ChannelsSelectingActivity selecting = Robolectric.buildActivity(ChannelsSelectingActivity.class, intent).setup().get();
        RecyclerView added = selecting.vb.addedChannel;
        RecyclerView collected = selecting.vb.collectedChannel;
        // addedChannel lists the unselected channels, eight at the start, and collectedChannel
        // lists the selected ones.
        assertEquals(8, added.getAdapter().getItemCount());

        // A tap on an unselected channel selects it and stores it at once.
        TestApp.waitFor(() -> added.findViewHolderForAdapterPosition(0) != null);
        added.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(5, DataManager.get().querySelectedChannels(true).size());

        // In edit mode a delete moves a channel out, stored only on "完成".
        selecting.vb.editedButton.performClick();
        assertEquals("完成", selecting.vb.editedText.getText().toString());
        TestApp.waitFor(() -> collected.findViewHolderForAdapterPosition(0) != null);
        View delete = collected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edited_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(4, selecting.vb.collectedChannel.getAdapter().getItemCount());
        assertEquals(5, DataManager.get().querySelectedChannels(true).size());
        // The second press leaves edit mode and saves, bringing the stored selection from 5 to 4.
        selecting.vb.editedButton.performClick();
        assertEquals("编辑", selecting.vb.editedText.getText().toString());
        List<ChannelItem> selected = DataManager.get().querySelectedChannels(true);
        assertEquals(4, selected.size());

        // Home reads the stored selection on resume, and the tabs must follow it name by name in
        // the same order.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, home.vb.tabs.getTabCount());
        for (int i = 0; i < selected.size(); i++) {
            assertEquals(selected.get(i).getName(), home.vb.tabs.getTabAt(i).getText().toString());
        }
        assertTrue(selected.stream().anyMatch(c -> c.getName().equals("国际")));
    }
}
