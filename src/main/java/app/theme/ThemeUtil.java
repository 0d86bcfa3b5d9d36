package app.theme;

import android.content.res.Resources;

/**
 * Holds static helpers only, so it is final and never instantiated.
 */
public final class ThemeUtil {

    /**
     * Forces the theme to re-apply its attributes from the current resources.
     *
     * @param theme the theme to update
     */
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }

}
