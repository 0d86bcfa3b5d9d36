package z0;

import java.io.File;

public final class k_2 implements d1.c_2 {

	public a_2 i;

	public boolean j;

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
	public synchronized d1.b_2 b() {
		// Flag j makes c() run at most once, and only after it returns normally.
		if (!j) {
			c();
			j = true;
		}
		throw null;
	}

	public void c() {
		getDatabaseName();
		throw null;
	}

	public void a(File from) {
		// Always throws, whatever file is passed.
		throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
	}
}
