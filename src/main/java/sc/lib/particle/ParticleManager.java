/*
 * Reads the XML file particle/particlegroups into an ordered list of name and id pairs, one per
 * child of its groups element, and answers lookups from id to name. ParticleCache.particleNum is
 * matched against this list by position.
 */
package sc.lib.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;

import java.io.IOException;
import java.util.ArrayList;

public class ParticleManager {

	private static ArrayList<String[]>p_g= new ArrayList<>();

	public static void init() {
		if (!Gdx.files.internal("particle/particlegroups").exists())
			return;

		XmlReader reader = new XmlReader();
		try {
			parse(reader.parse(Gdx.files.internal("particle/particlegroups")));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected static void parse(XmlReader.Element root) throws Exception {
		XmlReader.Element groups = root.getChildByName("groups");
		for (int i = 0; i < groups.getChildCount(); i++)
			p_g.add(new String[]{groups.getChild(i).get("name"), groups.getChild(i).get("id")});
	}

	/**
	 * Scans linearly and returns the first name whose id parses equal to big, or null. A
	 * non-numeric id throws NumberFormatException.
	 */
	public static String getNameById(int big) {
        for(String[] gropInfo:p_g){
            if(Integer.parseInt(gropInfo[1])==big)
                return gropInfo[0];
        }
		return null;
	}
	public static ArrayList<String[]> getIds() {
		if (p_g !=null)
			return p_g;
		return null;
	}
}
