package com.quavotec.jungle.motorbike.racing.loader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.XmlReader;

/**
 * Builds Box2D bodies from an XML file of named bodies:
 * {@code <bodies><body name="" type="static|dynamic"> fixtures </body></bodies>}, where a fixture
 * is {@code <polygon points="x y x y …"/>}, {@code <chain points="…"/>} or
 * {@code <circle x="" y="" r=""/>}, each with optional density, friction and restitution.
 * Coordinates are pixels relative to the body's origin; the scale turns them into metres.
 */
public final class LevelLoader {
    private float pixelsPerMetre;
    private XmlReader.Element bodies;

    public LevelLoader(float pixelsPerMetre) {
        this.pixelsPerMetre = pixelsPerMetre;
    }

    /**
     * Reads an XML file from the internal files and keeps it for the loadBody calls that follow.
     */
    public void load(String path) {
        bodies = new XmlReader().parse(Gdx.files.internal(path));
    }

    /**
     * Creates the named body with its fixtures, its origin at x, y pixels. No user data is set.
     */
    public Body loadBody(String name, World world, float x, float y) {
        for (XmlReader.Element element : bodies.getChildrenByName("body")) {
            if (name.equals(element.getAttribute("name"))) {
                BodyDef bodyDef = new BodyDef();
                bodyDef.type = "dynamic".equals(element.getAttribute("type"))
                        ? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody;
                bodyDef.position.set(x / pixelsPerMetre, y / pixelsPerMetre);
                Body body = world.createBody(bodyDef);
                for (int i = 0; i < element.getChildCount(); i++) {
                    createFixture(body, element.getChild(i));
                }
                return body;
            }
        }
        throw new GdxRuntimeException("No body named " + name);
    }

    private void createFixture(Body body, XmlReader.Element fixture) {
        Shape shape;
        if ("circle".equals(fixture.getName())) {
            CircleShape circle = new CircleShape();
            circle.setRadius(fixture.getFloatAttribute("r") / pixelsPerMetre);
            circle.setPosition(new Vector2(fixture.getFloatAttribute("x", 0) / pixelsPerMetre,
                    fixture.getFloatAttribute("y", 0) / pixelsPerMetre));
            shape = circle;
        } else if ("chain".equals(fixture.getName())) {
            ChainShape chain = new ChainShape();
            chain.createChain(points(fixture));
            shape = chain;
        } else {
            PolygonShape polygon = new PolygonShape();
            polygon.set(points(fixture));
            shape = polygon;
        }
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = fixture.getFloatAttribute("density", 0);
        fixtureDef.friction = fixture.getFloatAttribute("friction", 0.2F);
        fixtureDef.restitution = fixture.getFloatAttribute("restitution", 0);
        body.createFixture(fixtureDef);
        shape.dispose();
    }

    private float[] points(XmlReader.Element fixture) {
        String[] values = fixture.getAttribute("points").trim().split("\\s+");
        float[] points = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            points[i] = Float.parseFloat(values[i]) / pixelsPerMetre;
        }
        return points;
    }
}
