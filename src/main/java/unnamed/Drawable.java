/*
 * Entity base that fills its id, position and depth from the constructor and adds a frame counter.
 */
package unnamed;

public abstract class Drawable extends Entity {

    public int frame;


    public Drawable(int id, int x, int y, int depth) {
        this.id = id;
        this.posX = x;
        this.posY = y;
        this.depth = (byte) depth;
    }
}
