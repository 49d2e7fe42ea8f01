package com.branolia.shunfight;

import android.view.KeyEvent;

import com.google.android.gms.games.Games;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class _Scene extends Scene {
  public static _Scene context;
  Sr1 sr1;
  Fn1 fn1;
  O o;
  Ob ob;
  Menu1 menu1;
  Sound sound;
  float[] pSecondsElapsedAvg=new float[100];
  int pSecondsElapsedC=0;
  boolean paus=false;
  boolean pauss=false;

  boolean isToched=false;
  int gls=0;
  boolean gameLoad=false;
  boolean fgr=true;
  
  public _Scene(){
    context=this;

    sr1 = new Sr1();
	fn1 = new Fn1();
    o = new O(0,0, MainActivity.context.J_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager());    
    ob = new Ob();
    menu1 = new Menu1();
    sound = new Sound();
    attachChild(Fn1.context.fghgrrSprite);
    attachChild(Fn1.context.fghgrrvSprite);
    int i;
    for (i=0;i<18;i++){
    	attachChild(Fn1.context.rects[i]);
    }
    attachChild(o);
    for (i=0;i<Ob.context.c;i++){
      attachChild(Ob.context.sprite[i]);
    }
    for (i=0;i<Fn1.context.spriteCount;i++){
      attachChild(Fn1.context.dotSprites[i]);
    }
    attachChild(Fn1.context.backgroundSprite);
    attachChild(Fn1.context.topBarRect);
    attachChild(Fn1.context.fghgrSprite);
    attachChild(Fn1.context.leftSprite);
    attachChild(Fn1.context.rightSprite);
    attachChild(Fn1.context.centerSprite);
    attachChild(Fn1.context.hsgSprite);
    attachChild(Fn1.context.toggleSprite);
    attachChild(Fn1.context.msgSprite);
    attachChild(Fn1.context.fghSprite);
    attachChild(Menu1.context.spritePB);
    attachChild(Menu1.context.spriteSoundO);
    attachChild(Menu1.context.spriteSoundOf);
    attachChild(Menu1.context.spriteRateB);
    attachChild(Menu1.context.spriteShareB);
    attachChild(Menu1.context.spritepb1);
    attachChild(Menu1.context.sprite1);
    attachChild(Sr1.context.bitmapText);
    attachChild(Menu1.Rect);
    attachChild(Menu1.context.Rect1);
    attachChild(Menu1.context.spritePrel);
    attachChild(Menu1.context.spriteCp1);
    gameLoad=true;
    Fn1.context.fghgrSprite.setVisible(Ob.context.fgr);

  }
// Touch event
  @Override
  public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent){
    if (!paus && !pauss) {
    if (pSceneTouchEvent.isActionDown() && !Menu1.isShow && !O.context.collis && !isToched && pSceneTouchEvent.getY()>Fn1.context.sideBoundY) {
    if  (pSceneTouchEvent.getX()>=0 && pSceneTouchEvent.getX()<Fn1.context.sideBounds[0]) {
      if (!Menu1.isShow) O.context.fe(0);
	  isToched=true;
	}
    if (pSceneTouchEvent.getX()>Fn1.context.sideBounds[1]) {
      if (!Menu1.isShow) O.context.fe(1);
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
        if (pSecondsElapsedC==30) {
          float avgElapsed=0;
          int i;
          for (i=0;i<pSecondsElapsedC;i++){
		    avgElapsed=avgElapsed+pSecondsElapsedAvg[i];
		    if (i!=0 && i>0) pSecondsElapsedAvg[i-1]=pSecondsElapsedAvg[i];
	      }
	      pSecondsElapsedAvg[i-2]=pSecondsElapsedAvg[i-1];
	      pSecondsElapsedAvg[i-1]=pSecondsElapsed;
	      avgElapsed=(avgElapsed+pSecondsElapsed)/(pSecondsElapsedC+1);	
	      super.onManagedUpdate(avgElapsed);
	    } else {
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
    
    if (!paus && !pauss) Ob.context.update();  
	if (gls==1) {
      if (MainActivity.context.getGameHelper().isSignedIn()){
        gls=2;
          if ((Sr1.context.sr1_tp != Sr1.context.sr1_tp_send)&&(Sr1.context.sr1_tp>0))
          {
            Games.Leaderboards.submitScore(MainActivity.context.getGameHelper().getApiClient(), MainActivity.context.getString( R.string.leaderboard_highscore), Sr1.context.sr1_tp);
            Sr1.context.sr1_tp_send=Sr1.context.sr1_tp;
            MainActivity.context.prefEditor.putInt("sr1_tp_send", Sr1.context.sr1_tp_send);
		    MainActivity.context.prefEditor.commit();
          }
            Menu1.context.shar();
          
      }
      
	}
    
            
  }
}
