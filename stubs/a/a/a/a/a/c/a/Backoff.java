package a.a.a.a.a.c.a;

/**
 * Stand-in for outside code that no registry serves: the backoff that
 * android.support.v7.b.ExponentialBackoff implements and android.support.v7.b.RetryState asks for
 * each attempt's delay.
 */
public interface Backoff {

    long getDelayMillis(int attempt);
}
