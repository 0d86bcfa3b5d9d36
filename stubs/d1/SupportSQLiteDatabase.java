// Stand-in for the database library's database interface; z0 only casts it to
// e1.FrameworkSQLiteDatabase. The library's own interface (androidx.sqlite) has some forty methods
// that the framework wrapper stand-in would have to carry.
package d1;

public interface SupportSQLiteDatabase {
}
