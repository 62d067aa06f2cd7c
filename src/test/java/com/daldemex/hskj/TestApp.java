/*
 * Shared setup for the Robolectric tests. It starts the feed server, brings MainActivity past the
 * prompt and cover, waits for asynchronous results, and reads the current tab, pager pages and
 * started intents. startAndAgree must run before any helper that expects the bottom bar or a tab.
 * waitFor is the only helper that both advances the main looper and lets real time pass, which the
 * feed answers need in order to arrive.
 */
package com.daldemex.hskj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldemex.hskj.ui.activity.MainActivity;

import feedserver.FeedServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android does, against the feed server stand-in with its sample data.
 */
final class TestApp {
    private TestApp() {}

    static FeedServer startFeed() throws IOException {
        // The path is relative, so tests must run from the project directory. Callers stop the
        // returned server themselves, in a finally block or an @After method.
        FeedServer server = new FeedServer(new File("stubs/feed-sample.json"));
        server.useInApp();
        return server;
    }

    /** The launcher activity after the user agreed and the cover ended. */
    static ActivityController<MainActivity> startAndAgree() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().vb.agree.performClick();
        // Three seconds covers the cover's 3000 ms, so the bottom bar is showing on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return controller;
    }

    /** Runs the main looper, while the feed answers arrive, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Up to 250 rounds, each of 20 ms looper time plus a 20 ms sleep, about five seconds of
        // real time, before the final assert fails with condition not reached.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T currentTab(MainActivity activity) {
        // Tabs live in the nav host's child fragment manager, whose primary navigation fragment is
        // the one shown. The unchecked cast trusts the caller's type, so a wrong T fails where the
        // result is used.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list of the pager's page at index, once it shows count rows. */
    static RecyclerView pageList(ViewPager pager, int index, int listId, int count) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // Until the pager has created this page its view is null, and the check simply tries
            // again. A list counts only when it has exactly count items and the last one is bound.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
            list[0] = page == null ? null : page.findViewById(listId);
            return list[0] != null && list[0].getAdapter().getItemCount() == count
                    && list[0].findViewHolderForAdapterPosition(count - 1) != null;
        });
        return list[0];
    }

    static Intent nextStarted() {
        // Removes and returns the next queued start, or null when none is left, so each call uses
        // up one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
