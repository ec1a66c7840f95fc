/*
 * Base for scene objects with a layer, an owning scene and a paint flag; subclasses decide how
 * activation sets the flag.
 */
package sc.lib.scene;

import sc.lib.base.Component;

public abstract class HlgeSceneObject extends Component {
	public short layerId;
	public Scene scene;
	public boolean active4paint;
	public HlgeSceneObject(){
		super(null);
	};
	
	public abstract void active4paint(Scene scene);
}
