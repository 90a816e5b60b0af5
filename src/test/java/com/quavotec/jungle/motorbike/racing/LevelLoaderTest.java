/*
 * Checks LevelLoader against a test XML file without starting an application. It covers the body
 * type, the pixel-to-metre scale on position and fixtures, attributes overriding defaults, and the
 * error for an unknown name.
 */
package com.quavotec.jungle.motorbike.racing;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.quavotec.jungle.motorbike.racing.loader.LevelLoader;

import org.junit.Test;

public class LevelLoaderTest {
    @Test
    public void buildsNamedBodiesWithTheirTypeAndFixturesScaledFromPixels() {
        // Loads the native Box2D library. Gdx.files is then set by hand because load reads through
        // Gdx.files.internal.
        Box2D.init();
        Gdx.files = new Lwjgl3Files();
        World world = new World(new Vector2(0, -10), true);
        LevelLoader loader = new LevelLoader(32);
        loader.load("loader/shapes.xml");

        Body ground = loader.loadBody("ground", world, 320, 64);
        assertEquals(BodyDef.BodyType.StaticBody, ground.getType());
        // At 32 px per metre, 320,64 px gives 10,2 m.
        assertEquals(new Vector2(10, 2), ground.getPosition());
        ChainShape chain = (ChainShape) ground.getFixtureList().get(0).getShape();
        Vector2 corner = new Vector2();
        // Chain vertices are in body coordinates, so the body's position isn't added to them.
        chain.getVertex(2, corner);
        assertEquals(new Vector2(2, 1), corner);
        // Differs from the 0.2 default, so it must come from the fixture's friction attribute.
        assertEquals(0.9F, ground.getFixtureList().get(0).getFriction(), 1e-6);

        Body cart = loader.loadBody("cart", world, 0, 0);
        assertEquals(BodyDef.BodyType.DynamicBody, cart.getType());
        Fixture box = cart.getFixtureList().get(0);
        assertEquals(0.5F, box.getRestitution(), 1e-6);
        // Fixtures are created in the XML's child order, so index 1 is the second child.
        CircleShape wheel = (CircleShape) cart.getFixtureList().get(1).getShape();
        assertEquals(0.5F, wheel.getRadius(), 1e-6);
        assertEquals(new Vector2(1, -0.5F), wheel.getPosition());
        // A 2 m by 1 m box at density 2, and a wheel of radius 0.5 m at density 1.
        assertEquals(4 + (float) Math.PI / 4, cart.getMass(), 1e-4);
        try {
            loader.loadBody("missing", world, 0, 0);
            // This is thrown inside the try, but AssertionError isn't a GdxRuntimeException, so
            // the catch lets it through.
            throw new AssertionError("a missing body was built");
        } catch (GdxRuntimeException expected) {
        }
        world.dispose();
    }
}
