// Stand-in for the database library's open helper interface; only what z0 calls.
package d1;

public interface c_2 {
	String getDatabaseName();

	void setWriteAheadLoggingEnabled(boolean enabled);

	void close();

	/** Returns the (writable) database. */
	b_2 b();
}
