package a.a.a.a.a.c.a;

/**
 * Stand-in for outside code that no registry serves: the backoff that android.support.v7.b.b
 * implements and android.support.v7.b.d asks for each attempt's delay.
 */
public interface a_2 {

    long a(int attempt);
}
