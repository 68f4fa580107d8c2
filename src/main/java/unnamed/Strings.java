package unnamed;

/**
 * The texts that a user reads, and where the sprite images are.
 */
public final class Strings {

    public static final String imageDir = "/img/";
    public static final String removeLabel = "Remove";
    /**
     * Shared by the Close keys of the trade screen and the levels.
     */
    public static final String closeLabel = "Close";
    public static final String menuLabel = "Menu";
    public static final String chatTitle = "Chat";
    public static final String sendLabel = "Send";
    public static final String joinPrefix = "Chat with ";
    public static final String tradeLabel = "Trade";
    public static final String optionsLabel = "Options";
    public static final String copyLabel = "Copy";
}
