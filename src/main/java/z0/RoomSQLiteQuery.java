/*
 * Pools reusable query objects keyed by capacity so that arguments can be recorded once and
 * replayed onto a compiled program. A caller acquires a statement sized for its argument count,
 * binds values into per-index arrays, passes it to bindTo through the SupportSQLiteQuery
 * interface, then calls release to return it to the shared TreeMap, whose lock guards both acquire
 * and release.
 */
package z0;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class RoomSQLiteQuery implements SupportSQLiteQuery, Closeable {

	public static final TreeMap<Integer, RoomSQLiteQuery> queryPool = new TreeMap<>();

	public static RoomSQLiteQuery acquire(int argCount, String sql) {
		synchronized (queryPool) {
			// ceilingEntry picks the smallest pooled capacity at or above argCount: with
			// capacities 2 and 8 pooled, a request for 3 gets the 8 and a request for 9 gets none.
			final Map.Entry<Integer, RoomSQLiteQuery> entry = queryPool.ceilingEntry(argCount);
			if (entry != null) {
				// Removing the entry keeps two callers from holding the same statement.
				queryPool.remove(entry.getKey());
				RoomSQLiteQuery statement = entry.getValue();
				statement.query = sql;
				statement.argCount = argCount;
				return statement;
			}
		}
		RoomSQLiteQuery statement = new RoomSQLiteQuery(argCount);
		statement.query = sql;
		statement.argCount = argCount;
		return statement;
	}

	public volatile String query;

	/**
	 * Number of bound arguments in use; it can be below capacity when a larger pooled statement
	 * is reused.
	 */
	public int argCount;

	public final int capacity;

	// Bind type per index: 1 null, 2 long, 3 double, 4 string, 5 blob
	public final int[] bindingTypes;
	public final long[] longBindings;
	public final double[] doubleBindings;
	public final String[] stringBindings;
	public final byte[][] blobBindings;

	public RoomSQLiteQuery(int capacity) {
		this.capacity = capacity;
		// Arrays get capacity + 1 slots because binding indexes start at 1, and bindTo never reads
		// slot 0.
		this.bindingTypes = new int[capacity + 1];
		this.longBindings = new long[capacity + 1];
		this.doubleBindings = new double[capacity + 1];
		this.stringBindings = new String[capacity + 1];
		this.blobBindings = new byte[capacity + 1][];
	}

	public void bindNull(int index) {
		bindingTypes[index] = 1;
	}

	public void bindLong(int index, long value) {
		bindingTypes[index] = 2;
		longBindings[index] = value;
	}

	public void bindString(int index, String value) {
		bindingTypes[index] = 4;
		stringBindings[index] = value;
	}

	@Override
	public void close() {
	}

	@Override
	public void bindTo(SupportSQLiteProgram program) {
		// Only indexes 1..argCount are replayed; an index whose type is still 0 matches no case and is
		// skipped.
		for (int i = 1; i <= argCount; i++) {
			switch (bindingTypes[i]) {
				case 1:
					program.bindNull(i);
					break;
				case 2:
					program.bindLong(i, longBindings[i]);
					break;
				case 3:
					program.bindDouble(i, doubleBindings[i]);
					break;
				case 4:
					program.bindString(i, stringBindings[i]);
					break;
				case 5:
					program.bindBlob(i, blobBindings[i]);
					break;
			}
		}
	}

	@Override
	public String getSql() {
		return query;
	}

	@Override
	public int getArgCount() {
		return argCount;
	}

	public void release() {
		synchronized (queryPool) {
			// put replaces any statement already pooled with the same capacity, so the pool holds
			// at most one statement per size.
			queryPool.put(capacity, this);
			final int size = queryPool.size();
			// Once the pool grows past 15 entries, drop the largest ones until 10 remain
			if (size > 15) {
				// With 16 entries, cleanCount is 6, so the six highest capacities are dropped and
				// 10 stay.
				int cleanCount = size - 10;
				final Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
				while (cleanCount-- > 0) {
					iterator.next();
					iterator.remove();
				}
			}
		}
	}
}
