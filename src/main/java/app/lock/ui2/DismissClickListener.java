/*
 * Closes the dialog given to the constructor whenever the attached view is clicked.
 */
package app.lock.ui2;

import android.app.Dialog;
import android.view.View;


public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
