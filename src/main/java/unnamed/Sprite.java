/*
 * Draws a fixed map object at a tile position. It uses the image loaded from the image directory
 * under its id, or the SpriteTable sprite at its body frame when no image loads. Positions are in
 * tiles and are multiplied by tileSize. Object 846 also shows the player's coin count above
 * itself.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprite extends Drawable {

    private Image image;


    public Sprite(int id, int x, int y, int type) {
        super(id, x, y, 0);
        ImageLoader.setDirectory(Strings.imageDir);
        image = ImageLoader.load(String.valueOf(id));
        ImageLoader.release();
    }

    public final void draw(Graphics g) {
        if (image == null) {
            this.frame = SpriteTable.lookup((short) this.id).bodyIndex;
            SpriteTable.drawSprite(g, this.id,
                    this.posX * tileSize,
                    this.posY * tileSize, Graphics.HCENTER | Graphics.BOTTOM);
        } else {
            // Grid positions are scaled by tileSize; the HCENTER|BOTTOM anchor is chosen so the image
            // sits on the tile point.
            g.drawImage(image, this.posX * tileSize,
                    this.posY * tileSize, Graphics.HCENTER | Graphics.BOTTOM);
        }

        // The count is drawn 30 tiles above the object's base point.
        if (this.id == 846) {
            main.GameCanvas.font.drawString(g,
                    String.valueOf(Player.coins),
                    this.posX * tileSize,
                    this.posY * tileSize
                            - 30 * tileSize, 2);
        }
    }

    public final void update() {
    }
}
