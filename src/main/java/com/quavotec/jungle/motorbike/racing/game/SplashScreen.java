/*
 * Shows a full-screen splash image that fades in, holds, and then hands over to a new main menu.
 */
package com.quavotec.jungle.motorbike.racing.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.quavotec.jungle.motorbike.racing.BackKeyStage;
import com.quavotec.jungle.motorbike.racing.MotorbikeGame;

public final class SplashScreen extends BaseScreen
{
   private Stage stage=new BackKeyStage();
   
   /**
    * Only an 800 by 480 region from the top-left corner of the texture is used.
    */
   private Image splashImage=new Image(new TextureRegion(new Texture(Gdx.files.internal("images/gameload.png")), 800, 480));
   
   public SplashScreen()
   {
      splashImage.setPosition(0.f, 0.f);
      stage.addActor(splashImage);
   }
   
   @Override
   public void show()
   {
      super.show();
      
      // Alpha is reset to zero on each show so the fade starts from transparent; with 0.5 s of
      // fade and 1.5 s of hold, the menu appears about 2 s later.
      splashImage.getColor().a=0.f;
      splashImage.addAction(Actions.sequence(
         Actions.fadeIn(0.5f), 
         Actions.delay(1.5f), 
         new Action()
         {
            @Override
            public boolean act(float delta)
            {
               MotorbikeGame.instance.setScreen(new MainMenuScreen());
               // Returning true marks the action finished, so the sequence does not run it again.
               return true;
            }
         }
      ));
   }
   
   @Override
   public void render(float delta)
   {
      stage.act();
      super.render(delta);
      stage.draw();
   }
}
