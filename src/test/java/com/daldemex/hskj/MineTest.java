/*
 * Checks the Mine tab against stored data: the user's name and avatar, the buttons that open the
 * about, privacy, agreement and feedback pages, and the collection and read counts with the lists
 * behind them. openMine switches the bottom bar and idles the looper before reading the nav host's
 * current fragment. The second test runs against FeedServer and waits until both video and news
 * items are stored. It then marks one news item collected and one video visited directly in
 * DataManager, and follows both Mine entries into their activities.
 */
package com.daldemex.hskj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.hskj.common.data.AvatarManager;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.NewsItem;
import com.daldemex.hskj.common.data.UserInfo;
import com.daldemex.hskj.common.data.VideoItem;
import com.daldemex.hskj.ui.activity.AboutUsActivity;
import com.daldemex.hskj.ui.activity.FeedbackActivity;
import com.daldemex.hskj.ui.activity.MainActivity;
import com.daldemex.hskj.ui.activity.MyCollectionActivity;
import com.daldemex.hskj.ui.activity.PrivacyAgreementActivity;
import com.daldemex.hskj.ui.activity.ReadRecordActivity;
import com.daldemex.hskj.ui.activity.UserAgreementActivity;
import com.daldemex.hskj.ui.fragment.MineFragment;

import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Meant for an activity from startAndAgree, where the bar is shown. It returns whatever
     * fragment the nav host has as primary, cast to the caller's type.
     */
    private static MineFragment openMine(ActivityController<MainActivity> controller) {
        controller.get().vb.navView.setSelectedItemId(R.id.navigation_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return TestApp.currentTab(controller.get());
    }

    @Test
    public void mineShowsTheUserAndItsButtonsOpenTheirPages() {
        MineFragment mine = openMine(TestApp.startAndAgree());
        UserInfo user = DataManager.get().getUserInfo();
        assertEquals(user.getNickName(), mine.vb.userName.getText().toString());
        // The avatar is matched by the resource id that the Robolectric shadow records when a
        // drawable is made from a resource.
        assertEquals(AvatarManager.getAvatarResId(mine.getContext(), user.getAvatarIndex()),
                shadowOf(mine.vb.avatar.getDrawable()).getCreatedFromResId());

        // buttons and pages are parallel arrays. Each click must start exactly the activity at the
        // same index, taken in order from the application's queue of started intents.
        View[] buttons = {mine.vb.aboutUs, mine.vb.privacyPolicy, mine.vb.serviceRegulations, mine.vb.helpAndFeedback};
        Class<?>[] pages = {AboutUsActivity.class, PrivacyAgreementActivity.class, UserAgreementActivity.class, FeedbackActivity.class};
        for (int i = 0; i < pages.length; i++) {
            buttons[i].performClick();
            assertEquals(pages[i].getName(), TestApp.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void collectedNewsAndReadVideosAreCountedAndListed() throws Exception {
        FeedServer server = TestApp.startFeed();
        try {
            ActivityController<MainActivity> controller = TestApp.startAndAgree();
            controller.get().vb.navView.setSelectedItemId(R.id.navigation_video);
            // Selecting Video starts its loads. waitFor alternates looper idling with real sleeps
            // until the answers are stored.
            TestApp.waitFor(() -> !DataManager.get().queryItems(VideoItem.class).isEmpty()
                    && !DataManager.get().queryItems(NewsItem.class).isEmpty());
            NewsItem news = DataManager.get().queryItems(NewsItem.class).get(0);
            // The flags are set straight in the store before Mine is opened, so Mine's first read
            // gives a count of exactly one each.
            DataManager.get().setCollected(news, true);
            VideoItem video = DataManager.get().queryItems(VideoItem.class).get(0);
            DataManager.get().setVisited(video, true);

            MineFragment mine = openMine(controller);
            assertEquals("1", mine.vb.collectionCount.getText().toString());
            assertEquals("1", mine.vb.readRecordCount.getText().toString());

            mine.vb.myCollection.performClick();
            Intent intent = TestApp.nextStarted();
            assertEquals(MyCollectionActivity.class.getName(), intent.getComponent().getClassName());
            // Robolectric only records the start, so the intent is replayed into a real activity
            // build to see the list.
            RecyclerView collected = Robolectric.buildActivity(MyCollectionActivity.class, intent).setup().get()
                    .viewBinding.myCollectionList;
            // Rows can appear only after later looper passes, so wait until position 0 has a view
            // holder.
            TestApp.waitFor(() -> collected.findViewHolderForAdapterPosition(0) != null);
            assertEquals(1, collected.getAdapter().getItemCount());
            // A news row shows title2 in its layout for three or more thumbnails and title1
            // otherwise. The same test on getThumbnailPics picks the view to read.
            TextView title = collected.findViewHolderForAdapterPosition(0).itemView.findViewById(
                    news.getThumbnailPics().size() >= 3 ? R.id.title2 : R.id.title1);
            assertEquals(news.getTitle(), title.getText().toString());

            mine.vb.readRecord.performClick();
            intent = TestApp.nextStarted();
            assertEquals(ReadRecordActivity.class.getName(), intent.getComponent().getClassName());
            RecyclerView read = Robolectric.buildActivity(ReadRecordActivity.class, intent).setup().get()
                    .viewBinding.readRecordList;
            TestApp.waitFor(() -> read.findViewHolderForAdapterPosition(0) != null);
            assertEquals(1, read.getAdapter().getItemCount());
            title = read.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
            assertEquals(video.getTitle(), title.getText().toString());

            // Collecting from the list is stored, and Mine counts it on its next resume.
            collected.findViewHolderForAdapterPosition(0).itemView.findViewById(
                    news.getThumbnailPics().size() >= 3 ? R.id.collect2 : R.id.collect1).performClick();
            // Nothing touched mine directly, so the drop from 1 to 0 can only come from the stored
            // flag being read again on resume.
            controller.pause().resume();
            assertEquals("0", mine.vb.collectionCount.getText().toString());
        } finally {
            // Stopped even when an assertion fails, so the next test can start its own server.
            server.stop();
        }
    }
}
