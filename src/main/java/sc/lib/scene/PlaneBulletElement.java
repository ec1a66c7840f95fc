/*
 * Timing and count record for a bullet group. loadData reads "flyer.bin" through EditorLoader and
 * only prints a failure.
 */
package sc.lib.scene;

import java.io.InputStream;

import sc.lib.loader.EditorLoader;
import sc.lib.tool.ReadBinStream;
import sc.lib.tool.Tools;

public class PlaneBulletElement
{
	public static PlaneBulletElement[][] planeBulletGroups;
	public short BulletShooTime;
	public short BulletCount;
	public short BulletFrequency;
	public short BulletGroupID;
	 
	public static void loadData()
	{
		try {
			InputStream inputStream = Tools.read("flyer.bin", (byte) 4).read();
			ReadBinStream binReader = new ReadBinStream(inputStream);
			EditorLoader.readFlyerBin(binReader);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	};
}
