/*
 * Applies the app theme to a new theme and rebases it through ThemeUtil. It then checks that
 * colorPrimary still resolves, so the rebase kept the applied style.
 */
package app.theme;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;

import com.cyverel.doorlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilTest {
    @Test
    public void rebaseKeepsTheAppliedStyles() {
        Resources.Theme theme = RuntimeEnvironment.getApplication().getResources().newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        ThemeUtil.rebaseTheme(theme);
        assertTrue(theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, new TypedValue(), true));
    }
}
