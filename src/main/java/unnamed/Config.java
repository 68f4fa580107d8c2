package unnamed;

/**
 * Settings.
 */
public final class Config {

    /**
     * The gap in pixels kept inside the screen edges by the frame, the trade fields and the level
     * list.
     */
    public static int margin = 8;
    public static int topOffset = 4;
    /** The game server, on this machine: stubs/GameServer.java listens on this port. */
    public static String serverAddress = "socket://localhost:5050";
    public static String playerName = "Player";
}
