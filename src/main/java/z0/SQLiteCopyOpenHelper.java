/*
 * Implements the SupportSQLiteOpenHelper contract, with a one-time check of the database file
 * before getWritableDatabase returns. The synchronized close and getWritableDatabase share the
 * instance lock.
 */
package z0;

import java.io.File;

public final class SQLiteCopyOpenHelper implements d1.SupportSQLiteOpenHelper {

	public DatabaseConfiguration databaseConfiguration;

	public boolean verified;

	@Override
	public String getDatabaseName() {
		throw null;
	}

	@Override
	public void setWriteAheadLoggingEnabled(boolean enabled) {
		throw null;
	}

	@Override
	public synchronized void close() {
		throw null;
	}

	@Override
	public synchronized d1.SupportSQLiteDatabase getWritableDatabase() {
		// Flag verified makes verifyDatabaseFile() run at most once, and only after it returns normally.
		if (!verified) {
			verifyDatabaseFile();
			verified = true;
		}
		throw null;
	}

	public void verifyDatabaseFile() {
		getDatabaseName();
		throw null;
	}

	public void copyDatabaseFile(File from) {
		// Every call throws, whatever file is passed.
		throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
	}
}
