// Stand-in for a widget library's text-field end icon (obfuscated z4.g_2), which no screen of this
// app reaches: its text field e and its refresh q, as ActionClickListener calls them.
package z4;

import android.widget.EditText;

public class g_2 {
    public EditText e;

    public void q() {
    }
}
