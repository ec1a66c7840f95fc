/*
 * Record linking one parent id to a count and an array of child ids.
 */
package sc.lib.scene;

public class LinkActorData
{
	public short parentId;
	public short sonIdCount;
	public short[] sonIds;
}
