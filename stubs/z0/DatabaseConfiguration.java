// Stand-in for the database library's configuration type that z0.SQLiteCopyOpenHelper holds in a field; empty.
package z0;

public class DatabaseConfiguration {
}
