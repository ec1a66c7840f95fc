/*
 * Holds one layer of Build objects made from rows of float data, all tied to one shared label
 * component, and paints and disposes them as a group.
 */
package sc.game.pet.manager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.obj.Build;
import sc.lib.base.Component;

public class BuildLayer {
	Component label;
	public Build[] buildList;
	int layerId;
	int buildLen;

	public BuildLayer(int layerId, Component label) {
		this.layerId = layerId;
		this.label = label;
	}

	/**
	 * One Build per data row; an empty array gives a layer that paints nothing.
	 */
	public void init(float[][] buildsData) {
		buildLen = buildsData.length;
		buildList = new Build[buildLen];
		for (int i = 0; i < buildLen; i++) {
			float[] _d = buildsData[i];
			Build buildobj = new Build(label);
			buildobj.init(_d);
			buildList[i] = buildobj;
		}
	}

	public void _Paint(SpriteBatch batch, int disy) {
		// Paints from the last entry to the first, so earlier entries are drawn over later ones.
		for (int i = buildLen - 1 ; i >= 0; i--) {
			if (buildList[i] != null) {
				buildList[i]._Paint(batch, disy, false);
			}
		}
	}

	public void dispose() {
		for (int i = 0; i < buildLen; i++) {
			if (buildList[i] != null) {
				buildList[i].dispose();
				buildList[i] = null;
			}
		}
		buildList = null;
	}
}
