/*
 * A full-stage modal layer, hidden until showOverlay is called. When shown, it draws on top a
 * shadow region stretched over the stage, then subclass content from drawContent, then its
 * children. While visible, hit returns the group itself for any point no child takes, so touches
 * never reach the actors beneath.
 */
package com.quavotec.jungle.motorbike.racing.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.quavotec.jungle.motorbike.racing.TextureManager;

public class OverlayGroup extends Group {
    private TextureRegion shadowRegion;

    public OverlayGroup() {
        this.shadowRegion = TextureManager.getInstance().getRegion("shadowbg");
	this.setZIndex(Integer.MAX_VALUE);
	this.setVisible(false);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
	batch.draw(this.shadowRegion, this.getX(), this.getY(), this.getStage().getWidth(), this.getStage().getHeight());

	this.drawContent(batch, parentAlpha);

	super.draw(batch, parentAlpha);
    }

    protected void drawContent(Batch batch, float parentAlpha) {
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
	Actor actor = super.hit(x, y, touchable);
	if (actor != null || !this.isVisible()) {
	    return actor;
	}

	return this;
    }

    public final void showOverlay() {
	this.setZIndex(Integer.MAX_VALUE);
	this.setVisible(true);
    }
}
