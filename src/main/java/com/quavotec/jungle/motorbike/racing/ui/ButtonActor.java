/*
 * A drawable touch button, sized from its texture region, darkened to 0.8 while pressed and
 * restored on release. It forwards press as onPress, and release as onTap then onRelease, to one
 * optional listener. ButtonTouchListener calls press and release, and the listener decides what
 * the button does by comparing it by identity.
 */
package com.quavotec.jungle.motorbike.racing.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ButtonActor extends Actor implements ButtonModel {
    private String label;
    private ButtonListener listener;
    private TextureRegion region;

    public ButtonActor(TextureRegion r, String lbl) {
        this.label = lbl;
        this.region = r;
        float w = r.getRegionWidth();
        float h = r.getRegionHeight();
	// Region sizes come out negative for flipped regions; taking the absolute value keeps the
	// actor size positive.
	if (w < 0.0F) {
	  w = -w;
	}

	if (h < 0.0F) {
	  h = -h;
	}

	this.setSize(w, h);
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final void press() {
        Color c = this.getColor();
	c.r = c.g = c.b = 0.8F;
	if (this.listener != null) {
            this.listener.onPress(this);
        }
    }

    @Override
    public final void release() {
        Color c = this.getColor();
	c.r = c.g = c.b = 1.0F;
	if (this.listener != null) {
            this.listener.onTap(this);
            this.listener.onRelease(this);
        }
    }

    public final void setListener(ButtonListener l) {
        this.listener = l;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
	Color c = this.getColor();
	// The batch colour is copied and restored afterwards so this tint does not reach later draws.
	Color bc = batch.getColor().cpy();
	batch.setColor(c.r, c.g, c.b, c.a*parentAlpha);
	float x = this.getX();
	float y = this.getY();
	float scx = this.getScaleX();
	float scy = this.getScaleY();
	if (this.region != null) {
	    float rotation = this.getRotation();
	    // An unscaled, unrotated button uses the simpler draw call.
	    if (scx == 1.0F && scy == 1.0F && rotation == 0.0F) {
		batch.draw(this.region, x, y, this.getWidth(), this.getHeight());
	    } else {
		batch.draw(this.region, x, y, this.getOriginX(), this.getOriginY(),
			this.getWidth(), this.getHeight(), scx, scy, rotation);
	    }
	}

	batch.setColor(bc);
    }
}
