/*
 * Builds the level grid shown after the main menu and turns taps on its buttons into a level
 * screen. The constructor lays out one page of ten buttons in a paged scroller, disables the
 * buttons whose bike is locked, and registers this screen as their listener. show routes input
 * through a ButtonTouchListener ahead of the stage, and onTap parses the tapped label and opens
 * that level. The static instance points at the newest grid, and building a new one disposes the
 * stage of the one before.
 */
package com.quavotec.jungle.motorbike.racing.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quavotec.jungle.motorbike.racing.BackKeyStage;
import com.quavotec.jungle.motorbike.racing.Bike;
import com.quavotec.jungle.motorbike.racing.MotorbikeGame;
import com.quavotec.jungle.motorbike.racing.TextureManager;
import com.quavotec.jungle.motorbike.racing.widget.LevelButton;
import com.quavotec.jungle.motorbike.racing.widget.PagedScrollPane;
import com.quavotec.jungle.motorbike.racing.bike.BikeRegistry;
import com.quavotec.jungle.motorbike.racing.ui.ButtonListener;
import com.quavotec.jungle.motorbike.racing.ui.ButtonModel;
import com.quavotec.jungle.motorbike.racing.ui.ButtonTouchListener;

public final class LevelSelectScreen extends BaseScreen implements ButtonListener
{
   public static LevelSelectScreen instance;

   private TextureManager assets=TextureManager.getInstance();
   
   private Stage stage=new BackKeyStage()
   {
      @Override
      public boolean keyDown(int keyCode)
      {
         // Escape on desktop and Back on Android return to the menu held in
         // MainMenuScreen.instance and consume the key.
         if (keyCode==Keys.ESCAPE || keyCode==Keys.BACK)
         {
            MotorbikeGame.instance.setScreen(MainMenuScreen.instance);
            return true;
         }
         return super.keyDown(keyCode);
      }
   };
   
   private TextureRegion background=assets.getRegion("level_bg");
   
   private Table levelTable=new Table();
   
   public LevelSelectScreen()
   {
      stage.addActor(levelTable);
      levelTable.setFillParent(true);
      levelTable.setBackground(new TextureRegionDrawable(background));
      
      PagedScrollPane scroller=new PagedScrollPane();
      scroller.setFlingTime(0.1f);
      scroller.resetSpacing(0.f);
      scroller.setScrollbarsOnTop(true);
      
      int i=0;
      // The page loop runs only once, for page 0, giving a single page of 2 rows by 5 columns, so
      // indices 0 to 9.
      for (int page=0; page<=0; ++page)
      {
         Table table=new Table().pad(0.f, 0.f, 0.f, 0.f);
         table.defaults().pad(20.f);
         for (int row=0; row<2; ++row)
         {
            table.row();
            for (int col=0; col<5; ++col)
            {
               Bike bike=BikeRegistry.getInstance().getBike(i);
               // The post-increment gives each button the next index, so the bike looked up just
               // above and this button share the same i.
               LevelButton button=new LevelButton(i++);
               table.add(button);
               // locked levels cannot be tapped
               if (bike.isLocked())
               {
                  button.setTouchable(Touchable.disabled);
               }
               button.setListener(this);
            }
         }
         scroller.addItem(table);
      }
      
      levelTable.add(scroller).expand().fill();
      
      // The grid this one replaces is never shown again.
      if (instance!=null)
      {
         instance.stage.dispose();
      }
      instance=this;
   }
   
   @Override
   public void show()
   {
      super.show();
      
      InputMultiplexer inputMuxer=new InputMultiplexer();
      // Because it is added first, the ButtonTouchListener sees each event before the stage does.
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
      batch.end();
      
      stage.draw();
      // Acting after drawing means actor changes made in this frame show up on the next one.
      stage.act();
   }

   @Override
   public void onTap(ButtonModel button)
   {
      // Integer.parseInt throws NumberFormatException on a non-numeric label; a label of "3" opens
      // LevelScreen(4).
      int level=Integer.parseInt(button.getLabel());
      MotorbikeGame.instance.setScreen(new LevelScreen(level+1));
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
