/*
 * Mutable pair of int dimensions, assigned together through set.
 */
package sc.game.pet.script;

public class Size {
	public Size(){

	}
	public void set(int w,int h){
		width = w;
		height = h;
	}
	public  int width;
	public  int height;
}
