/*
 * Builds widgets from layouts the test writes into TestData and drives them with taps, touches and
 * drags delivered to the GL view, with frames run between events so the game loop handles each
 * one. Click listeners record component names in the shared clicks list, which start() clears
 * before each test. The scene test reuses SceneTest.writeScene and swaps in a Hero through the
 * object factory.
 */
package sc.lib;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import sc.game.pet.GameHost;
import sc.lib.base.Component;
import sc.lib.scene.HlgeCamera;
import sc.lib.scene.Hero;
import sc.lib.scene.SceneManager;
import sc.lib.scene.SceneObject;
import sc.lib.ui.Form;
import sc.lib.ui.HlgeDialog;
import sc.lib.ui.HlgePager;
import sc.lib.ui.HlgeScene;
import sc.lib.ui.HlgeTab;
import sc.lib.ui.HlgeTabPage;
import sc.lib.ui.UIManager;

import static org.junit.Assert.*;

/**
 * Widgets that the game's layouts do not use, each built from a layout the test writes: HlgeDialog,
 * HlgeTab with HlgeTabPages, HlgePager (MContainer class HualePager), HlgeScene (class HualeScene).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	/**
	 * Shared across tests; start() clears it.
	 */
	static final List<String> clicks = new ArrayList<>();

	static Form start() {
		GameHost.start();
		GameHost.toMainMenu();
		clicks.clear();
		return UIManager.currentForm();
	}

	/** A drag in screen pixels: down, moves in steps, up, with frames between. */
	static void drag(float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		// Each event is followed by at least one frame, so the game thread handles it before the
		// next one arrives.
		HlgeActivity.glv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		GameHost.frames(1);
		for (int i = 1; i <= 4; i++) {
			// Four equal steps. For example, 600 to 100 passes 475, 350, 225 and 100.
			HlgeActivity.glv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
			GameHost.frames(1);
		}
		HlgeActivity.glv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
		GameHost.frames(2);
	}

	static void onClick(Component c) {
		c.setOnClickListener((comp, code, p) -> clicks.add(comp.name));
	}

	@Test
	public void aDialogWithoutButtonsShowsItsParagraphsOneClickEach() throws Exception {
		Form main = start();
		TestData.put("xml/w_dialog", "<d x=\"60\" y=\"900\" w=\"600\" h=\"300\"><c name=\"label\" x=\"20\" y=\"20\" w=\"560\" h=\"200\"/></d>");
		TestData.serve();
		HlgeDialog dialog = new HlgeDialog(main);
		assertSame(dialog, Component.parseXml(dialog, "w_dialog"));
		main.addDisplayable(dialog);
		// The first tap on the label moves to "two" and the second goes past the last paragraph.
		dialog.setText("one\n\ntwo");
		GameHost.tap("label");
		assertTrue(main.subs.contains(dialog, true));
		GameHost.tap("label");
		assertFalse("past the last paragraph it closes", main.subs.contains(dialog, true));
		assertEquals("main", GameHost.topName());
	}

	/**
	 * Records whether the tab most recently activated or deactivated the page.
	 */
	static class Page extends HlgeTabPage {
		boolean shown;

		Page(Component parent) {
			super(parent);
		}

		@Override
		public void active() {
			shown = true;
		}

		@Override
		public void deactive() {
			shown = false;
		}
	}

	@Test
	public void aTabShowsThePageOfTheTappedTitle() throws Exception {
		Form main = start();
		TestData.put("xml/w_tab", "<t x=\"0\" y=\"500\" w=\"720\" h=\"600\" onClick=\"0\">"
				+ "<MButton name=\"title_a\" x=\"0\" y=\"0\" w=\"200\" h=\"80\"/><MButton name=\"title_b\" x=\"220\" y=\"0\" w=\"200\" h=\"80\"/></t>");
		TestData.put("xml/w_page", "<p x=\"0\" y=\"100\" w=\"720\" h=\"500\"><MButton name=\"item\" x=\"100\" y=\"100\" w=\"200\" h=\"100\" onClick=\"0\"/></p>");
		TestData.serve();
		HlgeTab tab = new HlgeTab(main);
		Component.parseXml(tab, "w_tab");
		Page a = new Page(tab), b = new Page(tab);
		for (Page p : new Page[] {a, b}) {
			Component.parseXml(p, "w_page");
			onClick(p.findByName("item"));
		}
		a.title = tab.findByName("title_a");
		b.title = tab.findByName("title_b");
		tab.addTab(a);
		tab.addTab(b);
		// Selecting a before the tab is added means a is the shown page once frames run.
		tab.setSelected(a.title);
		main.addDisplayable(tab);
		GameHost.frames(2);
		assertTrue(a.shown);
		GameHost.tap("title_b");
		assertTrue(b.shown);
		assertFalse(a.shown);
		// y = tab 500 + page 100 + item 100 + half of the 100 height = 750; x = item 100 + half of
		// its 200 width = 200.
		GameHost.touch(200, 750); // the item of the page shown: 500 + 100 + 100 + 50
		assertEquals("[item]", clicks.toString());
	}

	@Test
	public void aPagerPutsItsItemsOnPagesAndTurnsOnADrag() throws Exception {
		Form main = start();
		StringBuilder xml = new StringBuilder("<form name=\"w_pager\" id=\"72\" w=\"720\" h=\"1280\">"
				+ "<MContainer class=\"HualePager\" name=\"pager\" x=\"0\" y=\"200\" w=\"720\" h=\"300\">");
		for (int i = 0; i < 5; i++)
			xml.append("<MButton name=\"i").append(i).append("\" x=\"40\" y=\"40\" w=\"200\" h=\"200\" onClick=\"0\"/>");
		TestData.put("xml/w_pager", xml.append("</MContainer></form>").toString());
		TestData.serve();
		Form form = UIManager.openForm(null, "w_pager");
		HlgePager pager = (HlgePager) form.findByName("pager");
		List<Integer> pages = new ArrayList<>();
		pager.setPageChangedCallback(pages::add);
		for (Component item : pager.subs)
			onClick(item);
		// Five items at two a page make 3 pages.
		pager.complete(2, 1, 40, 0); // two items a page: 3 pages
		GameHost.frames(2);
		// The second column starts at 40 + 200 + 40 = 280 and ends at 480, so x 400 hits i1.
		GameHost.touch(400, 340); // the second item of page 0: 40 + 200 + 40 .. 480
		assertEquals("[i1]", clicks.toString());
		// A 500-pixel drag to the left turns one page; the callback records the pages reported, 0
		// and then 1.
		drag(600, 340, 100, 340);
		GameHost.frames(200);
		assertEquals("[0, 1]", pages.toString());
		// One page is 720 wide, so page 1 sits at x = -720.
		assertEquals(-720, (int) pager.x());
		// x 100 now falls on the first column of page 1, which holds i2.
		GameHost.touch(100, 340);
		assertEquals("[i1, i2]", clicks.toString());
	}

	@Test
	public void aSceneFormMovesTheHeroAndItsCameraOnADrag() throws Exception {
		start();
		SceneTest.writeScene();
		TestData.put("xml/w_scene", "<form name=\"w_scene\" id=\"73\" w=\"720\" h=\"1280\"/>");
		TestData.serve();
		// The hero is swapped for a Hero with the same position and collision rectangle and script
		// -1, so that drags move it.
		SceneManager.registerSceneObjectFactory(p -> {
			if (!p.actorName.equals("hero"))
				return p;
			SceneObject h = new Hero();
			h.setPosition(p.x, p.y);
			h.activeCollisionRect = p.activeCollisionRect;
			h.scriptId = -1;
			return h;
		});
		HlgeScene form = (HlgeScene) UIManager.openForm("HualeScene", "w_scene");
		form.enterScene("s");
		GameHost.frames(2);
		HlgeCamera camera = HlgeCamera.Instance();
		float hx = SceneManager.currentScene().hero.x, cx = camera.x;
		// Dragging 200 pixels to the left should move the hero and the camera 200 to the left.
		drag(600, 600, 400, 600);
		assertEquals(hx - 200, SceneManager.currentScene().hero.x, 0.1f);
		assertEquals(cx - 200, camera.x, 0.1f);
		// The form is closed before the scene is left.
		UIManager.closeForm(73);
		form.leaveScene();
		assertNull(SceneManager.currentScene());
	}
}
