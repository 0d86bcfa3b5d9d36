/*
 * Checks that SharedSQLiteStatement hands its single cached compiled statement to one caller at a
 * time, compiles a fresh one while it is taken, and frees it only when that same statement is
 * released.
 */
package z0;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedSQLiteStatementTest {
	@Test
	public void cachedStatementGoesToOneCallerAndOnlyItsReleaseFreesIt() {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		e1.FrameworkSQLiteDatabase wrapped = new e1.FrameworkSQLiteDatabase(db);
		RoomDatabase h = new RoomDatabase();
		// The helper returns the wrapped in-memory database, which is the only member the
		// statement uses here.
		h.openHelper = new d1.SupportSQLiteOpenHelper() {
			public String getDatabaseName() { return null; }
			public void setWriteAheadLoggingEnabled(boolean enabled) {}
			public void close() {}
			public d1.SupportSQLiteDatabase getWritableDatabase() { return wrapped; }
		};
		// Counts createQuery calls, one for each compile.
		int[] compiles = {0};
		SharedSQLiteStatement shared = new SharedSQLiteStatement(h) {
			public String createQuery() {
				compiles[0]++;
				return "SELECT 1";
			}
		};
		e1.FrameworkSQLiteStatement cached = shared.acquire();
		// The cached statement is still taken, so the second caller gets a newly compiled one: two
		// compiles so far.
		e1.FrameworkSQLiteStatement fresh = shared.acquire();
		assertNotSame(cached, fresh);
		assertEquals(2, compiles[0]);
		shared.release(fresh);
		// Releasing the fresh statement does not free the cache, so this acquire compiles a third
		// statement.
		assertNotSame(cached, shared.acquire());
		shared.release(cached);
		// Releasing the cached statement frees it, so it comes back with no fourth compile.
		assertSame(cached, shared.acquire());
		assertEquals(3, compiles[0]);
		db.close();
	}
}
