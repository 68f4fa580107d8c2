package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A line of sprites.txt: id, image (its frames side by side), frame width and height, base
 * height, body frame.
 */
public final class SpriteDef {

    public int spriteIndex;
    public short id;
    public short frameHeight;
    public int baseHeight;
    public int bodyIndex;
    private int frameWidth;
    private Image image;


    /**
     * words needs six entries; a non-number throws NumberFormatException.
     */
    SpriteDef(int spriteIndex, String[] words) {
        this.spriteIndex = spriteIndex;
        this.id = Short.parseShort(words[0]);
        this.image = ImageLoader.load(words[1]);
        this.frameWidth = Integer.parseInt(words[2]);
        this.frameHeight = Short.parseShort(words[3]);
        this.baseHeight = Integer.parseInt(words[4]);
        this.bodyIndex = Integer.parseInt(words[5]);
    }

    public final void draw(Graphics g, int x, int y, int frame, int anchor) {
        // Frame n starts at x n * frameWidth: with a frame width of 16, frame 3 starts at x 48.
        g.drawRegion(image, frame * frameWidth, 0, frameWidth, frameHeight, 0, x, y, anchor);
    }
}
