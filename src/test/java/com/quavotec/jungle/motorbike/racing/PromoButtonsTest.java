/*
 * Checks that three promo images handed to the game show up as 72x72 buttons named ad1 to ad3 on
 * the main menu and on both end-of-level panels, and that tapping one prints the matching showAd
 * line. The test writes three PNG files into a JUnit temporary folder and passes their paths to
 * GameWindow.play along with a series of boolean-returning steps. Assertions read the printed
 * output through GameWindow.printed.
 */
package com.quavotec.jungle.motorbike.racing;

import static com.quavotec.jungle.motorbike.racing.GameWindow.find;
import static com.quavotec.jungle.motorbike.racing.GameWindow.game;
import static com.quavotec.jungle.motorbike.racing.GameWindow.press;
import static com.quavotec.jungle.motorbike.racing.GameWindow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.quavotec.jungle.motorbike.racing.game.MainMenuScreen;
import com.quavotec.jungle.motorbike.racing.widget.GameOverPanel;
import com.quavotec.jungle.motorbike.racing.widget.LevelCompletePanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class PromoButtonsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The promo buttons ad1 … ad3 among the group's children, as 72x72 buttons 100 px apart. */
    private static void assertPromoButtons(Group group) {
        for (int n = 1; n <= 3; n++) {
            Actor button = find(group, "ad" + n);
            assertEquals(72, button.getWidth(), 0);
            assertEquals(72, button.getHeight(), 0);
            // Each button sits 100 px right of the previous one: ad1 at 264, ad2 at 364, ad3 at
            // 464. The zero delta requires these exact values.
            assertEquals(164 + 100 * n, button.getX(), 0);
        }
    }

    @Test
    public void promoImagesShowAsButtonsOnTheMenuAndBothPanelsAndTapsReachThePlatform() throws Exception {
        String[] images = new String[3];
        for (int n = 0; n < 3; n++) {
            File image = folder.newFile("promo" + n + ".png");
            // The picture content is irrelevant; a blank 100x100 RGB image is enough to give a
            // valid PNG file.
            ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", image);
            images[n] = image.getPath();
        }
        GameWindow.play(images,
                () -> game.getScreen() instanceof MainMenuScreen,
                () -> {
                    assertPromoButtons(GameWindow.stage().getRoot());
                    tap("ad2");
                    assertTrue(GameWindow.printed().contains("showAd2"));
                    tap("start");
                    return true;
                },
                () -> {
                    tap("0");
                    return true;
                },
                () -> {
                    // Both panels are checked through their static instances, before leftBtn is
                    // pressed.
                    assertPromoButtons(GameOverPanel.instance);
                    assertPromoButtons(LevelCompletePanel.instance);
                    press("leftBtn");
                    return true;
                },
                () -> GameOverPanel.instance.isVisible(),
                () -> {
                    // This step follows the one that waits for the game-over panel to be visible,
                    // so ad3 is tapped on that panel.
                    tap("ad3");
                    assertTrue(GameWindow.printed().contains("showAd3"));
                    return true;
                });
    }
}
