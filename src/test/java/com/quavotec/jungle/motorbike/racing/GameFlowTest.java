/*
 * Drives one full session through GameWindow. Each lambda is a step that is polled once a frame
 * until it returns true, so the assertions inside a step run on the first frame it gets its turn.
 * The steps go from the splash to the menu, the grid and level one, then the complete panel, back
 * to the grid and the menu, and end by quitting from the menu with a key. One-element arrays carry
 * values between steps because lambdas cannot assign captured locals.
 */
package com.quavotec.jungle.motorbike.racing;

import static com.quavotec.jungle.motorbike.racing.GameWindow.game;
import static com.quavotec.jungle.motorbike.racing.GameWindow.key;
import static com.quavotec.jungle.motorbike.racing.GameWindow.press;
import static com.quavotec.jungle.motorbike.racing.GameWindow.stage;
import static com.quavotec.jungle.motorbike.racing.GameWindow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavotec.jungle.motorbike.racing.game.LevelScreen;
import com.quavotec.jungle.motorbike.racing.game.LevelSelectScreen;
import com.quavotec.jungle.motorbike.racing.game.MainMenuScreen;
import com.quavotec.jungle.motorbike.racing.widget.LevelButton;
import com.quavotec.jungle.motorbike.racing.widget.LevelCompletePanel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameFlowTest {
    /** Labels of the grid's tiles that can be tapped. */
    private static List<String> unlockedTiles(Group group, List<String> labels) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof LevelButton && actor.getTouchable() == Touchable.enabled) {
                labels.add(((LevelButton) actor).getLabel());
            } else if (actor instanceof Group) {
                unlockedTiles((Group) actor, labels);
            }
        }
        return labels;
    }

    @Test
    public void playsLevelOneFromTheSplashUnlocksLevelTwoAndQuitsFromTheMenu() {
        // Grows by each frame's delta while the first step waits for the main menu, so it measures
        // how long the splash stayed up.
        final float[] splash = {0};
        final Group[] grid = new Group[1];
        boolean quitByItself = GameWindow.play(new String[0],
                () -> {
                    splash[0] += Gdx.graphics.getDeltaTime();
                    return game.getScreen() instanceof MainMenuScreen;
                },
                () -> {
                    assertTrue("splash shown for " + splash[0] + " s", splash[0] > 1.8F);
                    tap("start");
                    return true;
                },
                () -> {
                    // Kept so that a later step can check this root was emptied once the grid was
                    // replaced.
                    grid[0] = stage().getRoot();
                    assertEquals(List.of("0"), unlockedTiles(grid[0], new ArrayList<String>()));
                    tap("0");
                    return true;
                },
                () -> {
                    // BackKeyStage would exit on these keys, so the level screen has to keep them;
                    // afterwards the screen must still be the same LevelScreen.
                    key(Keys.ESCAPE);
                    key(Keys.BACK);
                    assertSame(LevelScreen.instance, game.getScreen());
                    // Pressed and not released, so the bike keeps driving right until the next
                    // step sees the complete panel.
                    press("rightBtn");
                    return true;
                },
                () -> LevelCompletePanel.instance.isVisible(),
                () -> {
                    assertTrue(GameWindow.printed().contains("showAds"));
                    tap("done");
                    return true;
                },
                () -> {
                    assertSame(LevelSelectScreen.instance, game.getScreen());
                    assertEquals("the replaced grid is disposed", 0, grid[0].getChildren().size);
                    // Finishing level 0 adds tile 1 to the tappable tiles.
                    assertEquals(List.of("0", "1"), unlockedTiles(stage().getRoot(), new ArrayList<String>()));
                    key(Keys.ESCAPE);
                    return true;
                },
                () -> {
                    assertSame(MainMenuScreen.instance, game.getScreen());
                    // If this ESCAPE did not exit, the helper would close the window on the next
                    // frame and play would return false.
                    key(Keys.ESCAPE);
                    return true;
                });
        assertTrue("the menu's ESCAPE closes the game", quitByItself);
    }
}
