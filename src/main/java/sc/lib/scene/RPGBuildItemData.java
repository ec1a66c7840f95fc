/*
 * One building made of placed modules from its BuildItem. paint draws each module at the view
 * position plus the module's own offset, using the module's flip.
 */
package sc.lib.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeHelper;
import sc.lib.tool.Tools;

public class RPGBuildItemData {

	public BuildItem bi;
	public RPGModuleData[] modules;
 
	public void paint(SpriteBatch batch, float vx, float vy) {
		ModuleData md;

		for (int i = 0; i < modules.length; i++) {
			md = bi.moduleDatas[modules[i].moduleId];
			 
			BuildItem.paint(batch,
					HlgeHelper.textures.get(bi._texture_file_names[bi.imageIds[md.imageId]]),
					vx + modules[i].x, Tools.coordinateTrans(vy+modules[i].y,md.h), 0, 0,
					md.x, // Start X
					md.y, // Start Y
					md.w,
					md.h,
					modules[i].flip, 1, 1, 0f);
		}

	}
}
