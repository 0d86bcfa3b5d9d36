// Stand-in for the database library's configuration type that z0.k_2 holds in a field; empty.
package z0;

public class a_2 {
}
