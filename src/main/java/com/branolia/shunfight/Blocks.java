/*
 * Moves six tiled block sprites down the screen in steps and recycles them. The constructor and
 * setDefaultPos stack them above the top edge at random x positions with random tiles. Every evr
 * milliseconds, while Menu1.isShow is false and the player has not crashed, update steps each
 * block down and sometimes sideways, either at random or toward the player. A block that reaches
 * ymx is moved back above the block after it and scores a point. Player.checkCollision then runs
 * once per tick, and sound 2 plays on every other tick.
 */
package com.branolia.shunfight;

import org.andengine.entity.sprite.TiledSprite;

public class Blocks {
 
  /**
   * Points to the most recent instance; Player and _Scene reach sprite and c through it.
   */
  public static Blocks context;
  int screenW = MainActivity.CAMERA_WIDTH; // ширина экрана
  int screenH = MainActivity.CAMERA_HEIGHT; // высота экрана
  boolean[] isShow=new boolean[6];
  /**
   * Read from the texture region when the object is built, so MainActivity.context must already
   * hold it.
   */
  int spriteWidth = (int) MainActivity.context.Cb1_FaceTextureRegion.getWidth();
  int spriteHeight = (int) MainActivity.context.Cb1_FaceTextureRegion.getHeight();
  int c=6; // количество кирпичей
  float ymn=0;
  /**
   * Blocks whose y reaches ymx are recycled to the top.
   */
  float ymx=0;
  final TiledSprite sprite[]= new TiledSprite[6]; // массив кирпичей
  float a = 0; // расстояние между кирпичами
  long lastTimeupdate=0; // время последнего обновления
  /**
   * Tick period in milliseconds for update.
   */
  int evr=250;
  private float x=0; // переменная для всяких  функций
  private float y=0; // переменная для всяких  функций
  public int cr=0;
  /**
   * Percent threshold: a roll of 0..100 below d picks a random sideways step, otherwise the block
   * steers toward the player.
   */
  public int d=80;
  public boolean modeE=true;
  
  public Blocks(){
    context=this;
    ymn=0;
    // Scenery must be constructed before Blocks, because its backgroundSprite is read here.
    ymx=Scenery.context.backgroundSprite.getY();// this is to keep cube between two boundary
    
	for (int i=0;i<c;i++){
      sprite[i] = new TiledSprite(0,0, MainActivity.context.Cb1_FaceTextureRegion,MainActivity.context.getVertexBufferObjectManager());
    }
    setDefaultPos();
    modeE=MainActivity.context.settings.getBoolean("e",true);
    // Needs _Scene.context, which _Scene sets before it builds Blocks.
    _Scene.context.modeE=modeE;
  }
 
  public boolean setInit(){
    modeE=_Scene.context.modeE;
    setDefaultPos();
    setIsShow(true,-1);
  return true; 
  } 
  public boolean setDeinit(){
    setDefaultPos();
    setIsShow(false,-1);
  return true; 
  } 
  /**
   * tp of -1 applies to all c sprites; any other tp must be a valid index from 0 to 5.
   */
  public boolean setIsShow(boolean isShow, int tp){
    if (tp!=-1){
      sprite[tp].setVisible(isShow);
      this.isShow[tp]=isShow;
    } else {
      for (int i=0;i<c;i++) {
        sprite[i].setVisible(isShow);
        this.isShow[i]=isShow;
      }
    }
  return true; 
  }  
 
  public int rn(int min, int max) { //quick call for random int
    // Math.random() is in [0,1), so truncation gives 0..max-min; rn(0,2) returns 0, 1 or 2, each
    // equally likely.
    int q = min + (int)(Math.random() * ((max - min) + 1));
    return q;
  } 
 
  public boolean setDefaultPos(){
    a = spriteHeight*1.78f;
    x=0;
    // Starts c*(h+a) above the top, so the last of the six lands at -(h+a) and every block begins
    // off-screen.
    y=0-c*(spriteHeight+a);
    for (int i=0;i<c;i++) 
    {
      x=rn(0,screenW-spriteWidth);
      sprite[i].setPosition(x, y);
      y=y+spriteHeight+a;
      sprite[i].setCurrentTileIndex(rn(0,sprite[i].getTileCount()-1));
      
    } 
    
    return true; 
    } 
 
