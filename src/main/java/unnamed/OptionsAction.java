/*
 * Opens a menu at position 0 with a trade entry (command 14) and an options entry (command 15).
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;

final class OptionsAction implements Action {

    OptionsAction(ScreenContext ctx) {
    }


    public final void execute() {
        Vector options = new Vector();
        options.addElement(new MenuItem(Strings.tradeLabel, 14));
        options.addElement(new MenuItem(Strings.optionsLabel, 15));
        GameCanvas.menus.open(options, 0);
    }
}
