package app.lock.ui2;

// Told by the keypad when the entered PIN matches the stored one.
public interface PinEntryListener {
    void onPinAccepted();
}
