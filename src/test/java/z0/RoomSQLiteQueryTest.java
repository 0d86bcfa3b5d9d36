/*
 * Checks RoomSQLiteQuery's static pool of released queries and its replay of recorded bindings
 * onto a real SQLite statement. acquire reuses the smallest pooled query whose capacity fits and
 * otherwise allocates one, while release trims the pool once it grows past fifteen entries. bindTo
 * copies each recorded index, by its binding type, onto a compiled statement.
 */
package z0;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomSQLiteQueryTest {
	@After
	public void clearPool() {
		// The pool is static, so it is emptied after each test to keep the tests independent.
		RoomSQLiteQuery.queryPool.clear();
	}

	@Test
	public void acquireReusesSmallestFittingPooledStatementElseAllocates() {
		RoomSQLiteQuery three = new RoomSQLiteQuery(3), six = new RoomSQLiteQuery(6), eight = new RoomSQLiteQuery(8);
		three.release();
		eight.release();
		six.release();
		// With capacities 3, 8 and 6 released, a request for 5 gets the capacity-6 query and
		// removes it, leaving keys 3 and 8 in sorted order.
		RoomSQLiteQuery got = RoomSQLiteQuery.acquire(5, "SELECT 5");
		assertSame(six, got);
		assertEquals(5, got.argCount);
		assertEquals("SELECT 5", got.getSql());
		assertEquals(Arrays.asList(3, 8), Arrays.asList(RoomSQLiteQuery.queryPool.keySet().toArray()));
		// No pooled capacity reaches 9, so a new query of capacity 9 is made and the pool keeps
		// its two entries.
		RoomSQLiteQuery big = RoomSQLiteQuery.acquire(9, "SELECT 9");
		assertNotSame(eight, big);
		assertEquals(9, big.capacity);
		assertEquals(2, RoomSQLiteQuery.queryPool.size());
	}

	@Test
	public void releasePastFifteenKeepsTenSmallest() {
		for (int c = 1; c <= 15; c++) new RoomSQLiteQuery(c).release();
		assertEquals(15, RoomSQLiteQuery.queryPool.size());
		// The sixteenth release goes past fifteen and leaves only the ten smallest capacities, 1
		// to 10.
		new RoomSQLiteQuery(16).release();
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
				Arrays.asList(RoomSQLiteQuery.queryPool.keySet().toArray()));
	}

	@Test
	public void replayBindsEachUsedIndexByTypeOntoRealStatement() {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		SQLiteStatement st = db.compileStatement(
				"SELECT quote(?1)||quote(?2)||quote(?3)||quote(?4)||quote(?5)||quote(?6)||quote(?7)");
		// Binding "-" everywhere first shows which indexes bindTo leaves untouched.
		for (int i = 1; i <= 7; i++) st.bindString(i, "-");
		RoomSQLiteQuery q = new RoomSQLiteQuery(7);
		q.bindNull(1);
		q.bindLong(2, 7);
		// Type codes 3 and 5 are set directly with matching values to record a double and a blob.
		q.bindingTypes[3] = 3;
		q.doubleBindings[3] = 2.5;
		q.bindString(4, "x");
		q.bindingTypes[5] = 5;
		q.blobBindings[5] = new byte[] {1, 2};
		q.bindLong(7, 9); // beyond argCount, so not replayed; index 6 is unset and skipped
		q.argCount = 6;
		q.bindTo(new e1.FrameworkSQLiteStatement(st));
		// Indexes 1 to 5 give NULL, 7, 2.5, 'x' and X'0102'; index 6 was never set and index 7
		// lies beyond argCount, so both keep '-'.
		assertEquals("NULL72.5'x'X'0102''-''-'", st.simpleQueryForString());
		db.close();
	}
}
