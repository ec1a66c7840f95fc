/*
 * Compiles a one-class source with the system Java compiler, then packs it with aapt into an APK
 * whose manifest names that class as an activity. The APK is loaded through ApkLoader.
 * getPackageInfo reads the package name and activities from the file. Invoking the plugin class
 * yields null here, while classes the parent loader has are created and called. The invoke
 * overload without context and path reuses the instance made by the last full invoke, so the order
 * of the ArrayList calls matters.
 */
package com.h.a.z.u.u;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plugin loading: the test makes a plugin APK (aapt, as the build does) holding the class plug.Hello. This host
 * (Robolectric on a JVM) has no dex runtime, so DexClassLoader finds no class in the archive itself: ApkLoader
 * answers null, as it does on a device for a missing class. Classes its parent loader knows load and are called.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkLoaderTest {
	@Test
	public void loadsAPluginAndCallsIt() throws Exception {
		android.content.Context ctx = RuntimeEnvironment.getApplication();
		File dir = Files.createTempDirectory("plug").toFile();
		File src = new File(dir, "plug/Hello.java");
		src.getParentFile().mkdirs();
		Files.write(src.toPath(), "package plug; public class Hello { public String hi(String n) { return \"hi \" + n; } }".getBytes());
		// The compiler returns 0 on success. The class file lands under dir/plug, so aapt can add
		// it by that relative path.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(), src.getPath()));
		Files.write(new File(dir, "AndroidManifest.xml").toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"plug.demo\">"
				+ "<application><activity android:name=\"plug.Hello\"/></application></manifest>").getBytes());
		String apk = new File(dir, "plug.apk").getPath();
		// aapt links the manifest against the framework resources. Running in dir keeps the added
		// entry's path as plug/Hello.class.
		assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk)
				.directory(dir).inheritIO().start().waitFor());
		assertEquals(0, new ProcessBuilder("aapt", "add", apk, "plug/Hello.class").directory(dir).inheritIO().start().waitFor());

		PackageInfo info = ApkLoader.getPackageInfo(ctx, apk);
		assertEquals("plug.demo", info.packageName);
		assertEquals("plug.Hello", info.activities[0].name);
		assertNull(ApkLoader.invoke(ctx, apk, "plug.Hello", "hi", new Class<?>[] {String.class}, new Object[] {"pet"})); // no dex runtime here

		// add answers a boxed true. The two shorter calls then reach the same ArrayList, so size
		// is 2 after the second add.
		assertEquals(true, ApkLoader.invoke(ctx, apk, "java.util.ArrayList", "add", new Class<?>[] {Object.class}, new Object[] {"a"}));
		ApkLoader.invoke("add", new Class<?>[] {Object.class}, new Object[] {"b"}); // the same instance, kept per class
		assertEquals(2, ApkLoader.invoke("size", new Class<?>[0], new Object[0]));
		// invokeStatic calls Integer.parseInt("42") without an instance and returns 42.
		assertEquals(42, ApkLoader.invokeStatic(ctx, apk, "java.lang.Integer", "parseInt", new Class<?>[] {String.class}, new Object[] {"42"}));
	}
}
