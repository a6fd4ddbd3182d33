package android.support.v7.b;

/**
 * Instances never change; b() and c() return new objects, so one state can be held and shared.
 */
public class d {

	private final a.a.a.a.a.c.a.a_2 b;
	private final c c;

	private final int a;

	public d(a.a.a.a.a.c.a.a_2 backoff, c limit) {
		this(0, backoff, limit);
	}

	private d(int attempt, a.a.a.a.a.c.a.a_2 backoff, c limit) {
		this.a = attempt;
		this.b = backoff;
		this.c = limit;
	}

	// delay for the current attempt
	public long a() {
		return this.b.a(a);
	}
	
	// state for the following attempt
	public d b() {
		return new d(this.a + 1 , b, c);
	}

	// state starting again at the first attempt
	public d c() {
		return new d(this.b, c);
	}

}
