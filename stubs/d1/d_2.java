// Stand-in for the database library's query interface; only what z0 calls.
package d1;

public interface d_2 {
	/** Replays this query's bindings into the program. */
	void e(e1.d_2 program);

	/** Returns the query's SQL. */
	String f();
}
