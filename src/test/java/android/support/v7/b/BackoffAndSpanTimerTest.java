package android.support.v7.b;

import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackoffAndSpanTimerTest {

    @Test
    public void retryStateGrowsTheDelayEightfoldAndResets() {
        d first = new d(new b(5, 2), new c());
        assertEquals(1000, first.a());
        assertEquals(8000, first.b().a());
        assertEquals(64000, first.b().b().a());
        assertEquals(1000, first.b().b().c().a());
        assertEquals(1000, first.a());
    }

    @Test
    public void spanTimerLogsOnceAtVerboseOnly() {
        ShadowLog.setLoggable("timed", Log.VERBOSE);
        a_2 timed = new a_2("load", "timed");
        a_2 quiet = new a_2("load", "quiet");
        timed.a();
        quiet.a();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        timed.b();
        timed.b();
        quiet.b();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("timed");
        assertEquals(1, logs.size());
        assertEquals(Log.VERBOSE, logs.get(0).type);
        assertEquals("load: 250ms", logs.get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("quiet").isEmpty());
    }
}
