/*
 * Level-select tile that draws a locked or unlocked background and, when unlocked, the level's
 * number built from digit regions. It acts as a ButtonModel: press() darkens the tint, release()
 * restores it and reports a tap, and draw() applies the tint for this actor only.
 */
package com.quavotec.jungle.motorbike.racing.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quavotec.jungle.motorbike.racing.TextureManager;
import com.quavotec.jungle.motorbike.racing.bike.BikeRegistry;
import com.quavotec.jungle.motorbike.racing.ui.ButtonListener;
import com.quavotec.jungle.motorbike.racing.ui.ButtonModel;

public final class LevelButton extends Actor implements ButtonModel {
    private TextureRegion[] digits = new TextureRegion[10];
    private ButtonListener listener;

    /**
     * Zero-based; the number drawn is level + 1.
     */
    private int level;
    private TextureRegion background;
    private boolean locked;

    public LevelButton(int level) {
        this.level = level;
        BikeRegistry.getInstance();
        // Locked tiles use the "lock" image and draw no number.
        locked = !BikeRegistry.isUnlocked(level);
        background = TextureManager.getInstance().getRegion("lockbg");
        if (locked) {
            background = TextureManager.getInstance().getRegion("lock");
        }

        float width = background.getRegionWidth();
        float height = background.getRegionHeight();

        setSize(width < 0 ? -width : width, height < 0 ? -height : height);

        for (int i = 0; i < 10; i++) {
            digits[i] = TextureManager.getInstance().getRegion("l" + i);
        }
    }

    @Override
    public String getLabel() {
        return "" + level;
    }

    @Override
    public void press() {
        Color color = getColor();
        color.r = 0.8f;
        color.g = 0.8f;
        color.b = 0.8f;
    }

    @Override
    public void release() {
        Color color = getColor();
        color.r = 1;
        color.g = 1;
        color.b = 1;

        // The tap fires on release, not on press, and only if a listener was set.
        if (listener != null) {
            listener.onTap(this);
        }
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // A copy of the batch colour is kept and restored at the end, so this tile's tint does not
        // leak into later draws.
        Color batchColor = batch.getColor().cpy();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = getX();
        float y = getY();
        float scaleX = getScaleX();
        float scaleY = getScaleY();
        if (background != null) {
            float rotation = getRotation();
            // The plain draw is used when there is no scale or rotation; otherwise the transformed
            // draw applies them around the actor's origin.
            if (scaleX == 1 && scaleY == 1 && rotation == 0) {
                batch.draw(background, x, y, getWidth(), getHeight());
            } else {
                batch.draw(background, x, y, getOriginX(), getOriginY(),
                        getWidth(), getHeight(), scaleX, scaleY, rotation);
            }
        }

        // Unlocked levels show their 1-based number, one or two digits.
        if (!locked) {
            // level >= 9 means the shown number is 10 or more. Level 11 shows 12 as digits[1] at
            // x+18 and digits[2] at x+42, while level 4 shows a single 5 at x+30. The two-digit
            // path covers shown numbers up to 99.
            if (level >= 9) {
                batch.draw(digits[(level + 1) / 10], getX()  + 18, getY() + 28);
                batch.draw(digits[(level + 1) % 10], getX() + 42, getY() + 28);
            } else {
                batch.draw(digits[(level + 1) % 10], getX() + 30, getY() + 28);
            }
        }
        batch.setColor(batchColor);
    }
}
