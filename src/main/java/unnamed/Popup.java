package unnamed;

public final class Popup {

    /** Hides the new-message notice. */
    public static void close() {
        // The notice comes back with the next chat line, since receive sets visible again.
        Overlay.visible = false;
    }
}
