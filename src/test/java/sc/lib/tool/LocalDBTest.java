/*
 * Runs LocalDB against a fresh temporary directory: each test points HlgeHelper.file at files
 * there and names the data file "db", so serialize and unserialize touch only that file. The tests
 * show that unserialize replaces everything in memory with what was last saved, or empties the
 * store when the file is missing or unreadable, and that a serialize that fails keeps the old
 * file.
 */
package sc.lib.tool;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.module.IFile;

/** LocalDB keeps four typed maps in one file: what is saved comes back, and nothing else does. */
public class LocalDBTest {
	File dir;

	@Before
	public void useTempDir() throws Exception {
		dir = Files.createTempDirectory("localdb").toFile();
		HlgeConfig.CONF_DATA_FILE = "db";
		HlgeHelper.file = new IFile() {
			public FileInputStream read(String name) {
				try {
					return new FileInputStream(new File(dir, name));
				} catch (Exception e) {
					// A missing file gives null here rather than an exception, and the no-file
					// test depends on LocalDB accepting that null.
					return null;
				}
			}

			public FileOutputStream write(String name) {
				try {
					return new FileOutputStream(new File(dir, name));
				} catch (Exception e) {
					return null;
				}
			}
		};
	}

	@Test
	public void eachKindOfValueSurvivesSaveAndReload() {
		LocalDB.unserialize();
		LocalDB.setInt("coins", 250);
		LocalDB.setString("name", "Kit");
		LocalDB.setBoolean("musicOn", false);
		LocalDB.set("grid", new int[][] { { 1, 2 }, { 3 } });
		LocalDB.serialize();
		LocalDB.setInt("later", 1); // not saved: the reload drops it
		LocalDB.unserialize();
		assertEquals(250, LocalDB.getInt("coins"));
		assertEquals("Kit", LocalDB.getString("name"));
		assertTrue(LocalDB.isExistBoolean("musicOn"));
		assertFalse(LocalDB.getBoolean("musicOn"));
		assertArrayEquals(new int[][] { { 1, 2 }, { 3 } }, (int[][]) LocalDB.get("grid"));
		assertFalse(LocalDB.isExistInt("later"));
	}

	@Test
	public void aStoreThatCannotBeEncodedLeavesTheSavedFileAsItWas() {
		LocalDB.unserialize();
		LocalDB.setInt("coins", 5);
		LocalDB.serialize();
		LocalDB.setInt("coins", 9);
		// Object is not Serializable, so the next serialize fails; the reload then brings back 5,
		// so coins=9 is lost along with bad.
		LocalDB.set("bad", new Object()); // not Serializable
		LocalDB.serialize();
		LocalDB.unserialize();
		assertEquals(5, LocalDB.getInt("coins"));
		assertFalse(LocalDB.isExist("bad"));
	}

	@Test
	public void noFileOrAnUnreadableOneGivesAnEmptyStore() throws Exception {
		LocalDB.setInt("coins", 7);
		LocalDB.setString("name", "Kit");
		LocalDB.unserialize(); // no file yet
		assertFalse(LocalDB.isExistInt("coins"));
		assertEquals(0, LocalDB.getInt("coins"));
		assertNull(LocalDB.getString("name"));
		assertFalse(LocalDB.getBoolean("musicOn"));
		// Three bytes that do not form a saved store: unserialize must still drop the 7 set just
		// before.
		Files.write(new File(dir, "db").toPath(), new byte[] { 1, 2, 3 });
		LocalDB.setInt("coins", 7);
		LocalDB.unserialize();
		assertFalse(LocalDB.isExistInt("coins"));
	}
}
