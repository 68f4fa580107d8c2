/*
 * Holds one level's entity lines from levels.txt. On entering, it rebuilds the shared
 * SpriteManager list from those lines and then becomes the current screen. Each tick updates the
 * soft keys and then every entity. Drawing paints the background, the entities, the new-message
 * notice when it is visible and the soft-key bar, in that order.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A level and its screen. Its entities are lines of levels.txt: "S id x y" is a Sprite,
 * "B type spriteId owner x y" a Bouncer.
 */
public final class Level extends BaseScreen {

    public final String name;
    public final Level screen = this;
    final Vector entities = new Vector();


    Level(String name) {
        this.name = name;
        this.leftKey = new MenuItem(Strings.closeLabel, 2);
        this.rightKey = new MenuItem(Strings.chatTitle, 3);
    }

    public final void onEnter(BaseScreen prev) {
        // The list is shared by all levels, so the previous level's entities are dropped first.
        SpriteManager.entities.removeAllElements();
        for (int i = 0; i < entities.size(); ++i) {
            String[] w = (String[]) entities.elementAt(i);
            if (w[0].equals("S")) {
                SpriteManager.add(new Sprite(number(w[1]), number(w[2]), number(w[3]), 0));
            } else {
                Bouncer bouncer = new Bouncer((byte) number(w[1]), (short) number(w[2]), 0);
                SpriteManager.add(bouncer);
                bouncer.jumpTo(number(w[3]), (short) number(w[4]), (short) number(w[5]));
            }
        }
        this.activate();
    }

    private static int number(String word) {
        return Integer.parseInt(word);
    }

    public final void onKey(int k) {
        if (k == -5) {
            // Walks from the end, so each entity is checked once; only Bouncers that report atRest
            // get the new target.
            for (int i = SpriteManager.entities.size() - 1; i >= 0; --i) {
                Object entity = SpriteManager.entities.elementAt(i);
                if (entity instanceof Bouncer && ((Bouncer) entity).atRest()) {
                    ((Bouncer) entity).setTarget(846);
                }
            }
        }
        super.onKey(k);
    }

    public final void onAction(int id) {
        if (id == 2) {
            new MainMenuAction(this).execute();
        }
        super.onAction(id);
    }

    public final void update() {
        super.update();
        SpriteManager.update();
    }

    public final void drawBackground(Graphics g) {
        super.drawBackground(g);
        g.setColor(0xFFFFFF);
        SpriteManager.draw(g);
    }

    public final void drawScreen(Graphics g) {
        drawBackground(g);
        if (Overlay.visible) {
            Overlay.draw(g);
        }
        super.drawScreen(g);
    }
}
