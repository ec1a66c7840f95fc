/*
 * Static wrapper that passes a component's alpha change from src to dest to HlgeTween.Alpha.
 */
package sc.lib.skill;

import aurelienribon.tweenengine.Tween;

import sc.lib.base.Component;
import sc.lib.base.HlgeTween;

public class AlphaSkill
{
	public AlphaSkill()
	{
	}

	public static Tween addListener(Component comp, float src, float dest)
	{
		return HlgeTween.Alpha(comp, src, dest);
	}
}
