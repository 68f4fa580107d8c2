package unnamed;

/**
 * The screen that creates an action.
 */
interface ScreenContext {
}
