// Stand-in for the database library's framework statement wrapper; binds onto the real SQLiteStatement.
package e1;

import android.database.sqlite.SQLiteStatement;

public class e_2 implements d_2 {
	private final SQLiteStatement s;

	public e_2(SQLiteStatement s) {
		this.s = s;
	}

	@Override public void e(int index) { s.bindNull(index); }
	@Override public void d(int index, long value) { s.bindLong(index, value); }
	@Override public void c(int index, double value) { s.bindDouble(index, value); }
	@Override public void f(int index, String value) { s.bindString(index, value); }
	@Override public void a(int index, byte[] value) { s.bindBlob(index, value); }
}
