/*
 * Holds a shared static list of Spine animations. Paint draws each one every frame, then removes
 * and disposes it once it has finished playing.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.lib.base.Component;
import sc.lib.base.SpineTexture;

public class SpineManagerAni {
	//Spine动画
	public static ArrayList<Component> spinemanagerani = new ArrayList<Component>();

	//添加需要显示的ani
	public static void addSpine(Component ani) {
		spinemanagerani.add(ani);
	}

	/**-------------------------------绘制提示语-------------------------------------*/
	public static void Paint(SpriteBatch batch) {
		synchronized (spinemanagerani) {
			//绘制动画提示语，播放完消除
			for (int i = spinemanagerani.size() - 1; i >= 0; i--) {
				Component ani = spinemanagerani.get(i);
				ani.paint(batch);
				// Every added component's texture must be a SpineTexture, or this cast fails.
				// Iterating backward keeps removals from skipping entries.
				if (((SpineTexture) ani.texture).isPlayOver()) {
					spinemanagerani.remove(i);
					ani.dispose();
				}
			}
		}
	}
}
