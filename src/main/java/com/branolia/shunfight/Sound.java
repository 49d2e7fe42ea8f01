/*
 * Plays sound 1, 2, 3 or 4 for the given mode when MainActivity's sound flag is on, and only when
 * that sound's rate is exactly 1; other modes play nothing and the method always returns true.
 */
package com.branolia.shunfight;

public class Sound {
  public static Sound context;

  public Sound(){
    context=this;
  }

  public boolean play(int mode){
	if (MainActivity.context.sound){
      if (mode==1){ 
		if (MainActivity.context.sound1.getRate()==1){
          MainActivity.context.sound1.play();
        }
      }
      if (mode==2){ 
		if (MainActivity.context.sound2.getRate()==1){
          MainActivity.context.sound2.play();
        }
      }
      if (mode==3){ 
		if (MainActivity.context.sound3.getRate()==1){
          MainActivity.context.sound3.play();
        }
      }
      if (mode==4){ 
	       if (MainActivity.context.sound4.getRate()==1){
	          MainActivity.context.sound4.play();
	        }
	      }
    }
    
	return true;
  }
}
