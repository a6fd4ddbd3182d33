/*
 * Measures time from start to stop with SystemClock.elapsedRealtime, which keeps counting through
 * deep sleep, and writes one verbose line per span. Both methods are synchronized, so start and
 * stop may be called from different threads on one instance. When the tag is not loggable at
 * VERBOSE, both calls return at once and nothing is read or logged.
 */
package android.support.v7.b;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times one span and logs it with Log.v under the tag.
 */
public class SpanTimer {

	// timing is skipped unless verbose logging (level 2) is enabled for the tag
	private final boolean disabled;

	private final String tag;
	private final String label;
	
	private long duration;
	private long start;

	public SpanTimer(String label, String tag) {
		this.label = label;
		this.tag = tag;
		// The log level is read once here, so changing it later does not affect this instance.
		this.disabled = !Log.isLoggable(tag, Log.VERBOSE);
	}

	// starts the measurement
	public synchronized void start() {
		if(this.disabled) {
		    return;
		}
		start = SystemClock.elapsedRealtime();
		duration = 0L;
	}

	// stops the measurement and logs the elapsed time once
	public synchronized void stop() {
	    if(this.disabled) {
	        return;
	    }
	    // A nonzero duration means this span was already logged; only start() clears it.
	    if(duration != 0L) {
	        return;
		}
		// Example: start at 5000 and stop at 5250 store 250, and the line logged is "load: 250ms".
		duration = SystemClock.elapsedRealtime() - start;
		Log.v(tag, label + ": " + duration + "ms");
	}

}
