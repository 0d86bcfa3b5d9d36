// Stand-in for the database library's framework database wrapper (package-private in androidx.sqlite);
// holds the real SQLiteDatabase.
package e1;

import android.database.sqlite.SQLiteDatabase;

public class FrameworkSQLiteDatabase implements d1.SupportSQLiteDatabase {
	public final SQLiteDatabase delegate;

	public FrameworkSQLiteDatabase(SQLiteDatabase db) {
		this.delegate = db;
	}
}
