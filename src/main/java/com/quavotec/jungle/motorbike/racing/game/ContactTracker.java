/*
 * Keeps a list of the fixture pairs now touching in a Box2D world: beginContact adds a pair and
 * endContact removes the matching one.
 */
package com.quavotec.jungle.motorbike.racing.game;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.Vector;

public final class ContactTracker implements ContactListener
{
   public Vector<ContactPair> contacts=new Vector<ContactPair>();
   
   @Override
   public void beginContact(Contact contact)
   {
      ContactPair pair=new ContactPair(contact.getFixtureA(), contact.getFixtureB());
      contacts.add(pair);
   }
   
   @Override
   public void endContact(Contact contact)
   {
      ContactPair pair=new ContactPair(contact.getFixtureA(), contact.getFixtureB());
      // Vector.remove matches by equals, so this new pair removes the stored one only if
      // ContactPair equality compares the fixtures.
      contacts.remove(pair);
   }
   
   @Override
   public void preSolve(Contact contact, Manifold oldManifold)
   {
   }
   
   @Override
   public void postSolve(Contact contact, ContactImpulse impulse)
   {
   }
}
