// Stand-in for the database library's framework database wrapper; holds the real SQLiteDatabase.
package e1;

import android.database.sqlite.SQLiteDatabase;

public class a_2 implements d1.b_2 {
	public final SQLiteDatabase i;

	public a_2(SQLiteDatabase db) {
		this.i = db;
	}
}
