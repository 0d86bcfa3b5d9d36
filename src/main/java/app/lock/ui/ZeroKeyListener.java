/*
 * The zero-key click handler raises the keypad's digitCount first, then passes digit 0 to
 * handleKeyInput, which expects that order.
 */
package app.lock.ui;

import android.view.View;

public final class ZeroKeyListener implements View.OnClickListener{
    public final PinKeypadView keypad;

    public ZeroKeyListener(PinKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override public final void onClick(View view) {
        keypad.digitCount++;
        keypad.handleKeyInput(0);
    }
}
