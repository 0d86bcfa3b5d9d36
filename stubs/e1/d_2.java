// Stand-in for the database library's query program interface (binds by 1-based index); only what z0 calls.
package e1;

public interface d_2 {
	void e(int index);

	void d(int index, long value);

	void c(int index, double value);

	void f(int index, String value);

	void a(int index, byte[] value);
}
