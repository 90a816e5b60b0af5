/*
 * Screen for one level. It wraps a BikeLevel that swallows Escape and Back, adds the game-over and
 * level-complete overlays, and routes input to ButtonTouchListener before the stage. Each frame it
 * draws the background, then the stage (which also steps physics), then runs actor actions. The
 * most recently built screen is kept in the static instance, and restart builds a fresh screen for
 * the same level.
 */
package com.quavotec.jungle.motorbike.racing.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavotec.jungle.motorbike.racing.MotorbikeGame;
import com.quavotec.jungle.motorbike.racing.TextureManager;
import com.quavotec.jungle.motorbike.racing.widget.GameOverPanel;
import com.quavotec.jungle.motorbike.racing.widget.LevelCompletePanel;
import com.quavotec.jungle.motorbike.racing.ui.ButtonTouchListener;

public final class LevelScreen extends BaseScreen {
    private BikeLevel stage;
    private int levelNumber = 1;
    private TextureRegion background;

    public LevelScreen(int levelNumber) {
	this.background = TextureManager.getInstance().getRegion("level_bg");
	this.levelNumber = levelNumber;
        this.stage = new BikeLevel(this.levelNumber) {
	    @Override
	    public final boolean keyDown(int keyCode) {
		if (keyCode == Keys.ESCAPE || keyCode == Keys.BACK) {
		    return true;
		} else {
		    return super.keyDown(keyCode);
		}
	    }
        };
	// The panels are added after the level group and buttons, so they draw above both.
	this.stage.addActor(new GameOverPanel());
	this.stage.addActor(new LevelCompletePanel());

        LevelScreen.instance = this;
    }

    public final void restart() {
	MotorbikeGame.instance.setScreen(new LevelScreen(this.levelNumber));
    }

    public static LevelScreen instance;

    @Override
    public final void show() {
        super.show();
	InputMultiplexer inputMultiplexer = new InputMultiplexer();
	// The button listener goes first and returns true on a button hit, so the multiplexer does not
	// pass that touch to the stage.
	inputMultiplexer.addProcessor(new ButtonTouchListener(stage));
	inputMultiplexer.addProcessor(stage);
	Gdx.input.setInputProcessor(inputMultiplexer);
	// Catching Back delivers it as a keyDown, which the stage override consumes.
	Gdx.input.setCatchBackKey(true);
    }

    @Override
    public final void hide() {
	// A level screen is never shown again, as restart and the grid build a new one, so its stage,
	// batch and level are released when it is left.
	this.stage.dispose();
    }
    
    @Override
    public final void render(float deltaTime) {
        super.render(deltaTime);
	Batch spriteBatch = this.stage.getBatch();
	spriteBatch.begin();
        // Drawn before the stage so it sits behind everything, at the region's own size.
        spriteBatch.draw(this.background, 0f, 0f);
	spriteBatch.end();
	this.stage.draw();
	
	this.stage.act();
    }
}
