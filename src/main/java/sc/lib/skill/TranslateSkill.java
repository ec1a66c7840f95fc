/*
 * Static wrappers that forward a component's move to a destination over a duration to
 * HlgeTween.Translate and return its Tween.
 */
package sc.lib.skill;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquation;

import sc.lib.base.Component;
import sc.lib.base.HlgeTween;

public class TranslateSkill
{
	public TranslateSkill()
	{
	}

	/**
	 * 移动技能
	 * @param cur 要移动的组件
	 * @param destX 目的地 x
	 * @param destY 目的地 y
	 * @param duration 持续时间
	 * @param equation 缓动方程
	 * @return 创建的 Tween
	 */
	public static Tween addListener(Component cur, float destX, float destY, float duration, TweenEquation equation)
	{
		return HlgeTween.Translate(cur, destX, destY, duration, equation);
	}

	/**
	 * Variant without an equation argument; easing is left to this HlgeTween.Translate overload.
	 */
	public static Tween addListener(Component cur, float destX, float destY, float duration)
	{
		return HlgeTween.Translate(cur, destX, destY, duration);
	}

}
