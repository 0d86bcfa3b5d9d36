// Stand-in for the database library's database object; only what z0 calls. The library's own class
// keeps its open helper in a protected field, which z0 reads directly.
package z0;

public class RoomDatabase {
	/** The open helper that hands out the database. */
	public d1.SupportSQLiteOpenHelper openHelper;

	/** Check before database use; a no-op here. */
	public void assertNotMainThread() {
	}

	/** Second check before compiling a statement; a no-op here. */
	public void assertNotSuspendingTransaction() {
	}
}
