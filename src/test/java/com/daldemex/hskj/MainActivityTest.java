/*
 * Drives MainActivity under Robolectric through the first-run prompt, the exit on refusal, the
 * links in the prompt text and the bottom navigation. Each test builds the activity itself or
 * through TestApp.startAndAgree, then works its views through the vb binding. The main looper only
 * moves when the test idles it, so timed work such as the cover runs only when the test advances
 * the clock that far. Started activities are read back from the application shadow through
 * TestApp.nextStarted.
 */
package com.daldemex.hskj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.ui.view.CustomUrlSpan;
import com.daldemex.hskj.ui.activity.MainActivity;
import com.daldemex.hskj.ui.activity.WebpageActivity;
import com.daldemex.hskj.ui.fragment.HomeFragment;
import com.daldemex.hskj.ui.fragment.LifeFragment;
import com.daldemex.hskj.ui.fragment.MineFragment;
import com.daldemex.hskj.ui.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void agreeHidesThePromptAsksForStorageAndShowsTheBarAfterTheCover() {
        // setup() runs the activity through create, start, resume and visible, with no agree file
        // yet in this test's files dir, so the prompt shows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.vb.promptLayer.getVisibility());

        activity.vb.agree.performClick();
        assertEquals(View.GONE, activity.vb.promptLayer.getVisibility());
        // Agreement is kept as a file named agree in the files dir, and the second activity built
        // at the end of this test relies on it to skip the prompt.
        assertTrue(new File(activity.getFilesDir(), "agree").exists());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Agreeing also leaves an entry that DataManager.queryDeniedPermission returns for the
        // storage permission.
        assertNotNull(DataManager.get().queryDeniedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // The two idles bracket the cover's timing. At 2900 ms it still shows, and after 100 ms
        // more, 3000 in all, it is gone and the bar appears, which is why startAndAgree idles for
        // three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, activity.vb.cover.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, activity.vb.cover.getVisibility());
        assertEquals(View.VISIBLE, activity.vb.navView.getVisibility());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, second.vb.promptLayer.getVisibility());
    }

    @Test
    @SuppressWarnings("removal")
    public void disagreeEndsTheProcess() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // System.exit first asks the installed SecurityManager's checkExit. Replacing the manager
        // lets the test record the code and throw, so the JVM running the tests does not stop.
        SecurityManager previous = System.getSecurityManager();
        // A one-slot array, because the anonymous class can only write through a captured
        // reference. -1 means exit was never called.
        int[] status = {-1};
        // checkPermission is left empty so installing this manager, and any other check during the
        // click, passes. Only exit is intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            activity.vb.disagree.performClick();
        } catch (SecurityException expected) {
            // the process would have ended here
        } finally {
            // Restored in finally so a failing click cannot leave later tests with exit blocked.
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
    }

    @Test
    public void promptLinksOpenTheWebpage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spanned tips = (Spanned) activity.vb.promptTips.getText();
        // The prompt text must carry exactly two CustomUrlSpan links and no plain URLSpan, whose
        // own click would start a view intent instead of the app's handler.
        CustomUrlSpan[] links = tips.getSpans(0, tips.length(), CustomUrlSpan.class);
        assertEquals(2, links.length);
        assertEquals(0, tips.getSpans(0, tips.length(), URLSpan.class).length);

        // The second link must start WebpageActivity with an http url extra.
        links[1].onClick(activity.vb.promptTips);
        Intent intent = TestApp.nextStarted();
        assertEquals(WebpageActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").startsWith("http://"));
    }

    @Test
    public void bottomBarSwitchesTheFourTabs() {
        // Each bar item in turn must make the nav host show the matching fragment. Idling lets the
        // navigation commit before it is read.
        MainActivity activity = TestApp.startAndAgree().get();
        assertTrue(TestApp.currentTab(activity) instanceof HomeFragment);
        int[] tabs = {R.id.navigation_video, R.id.navigation_life, R.id.navigation_mine, R.id.navigation_home};
        Class<?>[] screens = {VideoFragment.class, LifeFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.vb.navView.setSelectedItemId(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i].isInstance(TestApp.currentTab(activity)));
        }
        // Back from another tab makes Home's view again while the fragment lives on.
        HomeFragment home = TestApp.currentTab(activity);
        activity.vb.navView.setSelectedItemId(R.id.navigation_video);
        shadowOf(Looper.getMainLooper()).idle();
        // Back pops Video. The comparison is by instance, so a freshly made HomeFragment would
        // fail, and the tab count shows its view was rebuilt with four channels.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home, TestApp.currentTab(activity));
        assertEquals(4, home.vb.tabs.getTabCount());
    }
}
