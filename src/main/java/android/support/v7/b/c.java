package android.support.v7.b;

public class c {

	private final int a;

	/**
	 * Uses an attempt count of 1 when none is given.
	 */
	public c() {
		this(1);
	}

	public c(int attempts) {

		this.a = attempts;
	}

}
