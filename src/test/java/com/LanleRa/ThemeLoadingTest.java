/*
 * Robolectric tests of Activity_Theme_Loading, the grid of theme thumbnails. With no settings in
 * RemoteConfig's statics, it shows a progress dialog, fetches the settings and only then builds
 * the adapter. With settings already present, it builds the grid during setup. The tests read the
 * activity's fields (progressHolder, adapter, recyclerView, itemHeight, clickCount) directly and
 * wait on them through Host.idleUntil. A server started by a test is stopped after it.
 */
package com.LanleRa;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeLoadingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void noConfig() {
        // The config statics are cleared first, so each test decides for itself whether the
        // activity finds settings already loaded.
        RemoteConfig.baseUrl = null;
        RemoteConfig.videoNumber = 0;
    }

    @After
    public void stopServer() {
        // JUnit makes a new instance for each test, so server is null in tests that never start
        // one.
        if (server != null) {
            server.stop(0);
        }
    }

    private static ImageView thumb(RecyclerView grid, int position) {
        // This gives null while the RecyclerView has no holder laid out for the position, and the
        // waits below poll on that null.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder == null ? null : (ImageView) holder.itemView.findViewById(R.id.iv_thumb);
    }

    @Test
    public void withoutConfigFetchesItThenShowsEveryThumbnail() throws Exception {
        // The settings file goes to Host.serveThemes, which returns the running server; the three
        // items and file names expected below depend on what it serves.
        server = Host.serveThemes(folder.newFile("remote.properties"));
        Activity_Theme_Loading loading = Robolectric.buildActivity(Activity_Theme_Loading.class).setup().get();
        // Right after setup the fetch has not finished, so the dialog still shows its loading
        // text.
        assertEquals("Loading...", loading.progressHolder.progressText.getText().toString());

        // A non-null adapter marks the end of the fetch, and by then the dialog must be dismissed.
        Host.idleUntil(() -> loading.adapter != null);
        assertFalse(loading.progressHolder.progressDialog.isShowing());
        assertEquals(3, loading.adapter.getItemCount());
        RecyclerView grid = loading.recyclerView;
        // Thumbnails arrive later than the holders, so the wait ends only once all three holders
        // exist and each image has a drawable.
        Host.idleUntil(() -> {
            for (int i = 0; i < 3; i++) {
                if (thumb(grid, i) == null || thumb(grid, i).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });

        // Tapping position 2 should pass index 2 in both file names to the preview.
        thumb(grid, 2).performClick();
        Intent preview = shadowOf(loading).getNextStartedActivity();
        assertEquals(Activity_Theme_Preview.class.getName(), preview.getComponent().getClassName());
        assertEquals("caller_thumb_2.webp", preview.getStringExtra("thumb_name"));
        assertEquals("caller_video_2.mp4", preview.getStringExtra("video_name"));
    }

    @Test
    public void failedFetchKeepsTheProgressDialogAndBuildsNothing() throws Exception {
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, new File(folder.getRoot(), "missing").getPath());
        Activity_Theme_Loading loading = Robolectric.buildActivity(Activity_Theme_Loading.class).setup().get();
        // Sleeping and then idling once gives the failed fetch time to report; the dialog must
        // stay up and no adapter may be made.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(loading.progressHolder.progressDialog.isShowing());
        assertNull(loading.adapter);
    }

    /**
     * The qualifiers give 360 dp at xxhdpi (3x), which is the 1080 px screen width used below, and
     * the int height takes 890.4 as 890.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void withConfigTheGridIsBuiltAtOnceWithHeightsFromTheScreenWidth() throws Exception {
        // With settings present there is no fetch, so the dialog is dismissed and the height
        // computed during setup.
        RemoteConfig.baseUrl = "http://127.0.0.1:1/";
        RemoteConfig.videoNumber = 2;
        Activity_Theme_Loading loading = Robolectric.buildActivity(Activity_Theme_Loading.class).setup().get();
        assertFalse(loading.progressHolder.progressDialog.isShowing());
        // 1080 px wide: (540 - 10) * 1.68 = 890.4
        assertEquals(890, loading.itemHeight);
        Host.idleUntil(() -> thumb(loading.recyclerView, 1) != null);
        // Each item's image gets that height as its layout height.
        assertEquals(890, thumb(loading.recyclerView, 1).getLayoutParams().height);
    }

    @Test
    public void clickCounterRotatesTheInterstitialNetworks() throws Exception {
        RemoteConfig.baseUrl = "http://127.0.0.1:1/";
        RemoteConfig.videoNumber = 1;
        Activity_Theme_Loading loading = Robolectric.buildActivity(Activity_Theme_Loading.class).setup().get();
        Host.idleUntil(() -> thumb(loading.recyclerView, 0) != null);
        View theme = thumb(loading.recyclerView, 0);
        // 0: showInterstitial(0) and back to 0; 1: counts on to 2; 2: showInterstitial(1) and back to 0.
        int[] before = {0, 1, 2};
        int[] after = {0, 2, 0};
        // Each round presets the counter and taps the same thumbnail; only the counter's next
        // value is checked, not which screen opens.
        for (int i = 0; i < before.length; i++) {
            loading.clickCount = before[i];
            theme.performClick();
            assertEquals(after[i], loading.clickCount);
        }
    }
}
