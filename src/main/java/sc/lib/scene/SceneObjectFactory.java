/*
 * Holds one global factory; createObject delegates to it, so setFactory must run first or the call
 * throws NullPointerException.
 */
package sc.lib.scene;

public class SceneObjectFactory
{
	public static interface ISceneObjectFactory
	{
		public SceneObject createObject(SceneObject refObj);
	}

	public static ISceneObjectFactory factory;

	public static void setFactory(ISceneObjectFactory factory)
	{
		SceneObjectFactory.factory = factory;
	}

	public static SceneObject createObject(SceneObject refObj)
	{
		return factory.createObject(refObj);
	}

}
