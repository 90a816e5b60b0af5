/*
 * Level-complete overlay with a done button and up to three ad buttons built from
 * platform-supplied image paths; any ad whose image fails to load is skipped. The constructor
 * registers itself as listener of every button and as the static instance. Tapping done hides the
 * panel and opens a level-select screen, while ad taps go to MotorbikeGame.
 */
package com.quavotec.jungle.motorbike.racing.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavotec.jungle.motorbike.racing.MotorbikeGame;
import com.quavotec.jungle.motorbike.racing.TextureManager;
import com.quavotec.jungle.motorbike.racing.game.LevelSelectScreen;
import com.quavotec.jungle.motorbike.racing.ui.ButtonActor;
import com.quavotec.jungle.motorbike.racing.ui.ButtonListener;
import com.quavotec.jungle.motorbike.racing.ui.ButtonModel;
import com.quavotec.jungle.motorbike.racing.ui.OverlayGroup;

public final class LevelCompletePanel extends OverlayGroup implements ButtonListener {
    public static LevelCompletePanel instance;
    private TextureRegion levelCompleteImage;
    private ButtonActor doneButton;
    private ButtonActor adButton1, adButton2, adButton3;

    public LevelCompletePanel() {
        // TextureManager must be initialised and MotorbikeGame.instance must exist before this
        // runs, since both are used immediately.
        TextureManager texMgr = TextureManager.getInstance();
        levelCompleteImage = texMgr.getRegion("level_completed");

        doneButton = new ButtonActor(texMgr.getRegion("done_btn"), "done");
        doneButton.setListener(this);
        // Centres the done button horizontally in the 800-wide panel: a 200-wide button sits at x
        // 300, y 170.
        doneButton.setPosition((800 - doneButton.getWidth()) / 2, 170);
        addActor(doneButton);

        TextureRegion ad1 = TextureManager.loadExternalRegion(MotorbikeGame.instance.getAd1ImagePath());
        if (ad1 != null) {
            adButton1 = new ButtonActor(ad1, "ad1");
            adButton1.setListener(this);
            adButton1.setPosition(264, 20);
            addActor(adButton1);
        }

        TextureRegion ad2 = TextureManager.loadExternalRegion(MotorbikeGame.instance.getAd2ImagePath());
        if (ad2 != null) {
            adButton2 = new ButtonActor(ad2, "ad2");
            adButton2.setListener(this);
            adButton2.setPosition(364, 20);
            addActor(adButton2);
        }

        TextureRegion ad3 = TextureManager.loadExternalRegion(MotorbikeGame.instance.getAd3ImagePath());
        if (ad3 != null) {
            adButton3 = new ButtonActor(ad3, "ad3");
            adButton3.setListener(this);
            adButton3.setPosition(464, 20);
            addActor(adButton3);
        }
        instance = this;
    }

    @Override
    protected void drawContent(Batch batch, float parentAlpha) {
        super.drawContent(batch, parentAlpha);
        // Same centring as the button, (800 - width) / 2 with integer halving, at a fixed y of
        // 350.
        batch.draw(levelCompleteImage,
                getX() + (800 - levelCompleteImage.getRegionWidth()) / 2,
                350
        );
    }

    @Override
    public void onTap(ButtonModel button) {
        if (button == doneButton) {
            setVisible(false);
            // A new LevelSelectScreen is constructed on each tap instead of reusing
            // LevelSelectScreen.instance.
            MotorbikeGame.instance.setScreen(new LevelSelectScreen());
        }

        // Ad taps are matched by label, so they never depend on the ad fields, which stay null
        // when an image fails to load.
        if ("ad1".equals(button.getLabel())) {
            MotorbikeGame.instance.showAd1();
        }

        if ("ad2".equals(button.getLabel())) {
            MotorbikeGame.instance.showAd2();
        }

        if ("ad3".equals(button.getLabel())) {
            MotorbikeGame.instance.showAd3();
        }
    }

    @Override
    public void onRelease(ButtonModel button) {

    }

    @Override
    public void onPress(ButtonModel button) {

    }
}
