/*
 * Game-over overlay with retry and quit buttons and up to three ad buttons whose images come from
 * paths supplied by the platform. The constructor builds the buttons, skipping any ad whose image
 * fails to load, and registers itself as their listener and as the static instance. onTap() then
 * restarts the level, returns to level selection, or forwards an ad tap to MotorbikeGame.
 */
package com.quavotec.jungle.motorbike.racing.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavotec.jungle.motorbike.racing.MotorbikeGame;
import com.quavotec.jungle.motorbike.racing.TextureManager;
import com.quavotec.jungle.motorbike.racing.game.LevelScreen;
import com.quavotec.jungle.motorbike.racing.game.LevelSelectScreen;
import com.quavotec.jungle.motorbike.racing.ui.ButtonActor;
import com.quavotec.jungle.motorbike.racing.ui.ButtonListener;
import com.quavotec.jungle.motorbike.racing.ui.ButtonModel;
import com.quavotec.jungle.motorbike.racing.ui.OverlayGroup;

public final class GameOverPanel extends OverlayGroup implements ButtonListener {
    public static GameOverPanel instance;
    private TextureRegion gameOverImage;
    private ButtonActor retryButton, quitButton;
    private ButtonActor ad1Button, ad2Button, ad3Button;

    /**
     * TextureManager must be initialised and MotorbikeGame.instance must exist before this runs,
     * since both are used immediately.
     */
    public GameOverPanel() {
        TextureManager texMgr = TextureManager.getInstance();
        gameOverImage = texMgr.getRegion("game_over");

        retryButton = new ButtonActor(texMgr.getRegion("retry_btn"), "retry");
        retryButton.setListener(this);
        retryButton.setPosition(240, 170);
        addActor(retryButton);

        quitButton = new ButtonActor(texMgr.getRegion("quit_btn"), "quit");
        quitButton.setListener(this);
        quitButton.setPosition(440, 170);
        addActor(quitButton);

        TextureRegion ad1 = TextureManager.loadExternalRegion(MotorbikeGame.instance.getAd1ImagePath());
        if (ad1 != null) {
            ad1Button = new ButtonActor(ad1, "ad1");
            ad1Button.setListener(this);
            // Ad buttons sit 100 units apart at x 264, 364 and 464, so 72-wide images leave a
            // 28-unit gap.
            ad1Button.setPosition(264, 20);
            addActor(ad1Button);
        }

        TextureRegion ad2 = TextureManager.loadExternalRegion(MotorbikeGame.instance.getAd2ImagePath());
        if (ad2 != null) {
            ad2Button = new ButtonActor(ad2, "ad2");
            ad2Button.setListener(this);
            ad2Button.setPosition(364, 20);
            addActor(ad2Button);
        }

        TextureRegion ad3 = TextureManager.loadExternalRegion(MotorbikeGame.instance.getAd3ImagePath());
        if (ad3 != null) {
            ad3Button = new ButtonActor(ad3, "ad3");
            ad3Button.setListener(this);
            ad3Button.setPosition(464, 20);
            addActor(ad3Button);
        }
        instance = this;
    }

    @Override
    protected void drawContent(Batch batch, float parentAlpha) {
        super.drawContent(batch, parentAlpha);
        // Centres the title in an 800-wide panel at a fixed y of 350, using integer halving. A
        // 400-wide image is drawn at getX() + 200, and a 401-wide one at getX() + 199.
        batch.draw(gameOverImage,
                getX() + (800 - gameOverImage.getRegionWidth()) / 2,
                350
        );
    }

    @Override
    public void onTap(ButtonModel button) {
        if (button == retryButton) {
            setVisible(false);
            // Restarts through the static LevelScreen.instance, so a level screen must already
            // exist.
            LevelScreen.instance.restart();
        }

        if (button == quitButton) {
            setVisible(false);
            // Reuses the existing LevelSelectScreen.instance rather than building a new screen.
            MotorbikeGame.instance.setScreen(LevelSelectScreen.instance);
        }

        // Ad taps are matched by label rather than by field, so they work without the ad fields,
        // which stay null for any ad whose image did not load.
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
