package z0;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class L2Test {
	@Test
	public void cachedStatementGoesToOneCallerAndOnlyItsReleaseFreesIt() {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		e1.a_2 wrapped = new e1.a_2(db);
		h_2 h = new h_2();
		h.c = new d1.c_2() {
			public String getDatabaseName() { return null; }
			public void setWriteAheadLoggingEnabled(boolean enabled) {}
			public void close() {}
			public d1.b_2 b() { return wrapped; }
		};
		int[] compiles = {0};
		l_2 shared = new l_2(h) {
			public String b() {
				compiles[0]++;
				return "SELECT 1";
			}
		};
		e1.e_2 cached = shared.a();
		e1.e_2 fresh = shared.a();
		assertNotSame(cached, fresh);
		assertEquals(2, compiles[0]);
		shared.c(fresh);
		assertNotSame(cached, shared.a());
		shared.c(cached);
		assertSame(cached, shared.a());
		assertEquals(3, compiles[0]);
		db.close();
	}
}
