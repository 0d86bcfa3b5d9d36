package z0;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class j_2 implements d1.d_2, Closeable {

	public static final TreeMap<Integer, j_2> q = new TreeMap<>();

	/**
	 * Reuses the pooled statement with the smallest capacity at least argCount, removing it from
	 * the pool; otherwise allocates one sized exactly to argCount.
	 */
	public static j_2 a(int argCount, String sql) {
		synchronized (q) {
			// ceilingEntry picks the smallest key not below argCount, so a pooled statement with
			// capacity 8 can serve a request for 5 arguments.
			final Map.Entry<Integer, j_2> entry = q.ceilingEntry(argCount);
			if (entry != null) {
				q.remove(entry.getKey());
				j_2 statement = entry.getValue();
				statement.i = sql;
				statement.p = argCount;
				return statement;
			}
		}
		j_2 statement = new j_2(argCount);
		statement.i = sql;
		statement.p = argCount;
		return statement;
	}

	public volatile String i;

	/**
	 * Number of bound arguments in use; it can be below capacity o when a larger pooled statement
	 * is reused.
	 */
	public int p;

	public final int o;

	// Bind type per index: 1 null, 2 long, 3 double, 4 string, 5 blob
	public final int[] n;
	public final long[] j;
	public final double[] k;
	public final String[] l;
	public final byte[][] m;

	/**
	 * Arrays are sized capacity + 1 because bind indexes start at 1, leaving slot 0 unused.
	 */
	public j_2(int capacity) {
		this.o = capacity;
		this.n = new int[capacity + 1];
		this.j = new long[capacity + 1];
		this.k = new double[capacity + 1];
		this.l = new String[capacity + 1];
		this.m = new byte[capacity + 1][];
	}

	public void d(int index) {
		n[index] = 1;
	}

	public void c(int index, long value) {
		n[index] = 2;
		j[index] = value;
	}

	public void g(int index, String value) {
		n[index] = 4;
		l[index] = value;
	}

	@Override
	public void close() {
	}

	@Override
	public void e(e1.d_2 program) {
		// Only indexes 1..p are replayed; an index whose type is still 0 matches no case and is
		// skipped.
		for (int i = 1; i <= p; i++) {
			switch (n[i]) {
				case 1:
					program.e(i);
					break;
				case 2:
					program.d(i, j[i]);
					break;
				case 3:
					program.c(i, k[i]);
					break;
				case 4:
					program.f(i, l[i]);
					break;
				case 5:
					program.a(i, m[i]);
					break;
			}
		}
	}

	@Override
	public String f() {
		return i;
	}

	/**
	 * Returns this statement to the pool keyed by capacity; an entry with the same capacity is
	 * replaced.
	 */
	public void h() {
		synchronized (q) {
			q.put(o, this);
			final int size = q.size();
			// Once the pool grows past 15 entries, drop the largest ones until 10 remain
			if (size > 15) {
				// With 16 entries this removes 6 from the largest capacities down, leaving 10.
				int cleanCount = size - 10;
				final Iterator<Integer> iterator = q.descendingKeySet().iterator();
				while (cleanCount-- > 0) {
					iterator.next();
					iterator.remove();
				}
			}
		}
	}
}
