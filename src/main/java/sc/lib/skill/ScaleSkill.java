/*
 * Static wrapper passing a component, start and end scale, and duration straight to
 * HlgeTween.Scale.
 */
package sc.lib.skill;

import aurelienribon.tweenengine.Tween;

import sc.lib.base.Component;
import sc.lib.base.HlgeTween;

public class ScaleSkill
{
	public ScaleSkill()
	{
	}

	public static Tween addListener(Component comp, float src, float dest, float duration)
	{
		return HlgeTween.Scale(comp, src, dest, duration);
	}
}
