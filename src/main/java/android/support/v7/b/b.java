package android.support.v7.b;

public class b implements a.a.a.a.a.c.a.a_2 {

	private final long a;

	private final int b;

	// the arguments are not used; the base delay and multiplier are fixed
	public b(long baseDelayMs, int multiplier) {
		this.a = 1000;
		this.b = 8;
	}

	@Override
	public long a(int attempt) {
		// Example: attempt 2 gives 1000 * 8^2 = 64000.
		return (long) (a * Math.pow(b, attempt));
	}

}
