/*
 * Turns button-0 touches into press and release calls on whatever ButtonModel actor the stage
 * hits, tracking one pressed button and the pointer that pressed it. A release fires when a touch
 * lifts over that same button, or when that pointer lifts anywhere. Returning true on a hit lets
 * an InputMultiplexer stop the event there; other touches fall through to InputAdapter, which
 * returns false.
 */
package com.quavotec.jungle.motorbike.racing.ui;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class ButtonTouchListener extends InputAdapter {
    private Vector2 touchPoint;
    private Stage stage;
    private ButtonModel pressed;
    private int pressedPointer;

    public ButtonTouchListener(Stage stage) {
        this.touchPoint = new Vector2();
	this.pressed = null;

	this.stage = stage;
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {
	if (button == 0) {
	    // hit works in stage coordinates; the one touchPoint vector is reused for each conversion.
	    this.stage.screenToStageCoordinates(this.touchPoint.set(x, y));
	    Actor actor = this.stage.hit(this.touchPoint.x, this.touchPoint.y, true);

	    if (actor instanceof ButtonModel) {
		ButtonModel abtn = (ButtonModel)actor;
		abtn.press();
		// Only one pressed button is tracked, so a second finger's press replaces the first.
		this.pressed = abtn;
		this.pressedPointer = pointer;
		return true;
	    }
	}

	return super.touchDown(x, y, pointer, button);
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        if (button == 0) {
	    this.stage.screenToStageCoordinates(this.touchPoint.set(x, y));
	    Actor actor = this.stage.hit(this.touchPoint.x, this.touchPoint.y, true);

            if (actor instanceof ButtonModel) {
		ButtonModel abtn = (ButtonModel)actor;
		// Lifting any pointer over the pressed button releases it.
		if (abtn == this.pressed) {
		    abtn.release();
                    this.pressed = null;
                    return true;
                }
            }

	    // A touch that slid off its button still releases it when that finger lifts.
	    if (this.pressed != null && pointer == this.pressedPointer) {
		this.pressed.release();
		this.pressed = null;
		return true;
	    }
        }

        return super.touchUp(x, y, pointer, button);
    }
}
