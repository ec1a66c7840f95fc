/*
 * Builds each layer of a level's buildings through BuildLayer, then adds one more building and an
 * animated object placed at the last box line. The constructor needs level.buildsData2 to hold at
 * least level.buildsLayer entries, and a game manager whose BOX_LINE and BOX_ROW are already set.
 * _Paint draws the layers, then the extra building, then the object, all with a vertical offset;
 * exit disposes everything.
 */
package sc.game.pet.manager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.obj.Build;
import sc.game.pet.obj.Level;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.tool.Tools;

public class BuildsManager {
	private GameManager gamemanager;
	private Level level;
	BuildLayer[] buildlayerArray;
	private int buildsLayer;
	private Component label;
	public Build build_cao;
	private float[] buildcaodata = new float[8];
	public Component cao_obj;
	float objx,objy;

	public BuildsManager(GameManager gameM, Component label, Level level) {
		this.gamemanager = gameM;
		this.label = label;
		this.level = level;
		this.buildsLayer = level.buildsLayer;
		this.buildlayerArray = new BuildLayer[buildsLayer];
		init();
		creatBuildCao();
	}

	public void init() {
		for (int i = 0; i < buildsLayer; i++) {
			float[][] buildsData = level.buildsData2[i];
			BuildLayer buildlayer = new BuildLayer(i, label);
			buildlayer.init(buildsData);
			buildlayerArray[i] = buildlayer;
		}
	}

	public void _Paint(SpriteBatch batch, int disy) {
		for (int i = 0; i < buildsLayer; i++) {
			if (buildlayerArray[i] != null) {
				buildlayerArray[i]._Paint(batch, disy);
			}
		}
		// Drawn after all layers, so the extra building and the object appear above them.
		if (build_cao != null) {
			build_cao._Paint(batch, disy, true);
		}
		if (cao_obj != null) {
			// Adds the label origin, the offset disy and drawObestY, which is read from the static
			// ScriptLib game manager rather than from the gamemanager field.
			cao_obj.paint(batch, objx+ label.x,  objy+label.y+disy
					+ ScriptLib.gameplay.gamemanager.drawObestY);

		}
	}

	public void creatBuildCao() {
		buildcaodata[0] = gamemanager.BOX_LINE - 1;
		buildcaodata[1] = gamemanager.BOX_ROW / 2;
		buildcaodata[2] = 28;
		buildcaodata[3] = 0;
		buildcaodata[4] = 37;
		// Slots 5 and 6 are never written and stay 0 from when the array was created.
		buildcaodata[7] = 1;
		build_cao = new Build("level", label);
		build_cao.init(buildcaodata);
		cao_obj = new  Component(null);
		cao_obj.setTexture(new AnimationTexture("level" ,29));
		((AnimationTexture) cao_obj.texture).setPlayMode((byte) 4, (short) Tools.random(0, 6));
		// Random x keeps the object at least 20 pixels from each side of the screen.
		objx = Tools.random(20, HlgeConfig.CONF_SCREEN_WIDTH-20);
		// BOX_LINE 10 puts slot 0 at 9, so objy = 9 * 64 + 10 + 64 = 650.
		objy = buildcaodata[0] * 64 + 10+ 64;
	}

	public void exit() {
		for (int i = 0; i < buildsLayer; i++) {
			buildlayerArray[i].dispose();
			buildlayerArray[i] = null;
		}
		buildlayerArray = null;
		if (build_cao != null) {
			build_cao.dispose();
			build_cao = null;
		}
		if(cao_obj != null){
			cao_obj.dispose();
			cao_obj = null;
		}
	}
}
