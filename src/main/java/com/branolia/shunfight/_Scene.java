/*
 * Root scene of the game. The constructor builds Score, Scenery, Player, Blocks, Menu1 and Sound
 * in that order, and later constructors read the static context set by earlier ones. It then
 * attaches their sprites; later children draw over earlier ones. Each touch press on the left or
 * right band moves the player once. onManagedUpdate averages the frame time, and update runs
 * Blocks and finishes a pending leaderboard sign-in.
 */
package com.branolia.shunfight;

import android.view.KeyEvent;

import com.google.android.gms.games.Games;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class _Scene extends Scene {
  public static _Scene context;
  Score score;
  Scenery scenery;
  Player player;
  Blocks blocks;
  Menu1 menu1;
  Sound sound;
  /**
   * Only the first 30 slots are used.
   */
  float[] pSecondsElapsedAvg=new float[100];
  int pSecondsElapsedC=0;
  boolean paus=false;
  boolean pauss=false;

  /**
   * Set on a move and cleared on release, so holding a finger down moves the player only once.
   */
  boolean isToched=false;
  /**
   * 1 means waiting for sign-in; update changes it to 2 once that is handled.
   */
  int signInState=0;
  boolean gameLoad=false;
  boolean modeE=true;
  
  public _Scene(){
    context=this;

    score = new Score();
	scenery = new Scenery();
    player = new Player(0,0, MainActivity.context.J_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager());    
    // Must come after Scenery and after context is set, because the Blocks constructor reads both.
    blocks = new Blocks();
    menu1 = new Menu1();
    sound = new Sound();
    attachChild(Scenery.context.fghgrrSprite);
    attachChild(Scenery.context.fghgrrvSprite);
    int i;
    for (i=0;i<18;i++){
    	attachChild(Scenery.context.rects[i]);
    }
    attachChild(player);
    for (i=0;i<Blocks.context.c;i++){
      attachChild(Blocks.context.sprite[i]);
    }
    for (i=0;i<Scenery.context.spriteCount;i++){
      attachChild(Scenery.context.dotSprites[i]);
    }
    attachChild(Scenery.context.backgroundSprite);
    attachChild(Scenery.context.topBarRect);
    attachChild(Scenery.context.modeBadgeSprite);
    attachChild(Scenery.context.leftSprite);
    attachChild(Scenery.context.rightSprite);
    attachChild(Scenery.context.centerSprite);
    attachChild(Scenery.context.crashSprite);
    attachChild(Scenery.context.toggleSprite);
    attachChild(Scenery.context.msgSprite);
    attachChild(Scenery.context.fghSprite);
    attachChild(Menu1.context.spritePB);
    attachChild(Menu1.context.spriteSoundO);
    attachChild(Menu1.context.spriteSoundOf);
    attachChild(Menu1.context.spriteRateB);
    attachChild(Menu1.context.spriteShareB);
    attachChild(Menu1.context.spritepb1);
    attachChild(Menu1.context.sprite1);
    attachChild(Score.context.bitmapText);
    attachChild(Menu1.Rect);
    attachChild(Menu1.context.Rect1);
    attachChild(Menu1.context.spritePrel);
    attachChild(Menu1.context.spriteCp1);
    gameLoad=true;
    Scenery.context.modeBadgeSprite.setVisible(Blocks.context.modeE);

  }
// Touch event
  @Override
  public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent){
    if (!paus && !pauss) {
    // Ignores touches at or above sideBoundY, while the menu is shown, and after a crash.
    if (pSceneTouchEvent.isActionDown() && !Menu1.isShow && !Player.context.crashed && !isToched && pSceneTouchEvent.getY()>Scenery.context.sideBoundY) {
    // The left band is x from 0 up to sideBounds[0] and the right band is x past sideBounds[1];
    // touches between them do nothing.
    if  (pSceneTouchEvent.getX()>=0 && pSceneTouchEvent.getX()<Scenery.context.sideBounds[0]) {
      if (!Menu1.isShow) Player.context.move(0);
	  isToched=true;
	}
    if (pSceneTouchEvent.getX()>Scenery.context.sideBounds[1]) {
      if (!Menu1.isShow) Player.context.move(1);
      isToched=true;
	}
	}
        
    if (pSceneTouchEvent.isActionUp()) isToched=false;        
    }
        
  return super.onSceneTouchEvent(pSceneTouchEvent);
  }
  
  @Override
  protected void onManagedUpdate(float pSecondsElapsed) { // fps controller: averages the frame time over the last frames
	  if (!paus) {
        // Once 30 samples exist, each frame sums them while shifting every slot down by one,
        // stores the new time in slot 29 (i is 30 after the loop), and passes (sum+new)/31 on.
        if (pSecondsElapsedC==30) {
          float avgElapsed=0;
          int i;
          for (i=0;i<pSecondsElapsedC;i++){
		    avgElapsed=avgElapsed+pSecondsElapsedAvg[i];
		    if (i>0) pSecondsElapsedAvg[i-1]=pSecondsElapsedAvg[i];
	      }
	      pSecondsElapsedAvg[i-2]=pSecondsElapsedAvg[i-1];
	      pSecondsElapsedAvg[i-1]=pSecondsElapsed;
	      avgElapsed=(avgElapsed+pSecondsElapsed)/(pSecondsElapsedC+1);	
	      super.onManagedUpdate(avgElapsed);
	    } else {
		  // The first 30 frames pass the raw time while they fill the buffer.
		  pSecondsElapsedAvg[pSecondsElapsedC]=pSecondsElapsed;
		  pSecondsElapsedC++;
	      super.onManagedUpdate(pSecondsElapsed);
	    }
	  }else {super.onManagedUpdate(pSecondsElapsed);}
  } 
// Key Event
public void onKeyDown(int keyCode, KeyEvent event) {
}
  public void update(float pSecondsElapsed){//called every frame, main game loop
    
    // Blocks.update does its own time check, so calling it every frame still moves blocks only
    // every evr milliseconds.
    if (!paus && !pauss) Blocks.context.update();  
	if (signInState==1) {
      if (MainActivity.context.getGameHelper().isSignedIn()){
        signInState=2;
          // Sends best only if it is positive and differs from the last value sent, then saves the
          // sent value.
          if ((Score.context.best != Score.context.bestSent)&&(Score.context.best>0))
          {
            Games.Leaderboards.submitScore(MainActivity.context.getGameHelper().getApiClient(), MainActivity.context.getString( R.string.leaderboard_highscore), Score.context.best);
            Score.context.bestSent=Score.context.best;
            MainActivity.context.prefEditor.putInt("sr1_tp_send", Score.context.bestSent);
		    MainActivity.context.prefEditor.commit();
          }
            Menu1.context.showLeaderboard();
          
      }
      
	}
    
            
  }
}
