/*
 * init adds a component and Paint draws them, both under the list's lock, so an add from another
 * thread never interleaves with a paint pass.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.lib.base.Component;

/**
 * Global list of floating text components (TipMessage). Each is painted every frame until it is
 * disposed, which leaves its texture null.
 */
public class WordAni {
	public static ArrayList<Component> wordani = new ArrayList<Component>();

	public static void init(Component comp) {
		synchronized (wordani) {
			wordani.add(comp);
		}
	}

	public static void Paint(SpriteBatch batch) {
		synchronized (wordani) {
			// Walking backwards lets remove(i) drop a disposed entry without skipping the next
			// one; the newest component is painted first.
			for (int i = wordani.size() - 1; i >= 0; i--) {
				Component comp = wordani.get(i);
				if (comp.texture == null) {
					wordani.remove(i);
				} else {
					comp.paint(batch);
				}
			}
		}
	}
}
