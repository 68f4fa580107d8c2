/*
 * Closes the popup, shows the given item through ScreenManager and refreshes the canvas.
 */
package unnamed;

import main.GameCanvas;

final class ConfirmAction implements Action {

    private final Item target;


    ConfirmAction(ScreenContext ctx, Item target) {
        this.target = target;
    }


    public final void execute() {
        Popup.close();
        ScreenManager.getInstance().show(target);
        GameCanvas.refresh();
    }
}
