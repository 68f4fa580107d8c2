package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The new-message notice: the last chat line, in a 20 px strip above the soft-key bar.
 */
public final class Overlay {

    public static boolean visible;
    public static String line = "";


    public static void draw(Graphics g) {
        // Drawn in screen coordinates whatever translation the caller left. It stays up until
        // Popup.close.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        int y = GameCanvas.screenHeight - GameCanvas.bottomBarHeight - 20;
        g.setColor(0x305090);
        g.fillRect(0, y, GameCanvas.screenWidth, 20);
        g.setColor(0xFFFFFF);
        GameCanvas.font.drawString(g, line, 2, y + 2, 0);
    }
}
