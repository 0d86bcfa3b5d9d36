// Stand-in for a widget library's clear-text end icon of a text field (package-private in that
// library), which no screen of this app reaches: its text field and its icon refresh, as
// ActionClickListener calls them.
package z4;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
