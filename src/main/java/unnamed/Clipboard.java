/*
 * Holds one shared string that copy replaces; it starts empty.
 */
package unnamed;

public final class Clipboard {

    private static final Clipboard instance = new Clipboard();
    public String text = "";


    public static Clipboard getInstance() {
        return instance;
    }

    public final void copy(String text) {
        this.text = text;
    }
}
