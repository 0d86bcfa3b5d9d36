// Stand-in for the database library's framework statement wrapper (package-private in androidx.sqlite);
// binds onto the real SQLiteStatement.
package e1;

import android.database.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Binds and closes only; the library's class also executes the statement and runs simple queries.
 */
public class FrameworkSQLiteStatement implements SupportSQLiteProgram {
	private final SQLiteStatement delegate;

	public FrameworkSQLiteStatement(SQLiteStatement delegate) {
		this.delegate = delegate;
	}

	@Override public void bindNull(int index) { delegate.bindNull(index); }
	@Override public void bindLong(int index, long value) { delegate.bindLong(index, value); }
	@Override public void bindDouble(int index, double value) { delegate.bindDouble(index, value); }
	@Override public void bindString(int index, String value) { delegate.bindString(index, value); }
	@Override public void bindBlob(int index, byte[] value) { delegate.bindBlob(index, value); }
	@Override public void clearBindings() { delegate.clearBindings(); }
	@Override public void close() { delegate.close(); }
}
