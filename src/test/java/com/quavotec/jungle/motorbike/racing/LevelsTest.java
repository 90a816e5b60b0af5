/*
 * Plays levels in a real window and checks the bike through the rider's image, whose centre stands
 * for the rider's body in level pixels. Most tests start with TO_LEVEL_ONE and then add their own
 * steps; one test walks all ten levels by building each LevelScreen directly. Buttons are held
 * with press and let go with release in a later step, so the game sees a held input over many
 * frames.
 */
package com.quavotec.jungle.motorbike.racing;

import static com.quavotec.jungle.motorbike.racing.GameWindow.game;
import static com.quavotec.jungle.motorbike.racing.GameWindow.press;
import static com.quavotec.jungle.motorbike.racing.GameWindow.release;
import static com.quavotec.jungle.motorbike.racing.GameWindow.rider;
import static com.quavotec.jungle.motorbike.racing.GameWindow.stepTime;
import static com.quavotec.jungle.motorbike.racing.GameWindow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ScreenUtils;
import com.quavotec.jungle.motorbike.racing.GameWindow.Step;
import com.quavotec.jungle.motorbike.racing.game.LevelScreen;
import com.quavotec.jungle.motorbike.racing.game.LevelSelectScreen;
import com.quavotec.jungle.motorbike.racing.game.MainMenuScreen;
import com.quavotec.jungle.motorbike.racing.widget.GameOverPanel;
import com.quavotec.jungle.motorbike.racing.widget.LevelCompletePanel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LevelsTest {
    /**
     * Waits for the menu, opens the grid, taps tile 0, then waits 2 s. stepTime restarts with each
     * step, so the last step counts from the tap.
     */
    private static final Step[] TO_LEVEL_ONE = {
        () -> game.getScreen() instanceof MainMenuScreen,
        () -> {
            tap("start");
            return true;
        },
        () -> {
            tap("0");
            return true;
        },
        () -> stepTime() > 2
    };

    /**
     * Copies into a new list, so the appended steps never change TO_LEVEL_ONE itself.
     */
    private static Step[] steps(Step[] first, Step... then) {
        List<Step> steps = new ArrayList<Step>(List.of(first));
        steps.addAll(List.of(then));
        return steps.toArray(new Step[0]);
    }

    private static float riderX() {
        return rider().getX() + rider().getWidth() / 2;
    }

    private static float riderY() {
        return rider().getY() + rider().getHeight() / 2;
    }

    /**
     * Asserted on every poll. If the level completes instead of crashing, the test fails at once
     * rather than the wait running on to 30 s.
     */
    private static boolean gameOver() {
        assertFalse(LevelCompletePanel.instance.isVisible());
        return GameOverPanel.instance.isVisible();
    }

    @Test
    public void everyLevelLoadsWithTheBikeStandingOnItsGround() {
        List<Step> steps = new ArrayList<Step>();
        // rest[0] and rest[1] hold the last sampled centre, and rest[2] holds the step time of
        // that sample. The -1 makes the first comparison fail unless the bike sits within a pixel
        // of x -1.
        final float[] rest = new float[3];
        for (int level = 1; level <= 10; level++) {
            final int n = level;
            steps.add(() -> {
                // Built directly rather than through the grid, so levels that are still locked get
                // loaded too.
                game.setScreen(new LevelScreen(n));
                rest[0] = -1;
                rest[2] = 0;
                return true;
            });
            // Done once the bike has moved less than a pixel in half a second.
            steps.add(() -> {
                // Samples once every 0.5 s. With rest[2] at 0, the first sample comes half a
                // second into the step.
                if (stepTime() < rest[2] + 0.5F) {
                    return false;
                }
                rest[2] = stepTime();
                // For example, centres of 84.6,130.2 and then 85.1,130.0 differ by under a pixel
                // on both axes, so the bike counts as resting.
                boolean resting = Math.abs(rest[0] - riderX()) < 1 && Math.abs(rest[1] - riderY()) < 1;
                rest[0] = riderX();
                rest[1] = riderY();
                return resting;
            });
            steps.add(() -> {
                // The rider's rotation must be within 5 degrees of level.
                assertEquals("level " + n + " tilt", 0, rider().getRotation(), 5);
                assertFalse(gameOver());
                // The rider sits 42 px over the wheels' centres, whose radius is 20 px: the strip
                // shows ground just under the wheels and sky just over their lowest point.
                Pixmap strip = new Pixmap(Gdx.files.internal("levels/lv" + n + "/l1.png"));
                // Example: a riderY of 162 puts wheelsBottom at 100 px. With the y axis flipped
                // for the 480-row pixmap, row 387 must differ from the sky colour at the top-left
                // corner, and row 371 must match it.
                int x = (int) riderX();
                int wheelsBottom = (int) riderY() - 62;
                int sky = strip.getPixel(0, 0);
                assertTrue("level " + n + " ground", strip.getPixel(x, 479 - (wheelsBottom - 8)) != sky);
                assertEquals("level " + n + " sky", sky, strip.getPixel(x, 479 - (wheelsBottom + 8)));
                strip.dispose();
                return true;
            });
        }
        GameWindow.play(new String[0], steps.toArray(new Step[0]));
    }

    @Test
    public void holdingAJumpButtonFillsTheGaugeAndLettingGoLiftsTheBike() {
        // Holds the rider's centre height from before the jump.
        final float[] rest = new float[1];
        GameWindow.play(new String[0], steps(TO_LEVEL_ONE,
                () -> {
                    rest[0] = riderY();
                    press("frontBtn");
                    return true;
                },
                () -> stepTime() > 1.2F,
                () -> {
                    // The top bar of the gauge, 160 px over the rider's image, shows the lit
                    // bar's art at full charge, untinted by the held button.
                    Actor group = rider().getParent();
                    // Read after game.render in the same frame, so the buffer holds the frame just
                    // drawn. Adding the group's position takes the rider's local position into the
                    // group's parent coordinates.
                    Pixmap pixel = ScreenUtils.getFrameBufferPixmap(
                            (int) (group.getX() + rider().getX() + 25),
                            (int) (group.getY() + rider().getY() + 163), 1, 1);
                    TextureRegion lit = TextureManager.getInstance().getRegion("jump_gauge_on");
                    Pixmap atlas = new Pixmap(Gdx.files.internal("images/game.png"));
                    // The drawn pixel must exactly match the top-left pixel of the lit region in
                    // the atlas; any tint on the drawn bar would change it.
                    assertEquals(atlas.getPixel(lit.getRegionX(), lit.getRegionY()), pixel.getPixel(0, 0));
                    pixel.dispose();
                    atlas.dispose();
                    // Letting go starts the jump. The next step waits for the centre to rise more
                    // than 10 px above the starting height.
                    release("frontBtn");
                    return true;
                },
                () -> riderY() > rest[0] + 10));
    }

    @Test
    public void fallingOffTheGroundEndsInGameOverAndRetryRestartsTheLevel() {
        final LevelScreen[] first = new LevelScreen[1];
        final GameOverPanel[] panel = new GameOverPanel[1];
        final Texture[] strip = new Texture[1];
        GameWindow.play(new String[0], steps(TO_LEVEL_ONE,
                () -> {
                    first[0] = LevelScreen.instance;
                    // Holding left reverses the bike off the start of the level until the
                    // game-over panel appears.
                    press("leftBtn");
                    return true;
                },
                () -> gameOver(),
                () -> {
                    assertTrue("reversed off the start", riderX() < 0);
                    // The held LEFT is let go over the panel, after the crash took the bike apart.
                    release("leftBtn");
                    panel[0] = GameOverPanel.instance;
                    // The first child of the rider's group is taken as a strip Image. Its texture
                    // is kept so a later step can check it was disposed after the retry.
                    Image firstStrip = (Image) rider().getParent().getChildren().first();
                    strip[0] = ((TextureRegionDrawable) firstStrip.getDrawable()).getRegion().getTexture();
                    tap("retry");
                    return true;
                },
                () -> {
                    assertNotSame(first[0], LevelScreen.instance);
                    assertSame(LevelScreen.instance, game.getScreen());
                    // Stage.dispose clears its actors, which takes the panel off the stage.
                    assertNull("the left level's stage is disposed", panel[0].getStage());
                    // Texture.dispose sets the texture's handle to 0.
                    assertEquals("its strips are disposed", 0, strip[0].getTextureObjectHandle());
                    // These assertions run on each frame for 2 s while the new level settles.
                    return stepTime() > 2;
                },
                () -> {
                    assertFalse(gameOver());
                    // Must be within 5 px of x 85, where level one places the bike, so the retry
                    // did not keep the old position.
                    assertEquals(85, riderX(), 5);
                    return true;
                }));
    }

    @Test
    public void riderHittingTheGroundEndsInGameOverAndQuitReturnsToTheGrid() {
        GameWindow.play(new String[0], steps(TO_LEVEL_ONE,
                () -> {
                    // Drives right past x 200, then charges a jump for 1 s and lets go.
                    press("rightBtn");
                    return true;
                },
                () -> riderX() > 200,
                () -> {
                    press("frontBtn");
                    return true;
                },
                () -> stepTime() > 1,
                () -> {
                    release("frontBtn");
                    return true;
                },
                () -> gameOver(),
                () -> {
                    // Above 100 px, so the game ended while the bike was over the ground and not
                    // by falling off it.
                    assertTrue("the bike is still over the ground", riderY() > 100);
                    tap("quit");
                    return true;
                },
                () -> {
                    assertSame(LevelSelectScreen.instance, game.getScreen());
                    return true;
                }));
    }
}
