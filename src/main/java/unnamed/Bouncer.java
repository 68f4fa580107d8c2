/*
 * Animates an entity that hops in a height arc between ground points, drawing a shadow on the
 * ground and the sprite lifted by offset. jumpTo and setTarget choose a state and starting values.
 * update then moves that state on once per tick until it reaches the rest state 2, or until the
 * entity is removed from SpriteManager. draw adds a small random bob on top of the arc.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Bouncer extends Entity {

    public short spriteId;
    private short offset;
    public int targetX;
    public int targetY;
    public int layer;
    /**
     * Change applied to offset each tick; a value of 6 starts an upward arc.
     */
    private byte velocity;
    private byte direction;
    private byte phase;
    private byte step = 1;
    public byte type;
    private byte state;

    public Bouncer() {
        this.depth = 5;
    }

    public Bouncer(byte type, short spriteId, int layer) {
        this.layer = layer;
        this.depth = 5;
        this.type = type;
        this.spriteId = spriteId;
        this.direction = 0;
        SpriteDef def = SpriteTable.getDef(this.spriteId);
        this.spriteHeight = SpriteTable.defs[def.spriteIndex].frameHeight;
        this.phase = (byte) MathUtil.random(10);
    }

    public final void update() {
        switch (this.state) {
            default:
                break;

            case 0:
            case 1: {
                // Moves a quarter of the remaining gap each tick, and a positive gap under 4
                // shifts to 0, so the arrival test below uses 4 rather than 0.
                this.posX += (short) ((this.targetX - this.posX) >> 2);
                this.posY += (short) ((this.targetY - this.posY) >> 2);
                // From velocity 6, offset runs 6, 11, 15, 18, 20, 21, 21, 20, 18, 15, 11, 6, 0
                // over 13 ticks, after which velocity sits at -7 and the arc stops.
                if (this.velocity >= -6) {
                    this.offset += this.velocity;
                    this.velocity--;
                }
                // Either axis within 4 counts as arrival, but landing waits until the arc is back
                // down to 1 or less.
                if (MathUtil.abs(this.posX - this.targetX) < 4
                        || MathUtil.abs(this.posY - this.targetY) < 4) {
                    if (this.offset > 1) {
                        break;
                    }
                    this.posX = this.targetX;
                    this.posY = this.targetY;
                    this.offset = 0;
                    this.velocity = 0;
                    // State 1 removes the entity on landing, while state 0 stays in place at rest.
                    if (this.state == 1) {
                        SpriteManager.remove(this);
                    }
                    this.state = 2;
                }
                break;
            }
            case 4: {
                // Falls from offset 100 as velocity grows by 1 each tick: 100, 99, 97, 94 and on
                // to 9 and -5, and the next tick clamps to 0 and rests.
                if (this.offset > 0) {
                    this.offset = (short) (this.offset - this.velocity);
                    this.velocity = (byte) (this.velocity + 1);
                } else {
                    this.offset = 0;
                    this.state = 2;
                }
                break;
            }
            case 3: {
                // Rises 3 per tick and is removed once above 50, which is 17 ticks from 0.
                this.offset = (short) (this.offset + 3);
                if (this.offset > 50) {
                    SpriteManager.remove(this);
                }
                break;
            }
        }
    }

    public final void draw(Graphics g) {
        // The shadow stays on the ground point while the sprite is lifted by offset.
        g.drawImage(SpriteManager.shadow, this.posX, this.posY + 1,
                Graphics.HCENTER | Graphics.BOTTOM);
        if (this.type == 0) {
            SpriteDef def = SpriteTable.getDef(this.spriteId);
            // phase/10 adds a small bob; phase moves by step on each draw.
            def.draw(g, this.posX, this.posY + this.phase / 10 - this.offset, 0,
                    Graphics.HCENTER | Graphics.BOTTOM);
        } else {
            // For non-zero types the height is refreshed to baseHeight plus 10 on each draw.
            this.spriteHeight = (short) (SpriteTable.lookup(this.spriteId).baseHeight + 10);
            SpriteTable.drawSprite(g, this.spriteId, this.posX, this.posY + this.phase / 10 - this.offset,
                    Graphics.HCENTER | Graphics.BOTTOM);
        }
        this.phase += this.step;
        // Past 10 from 0, step turns back ever more likely, so phase stays small.
        if (MathUtil.random(MathUtil.abs(this.phase)) >= 10) {
            this.step = (byte) (-this.step);
        }
    }

    public final void setTarget(int targetId) {
        Entity target;
        // A found target gets a flight that ends in removal; a missing one makes the entity rise
        // and vanish in state 3.
        if ((target = SpriteManager.findSprite(targetId)) != null) {
            this.targetX = target.posX;
            this.targetY = target.posY;
            this.state = 1;
            this.offset = 0;
        } else {
            this.offset = 0;
            this.state = 3;
        }
        this.velocity = 6;
    }

    public final boolean atRest() {
        return this.state == 2;
    }

    public final void jumpTo(int ownerId, short x, short y) {
        Entity owner;
        // -2 places it at rest at once; a known owner makes it fly from the owner's position to
        // (x, y); otherwise it drops onto (x, y) from offset 100.
        if (ownerId == -2) {
            this.posX = x;
            this.posY = y;
            this.state = 2;
        } else if ((owner = SpriteManager.findSprite(ownerId)) != null) {
            this.posX = owner.posX;
            this.posY = owner.posY;
            this.state = 0;
            this.velocity = 6;
            this.offset = 0;
        } else {
            this.state = 4;
            this.posX = x;
            this.posY = y;
            this.offset = 100;
            this.velocity = 0;
        }
        // Every branch ends with (x, y) as the target.
        this.targetX = x;
        this.targetY = y;
    }
}
