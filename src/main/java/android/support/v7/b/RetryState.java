/*
 * Pairs an attempt number with a backoff and a limit: a state built publicly starts at attempt
 * zero, each nextRetryState adds one, and initialRetryState returns to zero with the same backoff
 * and limit. getRetryDelay hands the current attempt to the backoff, so with ExponentialBackoff
 * attempt 1 gives 8000 ms.
 */
package android.support.v7.b;

/**
 * Instances never change; nextRetryState() and initialRetryState() return new objects, so one state can be held and shared.
 */
public class RetryState {

	private final a.a.a.a.a.c.a.Backoff backoff;
	private final RetryLimit limit;

	private final int attempt;

	public RetryState(a.a.a.a.a.c.a.Backoff backoff, RetryLimit limit) {
		this(0, backoff, limit);
	}

	private RetryState(int attempt, a.a.a.a.a.c.a.Backoff backoff, RetryLimit limit) {
		this.attempt = attempt;
		this.backoff = backoff;
		this.limit = limit;
	}

	// delay for the current attempt
	public long getRetryDelay() {
		return this.backoff.getDelayMillis(attempt);
	}
	
	// state for the following attempt
	public RetryState nextRetryState() {
		return new RetryState(this.attempt + 1 , backoff, limit);
	}

	// state starting again at the first attempt
	public RetryState initialRetryState() {
		return new RetryState(this.backoff, limit);
	}

}
