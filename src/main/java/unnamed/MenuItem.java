package unnamed;

/**
 * A soft key or a menu entry: its label and the id passed to onAction or onCommand.
 */
public final class MenuItem {

    public final String label;
    /**
     * Ids used here: 1 Copy, 2 Close, 3 Chat, 14 Trade, 15 Options.
     */
    public final int id;


    MenuItem(String label, int id) {
        this.label = label;
        this.id = id;
    }
}
