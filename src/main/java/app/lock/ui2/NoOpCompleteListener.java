package app.lock.ui2;

import com.cyverel.doorlockscreen.LockSettingPreference;

public final class NoOpCompleteListener implements x3.c_2 {

	@Override
	public final void h(x3.g_2 task) {
		int i = LockSettingPreference.classInitMarker;
	}
}
