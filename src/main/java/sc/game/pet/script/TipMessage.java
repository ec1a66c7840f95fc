/*
 * Shows a floating text tip: the constructor builds a text component at (x, y) on layer 100, then
 * chains three tweens through callbacks, translating toward (x1, y1) over time, translating toward
 * it again over time1, and fading to transparent over time2. The last callback disposes the
 * component, so the tip cleans itself up once the fade ends.
 */
package sc.game.pet.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import sc.game.pet.ani.WordAni;
import sc.lib.base.Component;
import sc.lib.base.HlgeTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;

public class TipMessage {
	public TipMessage(String text, Component layer,
			final float x, final float y, final float x1,final float y1, final float time, final float time1, final float time2) {
		final Component comp = new Component(null);
		comp.setPosition(x, y);
		comp.setLayer(100);
		comp.setTexture(Texture(text));
		WordAni.init(comp);
		TranslateSkill.addListener(comp, x1, y1, time, Linear.INOUT).setCallback(new TweenCallback() {
			public void onEvent(int type, BaseTween<?> source) {
				TranslateSkill.addListener(comp, x1, y1, time1, Linear.INOUT).setCallback(new TweenCallback() {
					public void onEvent(int type, BaseTween<?> source) {
						AlphaSkill.addListener(comp, 0, time2).setCallback(new TweenCallback() {
							public void onEvent(int type, BaseTween<?> source) {
								comp.dispose();
							}
						});
					}
				});
			}
		});
	}
	private HlgeTexture Texture(String str) {
		// White, center-aligned text built through ScriptLib.setString.
		HlgeTexture texture = new TextTexture(ScriptLib.setString(str, 0, 36, 0, 0, "center", ScriptLib.COLOR_WITHE_));
		return texture;
	}
	
	
}
