/*
 * Robolectric tests of the launch path. The splash reads remote settings from the file whose path
 * is set in a system property, waits a few seconds and then opens the start screen. On the start
 * screen, the first tap of the start button shows a permission dialog and the next tap opens the
 * theme list. RemoteConfig, Splash_Activity and PermissionDialog keep this state in static fields,
 * so reset() clears them before each test. The tests wait on the static configFetched flag through
 * Host.idleUntil.
 */
package com.LanleRa;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        // The fetched settings and flags live in statics that can outlast one test. Each test
        // therefore starts from unset values, or a config loaded by an earlier test could make the
        // asserts here pass without a fetch.
        RemoteConfig.baseUrl = null;
        RemoteConfig.videoNumber = 0;
        Splash_Activity.configFetched = false;
        PermissionDialog.adFree = false;
    }

    @Test
    public void splashFetchesConfigAndOpensStartScreen() throws Exception {
        File settings = folder.newFile("remote.properties");
        // The asserts below expect base_url copied as written and video_number read as the int 4.
        Files.writeString(settings.toPath(), "base_url=http://127.0.0.1:1/\nvideo_number=4\n");
        // The splash is expected to read its settings from the file named by this system property.
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, settings.getPath());

        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The fetch does not finish during setup, so the test waits until the flag turns true
        // before it reads the values.
        Host.idleUntil(() -> Splash_Activity.configFetched);
        assertEquals("http://127.0.0.1:1/", RemoteConfig.baseUrl);
        assertEquals(4, RemoteConfig.videoNumber);
        // No activity has been started yet, because the hand-off to the start screen waits for a
        // delay and not only for the config.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moving the main looper's clock on by 3 seconds runs that delayed step, which should
        // start Start_Activity and finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedFetchLeavesConfigUnset() throws Exception {
        // A settings path that does not exist should make the fetch fail.
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, new File(folder.getRoot(), "missing").getPath());
        // The flag starts true so that waiting for it to become false proves the failure path ran
        // and cleared it. Starting from false, the wait would end at once and prove nothing.
        Splash_Activity.configFetched = true;
        Robolectric.buildActivity(Splash_Activity.class).setup();
        Host.idleUntil(() -> !Splash_Activity.configFetched);
        assertNull(RemoteConfig.baseUrl);
    }

    @Test
    public void firstTapShowsPermissionDialogThenNextTapOpensThemeList() {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // The first tap must only show the dialog and start nothing; the second tap then opens
        // Activity_Theme_Loading.
        start.findViewById(R.id.btn_start).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());

        start.findViewById(R.id.btn_start).performClick();
        assertEquals(Activity_Theme_Loading.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
