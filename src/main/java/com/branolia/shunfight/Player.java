/*
 * Player sprite that stands on Scenery's backgroundSprite. move shifts it one sprite width left or
 * right and clamps it to the screen. checkCollision runs after each move and on each Blocks tick.
 * The first overlap with a block sets crashed, shows the crash sprite at double scale and plays
 * sound 3, and two seconds later opens Menu1 and shows the ad view. While crashed stays true, move
 * and checkCollision do nothing; setInit clears it.
 */
package com.branolia.shunfight;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Player extends TiledSprite{
    public static Player context;
    /**
     * Used for the vertical filter band here and for the steering rule in Blocks.
     */
    int spriteWidth = (int) MainActivity.context.J_FaceTextureRegion.getWidth();
    int spriteHeight = (int) MainActivity.context.J_FaceTextureRegion.getHeight();  
    int screenW = MainActivity.CAMERA_WIDTH; 
    int screenH = MainActivity.CAMERA_HEIGHT; 
    boolean isShow=false;
    boolean crashed=false;
    float x=0; 
    float y=0; 
    public Player(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager) {
      super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
      context=this;
      setInit();
      // setInit makes the sprite visible, and this line hides it again, so a new player starts
      // hidden.
      setIsShow(false);
    }
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) 
    {
      super.onManagedUpdate(pSecondsElapsed);
    }
    public boolean setInit(){
      setDefaultPos();
      setIsShow(true);
      crashed=false;
      int min =0;
      int max = context.getTileCount()-1;
      // Picks a random tile from 0 to getTileCount()-1; context was set to this just before.
      int q = min + (int)(Math.random() * ((max - min) + 1));
      setCurrentTileIndex(q);
    return true; 
    } 
    public boolean setIsShow(boolean isShow){
      setVisible(isShow);
      return true; 
    }  
    public boolean setDefaultPos(){
      x=((screenW-getWidth())/2);
      // Puts the player's bottom edge on the background's top edge, so Scenery must already exist.
      y=Scenery.context.backgroundSprite.getY()-getHeight();
      setPosition(x, y); 
      return true;
    }  	 	 	
    boolean checkCollision(){
      if (Menu1.isShow || crashed) {
        return true;
      } else {
        for (int i=0;i<Blocks.context.c;i++){ //pereborka  
          y=Blocks.context.sprite[i].getY();
          // Only blocks whose top lies between four heights above and one height below the
          // player's top get the full collidesWith test.
          if ((y>=getY()-spriteHeight*4) && (y<getY()+spriteHeight)){
          if (this.collidesWith(Blocks.context.sprite[i])) {  
            crashed=true;  
            // The crash sprite is drawn at scale 2, so its doubled width centers it on the player
            // before the edge clamps are applied.
            x=getX()+getWidth()/2-(Scenery.context.crashSprite.getWidth()*2)/2;
            y=getY()+getHeight()-0-Scenery.context.crashSprite.getHeight()*2;
            if (x<(Scenery.context.crashSprite.getWidth()*2)/2/2) x=(Scenery.context.crashSprite.getWidth()*2)/2/2+5;
	  		  if ((x+Scenery.context.crashSprite.getWidth()*2)>screenW) {
                x=screenW-Scenery.context.crashSprite.getWidth()*2;
                x=x*MainActivity.context.rat;
                x=x-2; 
              }
            // The vertical spot is fixed at 68% of the screen height whatever the player's y is.
            y=screenH*0.68f;
            Scenery.context.crashSprite.setPosition(x,y);
            Scenery.context.crashSprite.setScale(2.0f);
	        Scenery.context.setIsShow(true,6);
		    Scenery.context.frameCount=Scenery.context.frameCount+1;
		      Sound.context.play(3);
              System.gc();
              // Waits 2 seconds on the scene before the menu and ad view appear.
              _Scene.context.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() 
              {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) 
                {
                	Menu1.context.setIsShow(true, 0);
                	MainActivity.context.visibleAdView();
                }
              }));
	      return true;
	    }
	  }
	  }
	  
	  return true;
	  }

    }
	 
    /**
     * A direction other than 0 or 1 moves nothing but still clamps the position and checks
     * collisions.
     */
    boolean move(int direction){//0 - left 1-right
      if (crashed) return true;
      if (direction==0){
        setPosition (getX()-getWidth(),getY());
        Sound.context.play(1);
      }
      if (direction==1){
		setPosition (getX()+getWidth(),getY());
		Sound.context.play(1);
	  }
	  if (getX()<0) setPosition (0,getY());
	  if (getX()+getWidth()>screenW) setPosition (screenW-getWidth(),getY());
      checkCollision();
	  return true; 
	  }

}
