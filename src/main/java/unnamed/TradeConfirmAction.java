/*
 * Clears the pending trade and, when Player accepts the offers, sends the text of the first two
 * through ChatNetwork, then ends the session and drops the canvas's trade session.
 */
package unnamed;

import main.GameCanvas;

final class TradeConfirmAction implements Action {

    private final Offer[] items;


    TradeConfirmAction(ScreenContext ctx, Offer[] items) {
        this.items = items;
    }


    public final void execute() {
        Player.clearTrade();
        if (Player.canTrade(items)) {
            ChatNetwork.getInstance()
                    .sendTrade(items[0].getText(), items[1].getText());
            GameCanvas.refresh();
            GameSession.endSession();
            GameCanvas.tradeSession = null;
        }
    }
}
