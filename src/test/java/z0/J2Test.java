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
public class J2Test {
	@After
	public void clearPool() {
		j_2.q.clear();
	}

	@Test
	public void acquireReusesSmallestFittingPooledStatementElseAllocates() {
		j_2 three = new j_2(3), six = new j_2(6), eight = new j_2(8);
		three.h();
		eight.h();
		six.h();
		j_2 got = j_2.a(5, "SELECT 5");
		assertSame(six, got);
		assertEquals(5, got.p);
		assertEquals("SELECT 5", got.f());
		assertEquals(Arrays.asList(3, 8), Arrays.asList(j_2.q.keySet().toArray()));
		j_2 big = j_2.a(9, "SELECT 9");
		assertNotSame(eight, big);
		assertEquals(9, big.o);
		assertEquals(2, j_2.q.size());
	}

	@Test
	public void releasePastFifteenKeepsTenSmallest() {
		for (int c = 1; c <= 15; c++) new j_2(c).h();
		assertEquals(15, j_2.q.size());
		new j_2(16).h();
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
				Arrays.asList(j_2.q.keySet().toArray()));
	}

	@Test
	public void replayBindsEachUsedIndexByTypeOntoRealStatement() {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		SQLiteStatement st = db.compileStatement(
				"SELECT quote(?1)||quote(?2)||quote(?3)||quote(?4)||quote(?5)||quote(?6)||quote(?7)");
		for (int i = 1; i <= 7; i++) st.bindString(i, "-");
		j_2 q = new j_2(7);
		q.d(1);
		q.c(2, 7);
		q.n[3] = 3;
		q.k[3] = 2.5;
		q.g(4, "x");
		q.n[5] = 5;
		q.m[5] = new byte[] {1, 2};
		q.c(7, 9); // beyond p, so not replayed; index 6 is unset and skipped
		q.p = 6;
		q.e(new e1.e_2(st));
		assertEquals("NULL72.5'x'X'0102''-''-'", st.simpleQueryForString());
		db.close();
	}
}
