/*
 * Turns an attempt number into a retry delay that grows by a fixed factor with each attempt;
 * RetryState asks for it with its own attempt count, which starts at zero.
 */
package android.support.v7.b;

public class ExponentialBackoff implements a.a.a.a.a.c.a.Backoff {

	private final long baseDelayMs;

	private final int multiplier;

	// the arguments are not used; the base delay and multiplier are fixed
	public ExponentialBackoff(long baseDelayMs, int multiplier) {
		this.baseDelayMs = 1000;
		this.multiplier = 8;
	}

	@Override
	public long getDelayMillis(int attempt) {
		// Example: attempt 2 gives 1000 * 8^2 = 64000.
		return (long) (baseDelayMs * Math.pow(multiplier, attempt));
	}

}
