package com.quavotec.jungle.motorbike.racing;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.quavotec.jungle.motorbike.racing.ui.ButtonModel;

import desktop.DesktopLauncher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: runs the real game in an 800x480 lwjgl3 window on the test thread, with the
 * desktop stand-in as its platform, and plays the steps from render, once a frame each until it
 * says it is done. After the last step the window closes. A step not done in 30 s fails.
 */
final class GameWindow {
    interface Step {
        boolean done() throws Exception;
    }

    static MotorbikeGame game;
    private static float stepTime;
    private static boolean closedByTest;
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /**
     * Returns whether the game closed its window itself, before the helper did.
     */
    static boolean play(String[] promoImages, final Step... steps) {
        game = new MotorbikeGame(new DesktopLauncher(promoImages));
        final int[] next = {0};
        closedByTest = false;
        stepTime = 0;
        printed.reset();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(800, 480);
        config.setResizable(false);
        config.setForegroundFPS(60);
        config.disableAudio(true);
        try {
            new Lwjgl3Application(new ApplicationAdapter() {
                @Override
                public void create() {
                    game.create();
                }

                @Override
                public void render() {
                    game.render();
                    if (next[0] == steps.length) {
                        closedByTest = true;
                        Gdx.app.exit();
                        return;
                    }
                    stepTime += Gdx.graphics.getDeltaTime();
                    try {
                        if (steps[next[0]].done()) {
                            next[0]++;
                            stepTime = 0;
                        } else if (stepTime > 30) {
                            throw new AssertionError("step " + next[0] + " not done in 30 s");
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }, config);
        } finally {
            System.setOut(out);
            out.print(printed);
        }
        assertEquals("steps played", steps.length, next[0]);
        return !closedByTest;
    }

    /** Seconds since the current step began. */
    static float stepTime() {
        return stepTime;
    }

    static String printed() {
        return printed.toString();
    }

    /** The stage that takes the input now, behind the screen's ButtonTouchListener. */
    static Stage stage() {
        return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(1);
    }

    static Actor find(String label) {
        return find(stage().getRoot(), label);
    }

    static Actor find(Group group, String label) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof ButtonModel && label.equals(((ButtonModel) actor).getLabel())) {
                return actor;
            }
            Actor found = actor instanceof Group ? find((Group) actor, label) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rider's image, centred on the rider's body in level pixels. */
    static Actor rider() {
        return stage().getRoot().findActor("bike_rider");
    }

    static void press(String label) {
        Vector2 point = screenCentre(label);
        Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
    }

    static void release(String label) {
        Vector2 point = screenCentre(label);
        Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
    }

    static void tap(String label) {
        press(label);
        release(label);
    }

    static void key(int keyCode) {
        Gdx.input.getInputProcessor().keyDown(keyCode);
    }

    private static Vector2 screenCentre(String label) {
        Actor actor = find(label);
        return stage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
    }
}
