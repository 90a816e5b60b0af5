/*
 * Holds the two fixtures of one contact. equals matches another pair only when both fixtures are
 * the same objects in the same order, so (a, b) and (b, a) differ.
 */
package com.quavotec.jungle.motorbike.racing.game;

import com.badlogic.gdx.physics.box2d.Fixture;

public final class ContactPair {
    Fixture fixtureA;
    Fixture fixtureB;

    public ContactPair(Fixture fa, Fixture fb) {
	this.fixtureA = fa;
	this.fixtureB = fb;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
	if (this != obj) {
	    if (obj == null) {
	        result = false;
	    } else if (this.getClass() != obj.getClass()) {
	        result = false;
	    } else {
	        ContactPair other = (ContactPair)obj;
		if (this.fixtureA != other.fixtureA || this.fixtureB != other.fixtureB) {
		    result = false;
		}
	    }
	}

	return result;
    }
}
