/*
 * Lazily loads the game's texture atlas, caches region lookups by name, and loads single external
 * images as regions. init() must run before getInstance(), which throws otherwise; MotorbikeGame's
 * constructor calls it.
 */
package com.quavotec.jungle.motorbike.racing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

public final class TextureManager {
    private static TextureManager instance = null;

    private TextureAtlas atlas;
    private HashMap<String, TextureRegion> regionCache = new HashMap<String, TextureRegion>();

    private TextureManager() {
    }

    public static TextureManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("TextureMgr isn't initialized yet");
        }

        return instance;
    }

    /**
     * Each name is looked up in the atlas once and the result cached. This includes a null result
     * for a missing name, which later calls then return straight from the cache.
     */
    public TextureRegion getRegion(String region) {
        if (regionCache.containsKey(region)) {
            return regionCache.get(region);
        }
        // The atlas loads on the first uncached lookup, and only its first texture gets
        // nearest-neighbour filtering.
        if (atlas == null) {
            atlas = new TextureAtlas(Gdx.files.internal("images/game.atlas"));
            Texture texture = atlas.getTextures().iterator().next();
            texture.setFilter(Texture.TextureFilter.Nearest,
                    Texture.TextureFilter.Nearest);
        }
        TextureRegion result = atlas.findRegion(region);
        regionCache.put(region, result);
        return result;
    }

    public static void init() {
        instance = new TextureManager();
    }

    /**
     * Returns a 72 by 72 region from the top-left of the resolved image. If anything fails,
     * including a missing MotorbikeGame instance, it prints the error and returns null, which
     * callers treat as "no ad button".
     */
    public static TextureRegion loadExternalRegion(String imagePath) {
        try {
            String resolved = MotorbikeGame.instance.resolvePath(imagePath);
            return new TextureRegion(new Texture(Gdx.files.absolute(resolved)),
                    72, 72);
        } catch (Throwable e) {
            System.out.println(e);
            return null;
        }
    }
}
