/*
 * Holds one level's objects, bullets, actor list and map, and drives painting, script scanning and
 * touch routing. initialize must run first: it loads each actor class's Animation, builds the map,
 * and takes objs[0] as hero. It then adds the map's buildings, lists objects that have scripts,
 * and sizes and places the shared camera. Touches go to the first object whose rectangle holds the
 * point, or else to the hero. dispose releases the map and animations and nulls the lists, so the
 * scene is unusable afterwards.
 */
package sc.lib.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import sc.lib.HlgeConfig;
import sc.lib.animation.Animation;
import sc.lib.base.ScriptMaster;
import sc.lib.tool.Tools;

public class Scene {
	// 同层按y排序，否则按层排序
	private static Comparator<SceneObject> comparator = new Comparator<SceneObject>() {
		@Override
		public int compare(SceneObject o1, SceneObject o2) {
			// Example: same layer with y 50 and 80 gives -30, so the upper object sorts first; the
			// y difference is cut to int.
			return o1.layerId == o2.layerId ? (int) (o1.y - o2.y) : o1.layerId - o2.layerId;
		}
	};
	public String name;
	public String buildItemName;
	public String mapItemName;
	public String mapName;
	public ArrayList<SceneObject> objs;
	public ArrayList<SceneObject> bullets = new ArrayList<SceneObject>(1);
	public ActorInfo[] anims;
	public LinkActorData[] objParents;

	public HlgeMap map;
	ArrayList<SceneObject> hasScriptObjects = new ArrayList<SceneObject>();
	public int flag;

	public SceneObject hero;

	public boolean enterWorld = false;

	public void scanScript(ScriptMaster sm) {
		Iterator<SceneObject> it = hasScriptObjects.iterator();
		while (it.hasNext()) {
			Object element = it.next();

			if (element instanceof SceneObject) {
				SceneObject p = (SceneObject) element;
				if (!p.active4paint)
					continue;
				// Scanning stops at the first paintable object that is script-controlled or whose
				// scan returns true, leaving later objects for a later call.
				if (p.isUnderScriptControl || sm.scanScript(p, (byte) 1))
					break;
			}
		}
	}

	public void dispose() {
		// Scripts are unregistered before the map and each actor class's animation are disposed.
		ScriptMaster.unRegisterScript(true);
		System.out.println("dispose scene");
		map.dispose();
		for (ActorInfo actorInfo : anims) {
			Animation a = Animation.Instance(actorInfo.actorClassName);
			a.dispose();
		}
		hasScriptObjects.clear();
		hasScriptObjects = null;
		objs.clear();
		objs = null;
		bullets.clear();
		bullets = null;
		objParents = null;
		anims = null;
	}

	public void initialize() {
		for (ActorInfo actorInfo : anims) {
			Animation.Instance(actorInfo.actorClassName);
		}

		map = HlgeMap.map(mapName);
		// The first object becomes the hero, so objs must not be empty.
		this.setHero(objs.get(0));
		ArrayList<SceneObject> buildings = map.buildings();
		objs.addAll(buildings);

		ScriptMaster.Instance(name);
		// Every object, buildings included, is initialised and listed for scanning when its
		// scriptId has a script.
		for (SceneObject p : objs) {
			p.init();
			if (ScriptMaster.hasScript(p.scriptId)) {
				hasScriptObjects.add(p);
			}
		}

		// camera size: the smaller of screen and map
		int w, h;
		// Example: a 480-wide screen and 20 cells of 32 px give map width 640, so w is 480 and x
		// may move from 0 to 160.
		if (HlgeConfig.CONF_SCREEN_WIDTH < map.cellWidth * map.width)
			w = HlgeConfig.CONF_SCREEN_WIDTH;
		else
			w = map.cellWidth * map.width;

		if (HlgeConfig.CONF_SCREEN_HEIGHT < map.cellHeight * map.height)
			h = HlgeConfig.CONF_SCREEN_HEIGHT;
		else
			h = map.cellHeight * map.height;
		HlgeCamera.Instance().setWidthHeight(w, h);
		// scene must be set before setPosition, because the clamp step walks scene.objs.
		HlgeCamera.camera.scene = this;
		HlgeCamera.camera.setMoveAreaRect(0, 0,
				(map.width * map.cellWidth) - w, (map.height
						* map.cellHeight - h));
		// Centres on the hero; setPosition clamps the result into the area and activates objects
		// for painting.
		HlgeCamera.camera.setPosition(hero.x - w / 2, hero.y - h / 2);

	}

	public void addObject(SceneObject sceneObject) {

		objs.add(sceneObject);
	}

	public void removeObject(SceneObject sceneObject) {
		objs.remove(sceneObject);
		// Removal from the script list applies only when the object's id has a script.
		if (ScriptMaster.hasScript(sceneObject.scriptId)) {
			hasScriptObjects.remove(sceneObject);
		}
	}

	public void addBullet(SceneObject sceneObject) {

		bullets.add(sceneObject);
	}

	public void removeBullet(SceneObject sceneObject) {
		bullets.remove(sceneObject);
	}

	public void setHero(SceneObject hero) {
		this.hero = hero;
		if (ScriptMaster.hasScript(hero.scriptId)) {
			hasScriptObjects.add(hero);
		}

	}

	public void paint(SpriteBatch batch, float display_x, float display_y) {

		// The first paint after entry registers the scene's script exactly once.
		if (!enterWorld) {
			enterWorld = true;
			// entering
			ScriptMaster.registerScript(name, true);
		}
		map.paint(batch);
		for (SceneObject p : objs) {
			if (!p.active4paint) {
				continue;
			}
			// Only paintable objects are drawn, each at its position minus the display origin.
			p.paint(batch, p.x - display_x, p.y - display_y);
		}

		// Bullets are drawn without checking the paint flag.
		for (SceneObject p : bullets) {

			p.paint(batch, p.x - display_x, p.y - display_y);
		}
	}

	public void updateLogic() {

		Iterator<SceneObject> it = objs.iterator();
		while (it.hasNext()) {
			Object element = it.next();
		}

	}

	private SceneObject focus_obj;

	public boolean onTouchMove(int x, int y) {
		// Needs a prior onTouchDown, which sets focus_obj.
		return focus_obj.onTouchMove(x, y);
	}

	public boolean onTouchUp(float x, float y) {
		return focus_obj.onTouchUp(x, y);
	}

	public void onTouchDown(int x, int y) {
		Iterator<SceneObject> it = objs.iterator();
		while (it.hasNext()) {
			Object element = it.next();

			if (element instanceof SceneObject) {
				SceneObject p = (SceneObject) element;
				// The first object whose active rectangle holds the point decides: if it accepts
				// the touch it takes focus, otherwise the search stops and the hero takes focus.
				if (Tools.isPointInRect(x, y, p.activeCollisionRect)) {
					if (p.onTouchDown(x, y) != null) {
						focus_obj = p;
						return;
					} else
						break;

				}
			}
		}
		focus_obj = hero;
		hero.onTouchDown(x, y);
	}
}
