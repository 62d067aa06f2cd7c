package com.daldemex.hskj;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.daldemex.hskj.ui.activity.MainActivity;

import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: Robolectric starts the app as Android would (the Application, then the
 * launcher activity) against the feed server stand-in with stubs/feed-sample.json, a user agrees
 * to the prompt, and each of the four tabs is written as a PNG under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        FeedServer server = new FeedServer(new File("stubs/feed-sample.json"));
        server.useInApp();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.vb.agree.performClick();
            File dir = new File("target/screenshots");
            dir.mkdirs();
            int[] tabs = {R.id.navigation_home, R.id.navigation_video, R.id.navigation_life, R.id.navigation_mine};
            String[] names = {"home", "video", "life", "mine"};
            for (int i = 0; i < tabs.length; i++) {
                activity.vb.navView.setSelectedItemId(tabs[i]);
                settle();
                View root = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(dir, names[i] + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper past the cover while the feed answers arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
