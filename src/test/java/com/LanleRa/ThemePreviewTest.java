/*
 * Robolectric tests of Activity_Theme_Preview. A video already in RemoteConfig.videoDir plays at
 * once. Otherwise, once storage permission is granted, the screen downloads the video from the
 * theme server with visible progress and then plays it. Before each test, a server is started
 * through Host.serveThemes, RemoteConfig.baseUrl is pointed at its port and a RemoteConfig is
 * built before videoDir is read and created. The PermissionDialog flags are statics reset before
 * each test. With adFree set, the set-theme card opens the contacts; without permission and
 * without adFree, it shows the dialog.
 */
package com.LanleRa;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void serveThemes() throws Exception {
        server = Host.serveThemes(folder.newFile("remote.properties"));
        // The base URL is built from the running server's own port, so requests reach this test's
        // server.
        RemoteConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The new instance is dropped; the constructor runs for its effect, since videoDir is read
        // on the next line.
        new RemoteConfig(RuntimeEnvironment.getApplication());
        // mkdir's result is ignored, so a folder that already exists does no harm.
        new File(RemoteConfig.videoDir).mkdir();
        PermissionDialog.storageGranted = false;
        PermissionDialog.adFree = false;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static Activity_Theme_Preview open(int theme) {
        // The extras name the files by theme index, so theme 1 gives caller_thumb_1.webp and
        // caller_video_1.mp4.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Theme_Preview.class)
                .putExtra("thumb_name", "caller_thumb_" + theme + ".webp")
                .putExtra("video_name", "caller_video_" + theme + ".mp4");
        return Robolectric.buildActivity(Activity_Theme_Preview.class, intent).setup().get();
    }

    /** The storage request the screen makes, granted. */
    private static void grantStorage(Activity_Theme_Preview preview) {
        // The screen is expected to have asked for storage with request code 2; the result is fed
        // back by hand below.
        ShadowActivity.PermissionsRequest request = shadowOf(preview).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        // The single PERMISSION_GRANTED entry answers a request for one permission.
        preview.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void missingVideoIsDownloadedWithProgressThenPlaysAndSetCardOpensContacts() throws Exception {
        Activity_Theme_Preview preview = open(1);
        File video = new File(RemoteConfig.videoDir + "caller_video_1.mp4");
        // Nothing is on disk yet, so the screen must ask for storage and then download.
        assertFalse(video.exists());
        grantStorage(preview);
        assertEquals(View.VISIBLE, preview.progressBar.getVisibility());

        ShadowVideoView player = shadowOf(preview.videoView);
        // The video path is set only after the download completes, and by then the progress must
        // read 100 % and the bar must be gone.
        Host.idleUntil(() -> player.getVideoPath() != null);
        assertEquals("Loading 100%", preview.progressText.getText().toString());
        assertEquals(100f, preview.progressBar.getProgress(), 0f);
        assertEquals(View.GONE, preview.progressBar.getVisibility());
        // The saved file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/themes/caller_video_1.mp4")), Files.readAllBytes(video.toPath()));
        assertEquals(video.getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // With adFree set the card goes straight to the contacts and passes the video name as
        // themeid.
        PermissionDialog.adFree = true;
        preview.setThemeCard.performClick();
        Intent contacts = shadowOf(preview).getNextStartedActivity();
        assertEquals(Activity_ContactList.class.getName(), contacts.getComponent().getClassName());
        assertEquals("caller_video_1.mp4", contacts.getStringExtra("themeid"));
    }

    @Test
    public void failedDownloadToastsAndLeavesNoFile() throws Exception {
        // Theme 9 is expected to be absent from the server, so its download fails.
        Activity_Theme_Preview preview = open(9);
        grantStorage(preview);
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Video Preview Failed!!", ShadowToast.getTextOfLatestToast());
        // The failed download must leave no partial file behind.
        assertFalse(new File(RemoteConfig.videoDir + "caller_video_9.mp4").exists());
    }

    @Test
    public void videoOnDiskPlaysAtOnceAndSetCardWithoutPermissionsShowsTheDialog() throws Exception {
        // With the video already in videoDir, the screen plays it at once and asks for no
        // permission.
        Files.copy(Paths.get("stubs/themes/caller_video_0.mp4"), Paths.get(RemoteConfig.videoDir + "caller_video_0.mp4"));
        Activity_Theme_Preview preview = open(0);
        assertEquals(RemoteConfig.videoDir + "caller_video_0.mp4", shadowOf(preview.videoView).getVideoPath());
        assertNull(shadowOf(preview).getLastRequestedPermission());

        // Without storage permission and with adFree off, the tap must show the permission dialog
        // and start nothing.
        preview.setThemeCard.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }
}
