package z0;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class l_2 {

	public final h_2 b;

	public volatile e1.e_2 c;
	public final AtomicBoolean a = new AtomicBoolean(false);

	public l_2(h_2 b) {
		this.b = b;
	}

	public abstract String b();

	// Hands out the shared statement when it is free, otherwise compiles a fresh one
	public final e1.e_2 a() {
		b.a();
		// Only one caller at a time gets the cached statement c; c(assigned) must be called with
		// it to release the flag.
		if (a.compareAndSet(false, true)) {
			if (c == null) {
				String sql = b();
				b.a();
				b.b();
				c = new e1.e_2(((e1.a_2) b.c.b()).i.compileStatement(sql));
			}
			return c;
		}
		// Concurrent callers get a separate, uncached statement.
		String sql = b();
		b.a();
		b.b();
		return new e1.e_2(((e1.a_2) b.c.b()).i.compileStatement(sql));
	}

	public final void c(e1.e_2 assigned) {
		// Releasing any statement other than the cached one leaves the flag untouched.
		if (assigned == c)
			a.set(false);
	}
}
