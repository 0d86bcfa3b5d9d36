package z0;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {

	public final RoomDatabase database;

	public volatile e1.FrameworkSQLiteStatement statement;
	public final AtomicBoolean lock = new AtomicBoolean(false);

	public SharedSQLiteStatement(RoomDatabase database) {
		this.database = database;
	}

	public abstract String createQuery();

	// Hands out the shared statement when it is free, otherwise compiles a fresh one
	public final e1.FrameworkSQLiteStatement acquire() {
		database.assertNotMainThread();
		// Only one caller at a time gets the cached statement; release(assigned) must be called with
		// it to release the flag.
		if (lock.compareAndSet(false, true)) {
			if (statement == null) {
				String sql = createQuery();
				database.assertNotMainThread();
				database.assertNotSuspendingTransaction();
				statement = new e1.FrameworkSQLiteStatement(((e1.FrameworkSQLiteDatabase) database.openHelper.getWritableDatabase()).delegate.compileStatement(sql));
			}
			return statement;
		}
		// Concurrent callers get a separate, uncached statement.
		String sql = createQuery();
		database.assertNotMainThread();
		database.assertNotSuspendingTransaction();
		return new e1.FrameworkSQLiteStatement(((e1.FrameworkSQLiteDatabase) database.openHelper.getWritableDatabase()).delegate.compileStatement(sql));
	}

	public final void release(e1.FrameworkSQLiteStatement assigned) {
		// Releasing any statement other than the cached one leaves the flag untouched.
		if (assigned == statement)
			lock.set(false);
	}
}
