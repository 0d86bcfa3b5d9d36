// Stand-in for the database library's open helper interface; only what z0 calls. The library's own
// interface hands out its own database type (see SupportSQLiteDatabase here).
package d1;

public interface SupportSQLiteOpenHelper {
	String getDatabaseName();

	void setWriteAheadLoggingEnabled(boolean enabled);

	void close();

	SupportSQLiteDatabase getWritableDatabase();
}