  public void update(){ // every update timeout
    x=0;
	y=0;
	int q=0;
    // Ties the fall speed to wall-clock time rather than to the frame rate.
    if (System.currentTimeMillis()>=lastTimeupdate+evr){
	  lastTimeupdate=System.currentTimeMillis();
      if (!Menu1.isShow && !Player.context.crashed) {
      for (int i=0;i<c;i++){            
        x=sprite[i].getX();
        y=sprite[i].getY();
      
      
		// Near the boundary q is 1, so a block falls straight down for its last steps.
		if (sprite[i].getY()+spriteHeight*2<=ymx){
		  q=rn(0,100); 
		  // Later lines override earlier ones: with STEP3=10 and STEP1=30, a score of 15 gives
		  // d=50 and a score of 35 gives d=30; modeE forces 80.
		  if (Score.context.score<Score.context.STEP3) d=80; 
		  if (Score.context.score>=Score.context.STEP3) d=50; 
		  if (Score.context.score>=Score.context.STEP1) d=30;
		  if (modeE) d=80; 
		  if (q<d) q=rn(0,2); 
		  else {
		    q=0;
		    // Compares the block's center with the player's span: right of it gives 0 (step left),
		    // inside it gives 1 (no shift), left of it gives 2 (step right).
		    if (sprite[i].getX()+spriteWidth/2>Player.context.getX()+Player.context.spriteWidth) q=0;
		    if (sprite[i].getX()+spriteWidth/2>=Player.context.getX() && sprite[i].getX()+spriteWidth/2<Player.context.getX()+Player.context.spriteWidth) q=1;
		    if (sprite[i].getX()+spriteWidth/2<Player.context.getX()) q=2;
		  }
	    } else {
		  q=1;
		}
	    if (q==0) x=x-screenW*0.1f;
	    if (q==2) x=x+screenW*0.1f;
		  
      	y=y+spriteHeight/2;
      	// Half the time x snaps to a centered column grid: with screenW 480 and spriteWidth 100
      	// there are 4 columns, the margin is 40, and the chosen column c gives x = c*100+40.
      	// Otherwise x matches the player's x.
      	if (y>=ymx){
          if (rn(0,1)==1) {
            y=screenW/spriteWidth;
            x=rn(0,(int) (y-1));
            y=(screenW-spriteWidth*y)/2;
            x=x*spriteWidth+y;
          } else x=Player.context.getX();
          // Puts the block one gap above the next block in the array, wrapping from the last block
          // to sprite[0]; when the score is a multiple of 5 the gap shrinks to 0.75a.
          if (i+1>c-1) {y=sprite[0].getY();} else {y=sprite[i+1].getY();}
          if (Score.context.score%5==0) y=y-(spriteHeight+a*0.75f); else y=y-(spriteHeight+a);
		  Player.context.setCurrentTileIndex(rn(0,Player.context.getTileCount()-1));
          sprite[i].setCurrentTileIndex(rn(0,sprite[i].getTileCount()-1));
          Scenery.context.moveDots();
		  Score.context.addPoint(1);
      	}
      	if (x<0) x=0;
      	if (x+spriteWidth>screenW) x=screenW-spriteWidth; 
      	sprite[i].setPosition(x,y);
        // Swaps between tile pairs, so 2 becomes 3 and 3 becomes 2, with clamping at both ends.
        if (sprite[i].getCurrentTileIndex()%2!=0) {
          q=sprite[i].getCurrentTileIndex()-1;
          if (q<0) q=0;
          sprite[i].setCurrentTileIndex(q);
        } else {
          q=sprite[i].getCurrentTileIndex()+1;
          if (q>=sprite[i].getTileCount()) q=sprite[i].getTileCount()-1;
          sprite[i].setCurrentTileIndex(q);
        }
      }
      Player.context.checkCollision();
      
	  if (cr==0) Sound.context.play(2);
	  cr++;
	  if (cr==2) cr=0;
	  }
      // Runs on every timed tick, even after a crash.
      if (Menu1.isShow) {
		x=rn(0,2);
		if (x==0) Scenery.context.setDefaultPos(8);
		if (x==1) Scenery.context.setDefaultPos(9);
		if (x==2) Scenery.context.setDefaultPos(10);
      }
	}
    
  }
}
