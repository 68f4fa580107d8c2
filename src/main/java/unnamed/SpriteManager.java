/*
 * Keeps the current level's entities in one static list sorted by depth, which update walks
 * backward and draw walks forward, and offers lookup by id and removal.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The level's entities in depth order: a deeper one is drawn later, on top.
 */
public final class SpriteManager {

    public static Image shadow = ImageLoader.load("shadow");
    static Vector entities = new Vector();


    public static void add(Entity entity) {
        int i = entities.size();
        // Steps back only past deeper entities, so an equal depth goes after the existing ones;
        // adding depth 2 to depths 1, 2, 3 inserts it at index 2.
        while (i > 0 && ((Entity) entities.elementAt(i - 1)).depth > entity.depth) {
            i--;
        }
        entities.insertElementAt(entity, i);
    }

    public static Entity findSprite(int id) {
        for (int i = 0; i < entities.size(); ++i) {
            Entity entity = (Entity) entities.elementAt(i);
            if (entity.id == id) {
                return entity;
            }
        }
        // Returns null when no entity has the id; the first match wins.
        return null;
    }

    public static void remove(Entity entity) {
        entities.removeElement(entity);
    }

    /** Goes from the end, so an entity may remove itself. */
    public static void update() {
        for (int i = entities.size() - 1; i >= 0; --i) {
            ((Entity) entities.elementAt(i)).update();
        }
    }

    public static void draw(Graphics g) {
        for (int i = 0; i < entities.size(); ++i) {
            ((Entity) entities.elementAt(i)).draw(g);
        }
    }
}
