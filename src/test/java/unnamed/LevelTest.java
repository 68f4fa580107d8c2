/*
 * Opens each of the first two levels, draws it to an offscreen image to sample pixels, and waits
 * for its Bouncers to settle and then be removed. The other tests step Bouncers by hand on a
 * hand-built entity list and keep a private field bounded across many draws. Entity reads and
 * drawing hold the GameCanvas class lock.
 */
package unnamed;

import static main.GameTest.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

import org.junit.*;

public class LevelTest {

    @BeforeClass
    public static void begin() throws Exception {
        start();
    }

    /**
     * With none false this is true once every Bouncer is at rest; with none true, only once no
     * Bouncer is left. One resting Bouncer makes bouncers(false) true and bouncers(true) false.
     */
    static boolean bouncers(boolean none) {
        synchronized (GameCanvas.class) {
            for (int i = 0; i < SpriteManager.entities.size(); ++i) {
                Object e = SpriteManager.entities.elementAt(i);
                if (e instanceof Bouncer && (none || !((Bouncer) e).atRest())) {
                    return false;
                }
            }
            return true;
        }
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte so results compare against 0xRRGGBB constants.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void levelsDrawTheirSpritesAndTheBouncersAreCollected() throws Exception {
        for (int level = 0; level < 2; ++level) {
            // Setting the index directly makes the loop counter the item index that the next key
            // opens.
            ItemList.getInstance().selectedIndex = level;
            key(-5);
            assertSame(ItemList.items.elementAt(level), GameCanvas.currentScreen);
            Image image = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
            synchronized (GameCanvas.class) {
                GameCanvas.currentScreen.drawScreen(image.getGraphics());
            }
            // The tree has no image: the table draws its body frame. 846 draws its own image.
            assertEquals(0x2a8a2a, level == 0 ? pixel(image, 124, 50) : pixel(image, 82, 60));
            assertEquals(level == 0, pixel(image, 40, 50) == 0x8a5a20);
            await(() -> bouncers(false));
            key(-5);
            await(() -> bouncers(true));
            key(-6);
            assertSame(Menus.mainScreen, GameCanvas.currentScreen);
        }
    }

    static void tick(Bouncer bouncer, int ticks) {
        for (int i = 0; i < ticks; ++i) {
            bouncer.update();
        }
    }

    @Test
    public void bouncerHopsRestsDropsAndLeaves() {
        // Clearing the list leaves only the sprites added here, ids 12 and 846, among the
        // entities.
        SpriteManager.entities.removeAllElements();
        SpriteManager.add(new Sprite(12, 0, 0, 0));
        SpriteManager.add(new Sprite(846, 0, 90, 0));
        Bouncer hop = new Bouncer((byte) 0, (short) 20, 0);
        Bouncer drop = new Bouncer((byte) 1, (short) 21, 0);
        SpriteManager.add(hop);
        SpriteManager.add(drop);
        hop.jumpTo(12, (short) 40, (short) 0);
        drop.jumpTo(999, (short) 10, (short) 10);
        // From these jumps hop is still moving after 12 updates and rests after 13 at x 40, while
        // drop is still moving after 15 and rests after 16.
        tick(hop, 12);
        tick(drop, 15);
        assertFalse(hop.atRest() || drop.atRest());
        tick(hop, 1);
        tick(drop, 1);
        assertTrue(hop.atRest() && drop.atRest() && hop.posX == 40);
        hop.setTarget(999);
        drop.setTarget(846);
        // After 16 more updates the Bouncer sent to 846 is removed, while the one sent to 999, an
        // id no sprite here has, needs a 17th.
        tick(hop, 16);
        tick(drop, 16);
        assertTrue(SpriteManager.entities.contains(hop));
        assertFalse(SpriteManager.entities.contains(drop));
        tick(hop, 1);
        assertFalse(SpriteManager.entities.contains(hop));
    }

    @Test
    public void bouncerBobStaysSmallWhileDrawn() throws Exception {
        Bouncer bouncer = new Bouncer((byte) 0, (short) 20, 0);
        Graphics g = Image.createImage(10, 10).getGraphics();
        java.lang.reflect.Field phase = Bouncer.class.getDeclaredField("phase");
        phase.setAccessible(true);
        // 300 draws run past the 256 values a byte holds, so a phase that only kept growing would
        // leave the checked range.
        for (int i = 0; i < 300; ++i) {
            bouncer.draw(g);
            assertTrue(Math.abs(phase.getByte(bouncer)) < 100);
        }
    }
}
