/*
 * Holds an attempt count that RetryState passes along unchanged from one state to the next.
 */
package android.support.v7.b;

public class RetryLimit {

	private final int attempts;

	/**
	 * Uses an attempt count of 1 when none is given.
	 */
	public RetryLimit() {
		this(1);
	}

	public RetryLimit(int attempts) {

		this.attempts = attempts;
	}

}
