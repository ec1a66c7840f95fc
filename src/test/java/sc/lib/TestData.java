/*
 * Redirects the engine's internal asset reads to files a test writes into one temp folder, falling
 * back to the real assets for every other path. The put overloads write bytes, text or
 * DataOutputStream output at an asset-style relative path. serve() has to run after Gdx.files
 * exists, which is after GameHost.start(), and a test has to call it before the engine opens its
 * files.
 */
package sc.lib;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Data files that a test makes, in a temp folder. The engine reads scenes, maps, scripts, CGs and
 * layouts only from the app's assets (Gdx.files.internal), which come from the resources APK that
 * the build packs; serve() puts a view in front of Gdx.files that gives the temp file for an
 * internal path where the test wrote one, and the real asset otherwise.
 */
public class TestData {
	public interface Writer {
		void write(DataOutputStream o) throws IOException;
	}

	/**
	 * Created on the first put and shared by every later put in the JVM; the proxy reads from it
	 * on each call.
	 */
	public static File dir;

	/** Writes the file at an asset path (e.g. "map/m.map") with big-endian DataOutputStream calls. */
	public static File put(String path, Writer w) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		w.write(o);
		// Flushed so that all the buffered bytes reach the array before it is copied.
		o.flush();
		return put(path, b.toByteArray());
	}

	public static File put(String path, byte[] data) throws IOException {
		if (dir == null)
			dir = java.nio.file.Files.createTempDirectory("engine-data").toFile();
		File f = new File(dir, path);
		// Nested asset paths such as "scene/sd/s" need their folders created.
		f.getParentFile().mkdirs();
		java.nio.file.Files.write(f.toPath(), data);
		return f;
	}

	public static File put(String path, String text) throws IOException {
		return put(path, text.getBytes("UTF-8"));
	}

	/** After GameHost.start(): internal paths the test wrote are read from the temp folder. */
	public static void serve() {
		final Files real = Gdx.files;
		// Once installed, the proxy already reads the folder on every call, so a second serve()
		// keeps it as it is rather than wrapping it again.
		if (Proxy.isProxyClass(real.getClass()))
			return;
		Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class}, (p, m, a) -> {
			// Only internal() calls whose path names an existing file in dir are redirected; every
			// other call, and every missing file, goes to the real Files.
			if (m.getName().equals("internal") && dir != null && new File(dir, (String) a[0]).isFile())
				return new FileHandle(new File(dir, (String) a[0]));
			try {
				return m.invoke(real, a);
			} catch (InvocationTargetException e) {
				// Unwraps the reflective failure so callers see the original exception, not
				// InvocationTargetException.
				throw e.getCause();
			}
		});
	}
}
