/*
 * Writes a small scene, map, building table and script in the binary layouts that EditorLoader
 * reads, then enters the scene through SceneManager and checks the parsed objects, the map layers,
 * the building's placement and the camera's clamping. The helpers writeScene and enter are public
 * static because WidgetsTest reuses them. Every write order below has to match the reader exactly:
 * DataOutputStream writes big-endian shorts and ints and length-prefixed UTF strings. The script
 * test then plays the npc's script through its dialog, click, move and camera steps.
 */
package sc.lib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.io.IOException;

import sc.game.pet.GameHost;
import sc.lib.base.Component;
import sc.lib.base.ScriptMaster;
import sc.lib.scene.BombElement;
import sc.lib.scene.BulletElement;
import sc.lib.scene.HlgeCamera;
import sc.lib.scene.PlaneBulletElement;
import sc.lib.scene.Scene;
import sc.lib.scene.SceneManager;
import sc.lib.scene.SceneObject;
import sc.lib.ui.HlgeDialog;
import sc.lib.ui.HlgeScene;
import sc.lib.ui.UIManager;

import static org.junit.Assert.*;

/**
 * Scenes and maps: SceneManager, HlgeMap, MapItem, BuildItem, HlgeCamera and PlaneBulletElement
 * read, through EditorLoader, the files the test writes (scene/s.sc, map/m.map|mitem|bitem,
 * scene/flyer.bin; formats in EditorLoader), and ScriptMaster runs the scene's scripts (scene/sd/s).
 */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	/**
	 * 40 x 32 = 1280 wide and 50 x 32 = 1600 high, so the camera has to clamp on both axes.
	 */
	static final int W = 40, H = 50, CELL = 32; // a 1280x1600 map, larger than the 720x1280 screen

	/**
	 * A module record: an image index byte, then x, y, w and h as shorts.
	 */
	static void module(DataOutputStream o, int x, int y, int w, int h) throws IOException {
		o.writeByte(0); // image 0
		o.writeShort(x);
		o.writeShort(y);
		o.writeShort(w);
		o.writeShort(h);
	}

	/** One object of the .sc file: name, actor class 0 ("loading"), its rectangle and script. */
	static void object(DataOutputStream o, String name, int x, int y, int script) throws IOException {
		// The name is written twice, then an empty string and a zero short; the order has to match
		// the reader field for field.
		o.writeUTF(name);
		o.writeUTF(name);
		o.writeUTF("");
		o.writeShort(0);
		o.writeShort(0); // actorId
		o.writeShort(0); // actor class
		o.writeShort(0); // flag
		o.writeShort(1); // one parameter
		o.writeShort(1); // layer
		o.writeShort(script);
		o.writeShort(0); // action
		o.writeShort(0);
		o.writeShort(0);
		// The rectangle runs from x,y to x+40,y+40, so the npc at 100,100 covers 100..140, which
		// the click test relies on.
		for (int v : new int[] {x, y, x + 40, y + 40})
			o.writeShort(v);
		o.writeShort(9); // dataId
		o.writeShort(77); // the parameter
	}

	/** Scene "s" on map "m": the hero at 1000,1000, an object at 100,100 (script 0), one building. */
	public static void writeScene() throws IOException {
		TestData.put("map/m.mitem", o -> {
			o.writeByte(1);
			o.writeUTF("map1");
			o.writeShort(2);
			// Two 32x32 modules side by side in image 0. The two items that follow are (module,
			// flip) byte pairs: {0,0} and {1,4}.
			module(o, 0, 0, CELL, CELL);
			module(o, CELL, 0, CELL, CELL);
			o.writeShort(2); // items: (module, flip)
			o.write(new byte[] {0, 0, 1, 4});
		});
		TestData.put("map/m.bitem", o -> {
			o.write(new byte[] {1, 1, 0}); // one build item using image 0
			o.writeByte(1);
			o.writeUTF("map1");
			o.writeShort(1);
			module(o, 0, 0, 64, 64);
			o.writeByte(0);
			// One building made of a single module.
			o.writeShort(1); // one building of one module at 8,16
			o.writeByte(1);
			o.writeByte(0);
			o.writeShort(8);
			o.writeShort(16);
			o.writeByte(0);
		});
		TestData.put("map/m.map", o -> {
			o.writeUTF("m");
			o.writeUTF("m");
			o.writeShort(W);
			o.writeShort(H);
			o.write(new byte[] {CELL, CELL, 1, 0});
			for (int layer = 0; layer < 3; layer++)
				for (int i = 0; i < H; i++)
					for (int j = 0; j < W; j++)
						o.writeByte(layer == 0 ? (i + j) % 2 : layer == 1 ? (i == 2 && j == 3 ? 0 : -1) : 0);
		});
		TestData.put("scene/s.sc", o -> {
			o.writeUTF("s");
			o.writeInt(0);
			o.writeUTF("m");
			o.writeUTF("");
			o.writeUTF("m");
			o.writeShort(1); // actor classes
			o.writeShort(0);
			o.writeByte(0);
			o.writeByte(0);
			// The test expects this actor class to read back with the name "loading".
			o.writeUTF("loading_EN");
			o.writeShort(2);
			// The hero carries script -1 and the npc carries script 0, the one writeScript
			// defines.
			object(o, "hero", 1000, 1000, -1);
			object(o, "npc", 100, 100, 0);
			// One link record: parent object 0, one child, child id 1, read back as
			// objParents[0].sonIds[0] == 1.
			o.writeShort(1); // links: object 0 holds object 1
			o.writeShort(0);
			o.writeShort(1);
			o.writeShort(1);
		});
	}

	public static void enter() throws IOException {
		writeScene();
		TestData.serve();
		// The identity factory keeps every parsed object as the plain object the loader built.
		SceneManager.registerSceneObjectFactory(p -> p);
		SceneManager.enterScene("s");
	}

	@Test
	public void entersAndLeavesAScene() throws Exception {
		GameHost.start();
		GameHost.toMainMenu();
		enter();
		Scene s = SceneManager.currentScene();
		assertEquals("loading", s.anims[0].actorClassName);
		// The building from the map is added after the two scene objects, so it sits at index 2.
		assertEquals(3, s.objs.size()); // two objects and the building
		SceneObject hero = s.hero, npc = s.objs.get(1), building = s.objs.get(2);
		assertEquals("hero", hero.actorName);
		assertEquals(1000, (int) hero.x);
		assertEquals(77, npc.parameters[0]);
		assertEquals(9, npc.dataId);
		assertEquals(1, s.objParents[0].sonIds[0]);
		assertEquals(W, s.map.width);
		assertEquals(CELL, s.map.cellHeight);
		assertEquals(1, s.map.groundLayerData[2][3]);
		assertEquals(3 * CELL, (int) building.x);
		assertEquals(2 * CELL, (int) building.y);
		// the camera: the screen's size, centred on the hero, kept inside the map
		HlgeCamera camera = HlgeCamera.Instance();
		assertEquals(720, camera.width);
		// Centring on the hero at 1000,1000 would put the camera x near 640, past the largest x of
		// 1280 - 720 = 560, and y near 360, past 1600 - 1280 = 320. Both are clamped to those
		// limits.
		assertEquals(W * CELL - 720, (int) camera.x);
		assertEquals(H * CELL - 1280, (int) camera.y);
		assertTrue(npc.active4paint);
		// -2000 on both axes clamps to the map's top-left corner, 0,0.
		camera.updatePosition(-2000, -2000);
		assertEquals(0, (int) camera.x);
		assertEquals(0, (int) camera.y);
		GameHost.frames(2); // the map's and building's textures are made on the GL thread
		assertNotNull(HlgeHelper.textures.get("map1"));
		HlgeHelper.batch.begin();
		s.paint(HlgeHelper.batch, camera.x, camera.y);
		HlgeHelper.batch.end();
		assertTrue(s.enterWorld);
		SceneManager.leaveScene();
		assertNull(SceneManager.currentScene());
	}

	@Test
	public void loadsTheFlyerTables() throws Exception {
		GameHost.start();
		TestData.put("scene/flyer.bin", o -> {
			// The first of the four plane shorts is read as BulletGroupID and the fourth as
			// BulletShooTime.
			o.writeShort(1); // one plane group of one element
			o.writeShort(1);
			for (int v : new int[] {3, 4, 5, 6})
				o.writeShort(v);
			o.writeShort(1); // one bullet group of one element
			o.writeShort(1);
			// Eighteen bullet shorts, 10..27: the first reads back as type 10 and the last as
			// Reserve4 27.
			for (int i = 0; i < 18; i++)
				o.writeShort(10 + i);
			o.writeShort(1); // one bomb group of one element
			o.writeShort(1);
			// The third bomb short, 30, reads back as Time.
			for (int v : new int[] {1, 2, 30, 4, 5})
				o.writeShort(v);
		});
		TestData.serve();
		PlaneBulletElement.loadData();
		assertEquals(3, PlaneBulletElement.planeBulletGroups[0][0].BulletGroupID);
		assertEquals(6, PlaneBulletElement.planeBulletGroups[0][0].BulletShooTime);
		assertEquals(10, BulletElement.bulletGroups[0][0].type);
		assertEquals(27, BulletElement.bulletGroups[0][0].Reserve4);
		assertEquals(30, BombElement.bombGroups[0][0].Time);
	}

	/** A script unit: code, argument count, the arguments as big-endian shorts. */
	static byte[] unit(int code, int... args) {
		// For example, unit(code, 200, 300) gives 6 bytes: code, 2, 0, 200, 1, 44, since 300 is
		// 0x012C.
		byte[] u = new byte[2 + 2 * args.length];
		u[0] = (byte) code;
		u[1] = (byte) args.length;
		for (int i = 0; i < args.length; i++) {
			u[2 + 2 * i] = (byte) (args[i] >> 8);
			u[3 + 2 * i] = (byte) args[i];
		}
		return u;
	}

	/** head bytes (trigger and count, or count), then the units; the file gives the unit bytes' length first. */
	static void units(DataOutputStream o, int[] head, byte[]... units) throws IOException {
		// The length written first counts only the unit bytes, not the head bytes.
		int n = 0;
		for (byte[] u : units)
			n += u.length;
		o.writeInt(n);
		for (int h : head)
			o.writeByte(h);
		for (byte[] u : units)
			o.write(u);
	}

	/**
	 * Script 0 (the npc's): on entering the world, unless flag 16 is set, show dialog text 0, set
	 * flag 16, wait for a click on the npc, set state 3, move it to 200,300 and the camera to 100,50;
	 * on a scan with flag 16 and state 3, hide it.
	 */
	static void writeScript() throws IOException {
		TestData.put("scene/sd/s", o -> {
			o.writeShort(1);
			o.writeShort(2);
			// The two condition lists come first, each headed by its trigger and unit count. The
			// two action lists follow, headed only by their unit count: 6 units and then 1.
			units(o, new int[] {ScriptMaster.TRIGGER_ENTER_WORLD, 1}, unit(ScriptMaster.IF_NOT_FLAG, 16));
			units(o, new int[] {ScriptMaster.TRIGGER_SCAN, 2}, unit(ScriptMaster.IF_FLAG, 16), unit(ScriptMaster.IF_STATE, 3));
			units(o, new int[] {6}, unit(ScriptMaster.DO_DIALOG, 0), unit(ScriptMaster.DO_SET_FLAG, 16),
					unit(ScriptMaster.DO_WAIT_CLICK), unit(ScriptMaster.DO_SET_STATE, 3),
					unit(ScriptMaster.DO_SET_POSITION, 200, 300), unit(ScriptMaster.DO_CAMERA, 100, 50, 500));
			units(o, new int[] {1}, unit(ScriptMaster.DO_SET_VALID, 0));
			o.writeShort(1); // dialog texts
			o.writeShort(0);
			// The blank line splits the text into two paragraphs, "Hello" and "Goodbye", and each
			// one takes a click.
			o.writeUTF("Hello\n\nGoodbye");
		});
	}

	@Test
	public void runsTheScenesScriptsWaitingForDialogAndClick() throws Exception {
		GameHost.start();
		GameHost.toMainMenu();
		writeScene();
		writeScript();
		// An empty full-screen form to host the scene.
		TestData.put("xml/scene_form", "<form name=\"scene_form\" id=\"70\" w=\"720\" h=\"1280\"/>");
		TestData.serve();
		SceneManager.registerSceneObjectFactory(p -> p);
		HlgeScene form = (HlgeScene) UIManager.openForm("HualeScene", "scene_form");
		form.enterScene("s");
		SceneObject npc = SceneManager.currentScene().objs.get(1);
		// The test expects the enter-world script to be running after two frames, because flag 16
		// is not yet set.
		GameHost.frames(2); // the first paint registers the scripts: the enter-world one starts
		assertTrue(npc.isUnderScriptControl);
		assertTrue(ScriptMaster.waitingForDialogClick);
		// The dialog the script opened is the top entry of the form's subs.
		HlgeDialog dialog = (HlgeDialog) form.subs.peek();
		assertArrayEquals(new String[] {"Hello", "Goodbye"}, dialog.contents);
		GameHost.tap("next");
		assertTrue("one paragraph on", ScriptMaster.waitingForDialogClick);
		GameHost.tap("next");
		assertFalse(ScriptMaster.waitingForDialogClick);
		assertFalse(form.subs.contains(dialog, true));
		assertTrue(npc.checkFlag(16));
		assertTrue(ScriptMaster.waitingForClick);
		// 300,300 lies outside the npc's 100..140 rectangle.
		GameHost.touch(300, 300); // not the npc: the script still waits
		assertTrue(ScriptMaster.waitingForClick);
		GameHost.touch(120, 120); // the npc's rectangle (100,100)-(140,140)
		assertFalse(ScriptMaster.waitingForClick);
		assertEquals(3, npc.cutInState);
		assertEquals(200, (int) npc.x);
		// The test relies on 45 frames covering the 500 ms camera move.
		GameHost.frames(45); // the camera moves for half a second, then the script ends
		assertEquals(100, (int) HlgeCamera.Instance().x);
		assertEquals(50, (int) HlgeCamera.Instance().y);
		assertFalse(npc.isUnderScriptControl);
		// A scan now finds flag 16 set and state 3 reached, so the second condition list passes
		// and DO_SET_VALID 0 invalidates the npc.
		SceneManager.currentScene().scanScript(ScriptMaster.Instance("s"));
		assertFalse(npc.isValid());
	}
}
