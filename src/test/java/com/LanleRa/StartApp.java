/*
 * Walks the app's screens as a chain. Each activity that Robolectric builds gets up to about a
 * second of real time and four seconds of looper time. The activity it asked to start is then
 * built next from that same Intent, so extras carry across. The walk stops at the first screen
 * that starts nothing and then prints the remote settings that were loaded. The two print methods
 * dump each screen's visible view tree, one line per view with its id name and any text.
 */
package com.LanleRa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: Robolectric is the host. It creates the launcher activity, lets time pass,
 * starts each activity the app asks for and prints each screen, ending on the start screen.
 * The theme files and settings come from stubs/, served by python3 -m http.server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The path is relative, so it resolves against the working directory; the test must run
        // from the folder that holds stubs/.
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, "stubs/remote_config.properties");
        Activity screen = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        print(screen);
        while (true) {
            // This runs up to 40 rounds of 25 ms real sleep plus 100 ms of looper time, which is 1
            // s real and 4 s looper in all, and stops early once the screen finishes. The sleep
            // lets background threads progress, while idling runs posted and delayed main-thread
            // work.
            for (int i = 0; i < 40 && !screen.isFinishing(); i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // read once; a null ends the walk.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // Building from next keeps its extras on the new activity's intent.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            print(screen);
        }
        System.out.println("Remote config: base URL " + RemoteConfig.baseUrl + ", " + RemoteConfig.videoNumber + " themes");
        System.out.println(screen.getClass().getSimpleName() + " waits for a tap.");
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        // Starting at android.R.id.content prints only the app's own layout, not the window decor.
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up, since View.NO_ID (-1) has no resource entry.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // This also matches TextView subclasses such as Button, so their labels print too.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
