/*
 * Plain record naming an actor class with its AI type, AI id and class flag.
 */
package sc.lib.scene;

public class ActorInfo {

	public String actorClassName;
	public Byte aiType;
	public Short aiId;
	public Byte classFlag;
	
}
