package android.support.v7.b;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times one span and logs it with Log.v under the tag.
 */
public class a_2 {

	// timing is skipped unless verbose logging (level 2) is enabled for the tag
	private final boolean c;

	private final String b;
	private final String a;
	
	private long e;
	private long d;

	public a_2(String label, String tag) {
		this.a = label;
		this.b = tag;
		// The log level is read once here, so changing it later does not affect this instance.
		this.c = !Log.isLoggable(tag, 2);
	}

	// starts the measurement
	public synchronized void a() {
		if(this.c) {
		    return;
		}
		d = SystemClock.elapsedRealtime();
		e = 0L;
	}

	// stops the measurement and logs the elapsed time once
	public synchronized void b() {
	    if(this.c) {
	        return;
	    }
	    // A nonzero e means this span was already logged; only a() clears it.
	    if(e != 0L) {
	        return;
		}
		e = SystemClock.elapsedRealtime() - d;
		Log.v(b, a + ": " + e + "ms");
	}

}
