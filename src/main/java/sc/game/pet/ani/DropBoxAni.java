/*
 * Holds DropBox sprites: addDropBox spawns one, _Paint moves and draws them all, and it frees each
 * box once its ani flag clears. isClear is true when none are left.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class DropBoxAni {
	private ArrayList<DropBox> dropBoxManager = new ArrayList<DropBox>();

	public DropBoxAni() {
	}

	public void addDropBox(float x, float y, int _frame, int _play, float _angle,int mode) {
		DropBox dropbox = new DropBox(x, y, _frame, _play, _angle, mode);
		dropBoxManager.add(dropbox);
	}

	public void _Paint(SpriteBatch batch) {
		// Iterates in reverse so removing a finished box leaves earlier indices valid.
		for (int i = dropBoxManager.size() - 1; i >= 0; i--) {
			DropBox dropBox = dropBoxManager.get(i);
			if (dropBox == null)
				continue;
			dropBox.paint(batch);
			if (!dropBox.ani) {
				dropBoxManager.remove(dropBox);
				dropBox.dispose();
			}
		}
	}

	public boolean isClear() {
		return dropBoxManager.size() > 0 ? false : true;
	}

	public void dispose() {
		for (int i = dropBoxManager.size() - 1; i >= 0; i--) {
			DropBox dropBox = dropBoxManager.get(i);
			if (dropBox == null)
				continue;
			dropBoxManager.remove(dropBox);
			dropBox.dispose();
		}
		dropBoxManager.clear();
		// The list is nulled, so no method may be called after dispose.
		dropBoxManager = null;
	}
}
