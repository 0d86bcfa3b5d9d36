// Stand-in for the database library's database object; only what z0 calls.
package z0;

public class h_2 {
	/** The open helper that hands out the database. */
	public d1.c_2 c;

	/** Check before database use; a no-op here. */
	public void a() {
	}

	/** Second check before compiling a statement; a no-op here. */
	public void b() {
	}
}
