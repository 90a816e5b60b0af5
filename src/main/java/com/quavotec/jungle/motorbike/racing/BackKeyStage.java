package com.quavotec.jungle.motorbike.racing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The stage every screen stands on. BACK or ESCAPE leaves the app unless a screen overrides
 * keyDown for them; every other key goes on to Stage.
 */
public class BackKeyStage extends Stage {
    @Override
    public boolean keyDown(int keyCode) {
        if (keyCode == Keys.BACK || keyCode == Keys.ESCAPE) {
            Gdx.app.exit();
            return true;
        }
        return super.keyDown(keyCode);
    }
}
