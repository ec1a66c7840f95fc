/*
 * Empty class with only a no-argument constructor and no behavior.
 */
package sc.lib.skill;

public class CameraScaleSkill
{
	public CameraScaleSkill()
	{
	}
}
