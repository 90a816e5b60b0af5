/*
 * Shows the title menu: a background and logo drawn straight to the batch, a play button, and up
 * to three optional ad buttons whose images are loaded from external paths. Every button reports
 * to this screen, and onTap tells them apart by label. It opens a new level grid for "start", or
 * asks the game to show the ad that matches "ad1", "ad2" or "ad3". The constructor publishes
 * itself as the static instance, which the level grid uses to come back here.
 */
package com.quavotec.jungle.motorbike.racing.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.quavotec.jungle.motorbike.racing.BackKeyStage;
import com.quavotec.jungle.motorbike.racing.MotorbikeGame;
import com.quavotec.jungle.motorbike.racing.TextureManager;
import com.quavotec.jungle.motorbike.racing.ui.ButtonActor;
import com.quavotec.jungle.motorbike.racing.ui.ButtonListener;
import com.quavotec.jungle.motorbike.racing.ui.ButtonModel;
import com.quavotec.jungle.motorbike.racing.ui.ButtonTouchListener;

public final class MainMenuScreen extends BaseScreen implements ButtonListener
{
   public static MainMenuScreen instance;

   private TextureManager assets=TextureManager.getInstance();
   
   private Stage stage=new BackKeyStage()
   {
      @Override
      public boolean keyDown(int keyCode)
      {
         // Here Escape or Back quits the app rather than going back a screen.
         if (keyCode==Keys.ESCAPE || keyCode==Keys.BACK)
         {
            Gdx.app.exit();
            return true;
         }
         
         return super.keyDown(keyCode);
      }
   };
   
   private TextureRegion logo=assets.getRegion("logotitle");
   
   private TextureRegion background=assets.getRegion("main_bg");
   
   private ButtonActor playButton=new ButtonActor(assets.getRegion("play_btn"), "start");
   
   private ButtonActor adButton1;
   
   private ButtonActor adButton2;
   
   private ButtonActor adButton3;
   
   public MainMenuScreen()
   {
      playButton.setListener(this);
      // Centred horizontally using the stage width at construction time, with its bottom edge 180
      // units up.
      playButton.setPosition((stage.getWidth()-playButton.getWidth())/2, 180.f);
      stage.addActor(playButton);
      
      TextureRegion tex=TextureManager.loadExternalRegion(MotorbikeGame.instance.getAd1ImagePath());
      // A null region means no ad image could be loaded, so the button is not created and
      // adButton1 stays null; the same holds for the other two slots.
      if (tex!=null)
      {
         adButton1=new ButtonActor(tex, "ad1");
         adButton1.setListener(this);
         // The three ad slots sit in a row 100 units apart, at x 264, 364 and 464, each 20 units
         // above the bottom.
         adButton1.setPosition(264, 20);
         stage.addActor(adButton1);
      }
      
      tex=TextureManager.loadExternalRegion(MotorbikeGame.instance.getAd2ImagePath());
      if (tex!=null)
      {
         adButton2=new ButtonActor(tex, "ad2");
         adButton2.setListener(this);
         adButton2.setPosition(364, 20);
         stage.addActor(adButton2);
      }
      
      tex=TextureManager.loadExternalRegion(MotorbikeGame.instance.getAd3ImagePath());
      if (tex!=null)
      {
         adButton3=new ButtonActor(tex, "ad3");
         adButton3.setListener(this);
         adButton3.setPosition(464, 20);
         stage.addActor(adButton3);
      }
      
      MotorbikeGame.instance.hideAds();
      
      instance=this;
   }
   
   @Override
   public void show()
   {
      super.show();
      
      InputMultiplexer inputMuxer=new InputMultiplexer();
      inputMuxer.addProcessor(new ButtonTouchListener(stage));
      inputMuxer.addProcessor(stage);
      Gdx.input.setInputProcessor(inputMuxer);
      Gdx.input.setCatchBackKey(true);            
   }
   
   @Override
   public void render(float delta)
   {
      super.render(delta);
      
      Batch batch=stage.getBatch();
      batch.begin();
      batch.draw(background, 0, 0, stage.getWidth(), stage.getHeight());
      // Drawn after the background in the same batch, so the logo lies on top of it at 140,380.
      batch.draw(logo, 140, 380);
      batch.end();
      
      stage.draw();
   }

   @Override
   public void onTap(ButtonModel button)
   {
      if ("start".equals(button.getLabel()))
      {
         // Each tap builds a new LevelSelectScreen, whose constructor disposes the previous grid's
         // stage.
         MotorbikeGame.instance.setScreen(new LevelSelectScreen());
      }
      
      if ("ad1".equals(button.getLabel()))
      {
         MotorbikeGame.instance.showAd1();
      }
      
      if ("ad2".equals(button.getLabel()))
      {
         MotorbikeGame.instance.showAd2();
      }
      
      if ("ad3".equals(button.getLabel()))
      {
         MotorbikeGame.instance.showAd3();
      }
   }

   @Override
   public void onRelease(ButtonModel button)
   {      
   }

   @Override
   public void onPress(ButtonModel button)
   {
   }
}
