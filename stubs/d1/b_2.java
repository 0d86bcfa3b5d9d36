// Stand-in for the database library's database interface; z0 only casts it to e1.a_2.
package d1;

public interface b_2 {
}
