package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A thing on the level screen. Positions are in tiles of tileSize pixels.
 */
public abstract class Entity {

    /**
     * With the default of 1, tile and pixel positions are the same.
     */
    public static int tileSize = 1;
    public int posX;
    public int posY;
    public byte depth;
    public short spriteHeight;
    public int id;


    public abstract void update();

    public abstract void draw(Graphics g);
}
