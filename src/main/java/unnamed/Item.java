package unnamed;

/**
 * What ScreenManager shows: a screen, entered with the screen that was current before it.
 */
public interface Item {

    /**
     * prev is null for the first screen shown, since no screen is current yet.
     */
    void onEnter(BaseScreen prev);
}
