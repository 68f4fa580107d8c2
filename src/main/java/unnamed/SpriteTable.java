/*
 * Builds the sprite def array once, when the class is first used, from sprites.txt, giving each
 * def its array slot as its index. Defs are found by id with a linear search.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The sprite defs of sprites.txt, one a line.
 */
public final class SpriteTable {

    public static SpriteDef[] defs;

    static {
        Vector lines = ImageLoader.readLines("sprites.txt");
        defs = new SpriteDef[lines.size()];
        for (int i = 0; i < defs.length; ++i) {
            defs[i] = new SpriteDef(i, (String[]) lines.elementAt(i));
        }
    }


    public static SpriteDef getDef(short id) {
        for (int i = 0; i < defs.length; ++i) {
            if (defs[i].id == id) {
                return defs[i];
            }
        }
        return null;
    }

    public static SpriteDef lookup(short id) {
        return getDef(id);
    }

    /** Draws the body frame of the sprite. */
    public static void drawSprite(Graphics g, int id, int x, int y, int anchor) {
        // An unknown id gives a null def, which throws on the next line.
        SpriteDef def = getDef((short) id);
        def.draw(g, x, y, def.bodyIndex, anchor);
    }
}
