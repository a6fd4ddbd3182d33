/*
 * Checks the retry delays of the first attempts and after a reset, and that SpanTimer logs exactly
 * one verbose line per span, and only for a tag that is loggable at VERBOSE, with time taken from
 * Robolectric's clock.
 */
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
        // The arguments 5 and 2 do not change the expected delays, which follow 1000 * 8^attempt.
        RetryState first = new RetryState(new ExponentialBackoff(5, 2), new RetryLimit());
        assertEquals(1000, first.getRetryDelay());
        assertEquals(8000, first.nextRetryState().getRetryDelay());
        assertEquals(64000, first.nextRetryState().nextRetryState().getRetryDelay());
        assertEquals(1000, first.nextRetryState().nextRetryState().initialRetryState().getRetryDelay());
        // first is unchanged after the others are derived from it, because each call returns a new
        // RetryState.
        assertEquals(1000, first.getRetryDelay());
    }

    @Test
    public void spanTimerLogsOnceAtVerboseOnly() {
        ShadowLog.setLoggable("timed", Log.VERBOSE);
        SpanTimer timed = new SpanTimer("load", "timed");
        SpanTimer quiet = new SpanTimer("load", "quiet");
        timed.start();
        quiet.start();
        // With a paused main looper, idleFor moves SystemClock forward by exactly 250 ms, so the
        // logged duration is exact.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        timed.stop();
        // The second stop sees a nonzero duration and returns, so one line is logged.
        timed.stop();
        quiet.stop();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("timed");
        assertEquals(1, logs.size());
        assertEquals(Log.VERBOSE, logs.get(0).type);
        assertEquals("load: 250ms", logs.get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("quiet").isEmpty());
    }
}
