package unnamed;

public final class Player {

    public static int coins;
    public static String[] trade;


    public static void clearTrade() {
        trade = null;
    }

    /** A trade needs an item and a price, neither empty; it becomes the pending trade. */
    public static boolean canTrade(Offer[] offers) {
        if (offers[0].getText().length() == 0 || offers[1].getText().length() == 0) {
            return false;
        }
        // Only a complete pair is stored. A refused offer leaves any earlier pending trade as it
        // was.
        trade = new String[] {offers[0].getText(), offers[1].getText()};
        return true;
    }
}
