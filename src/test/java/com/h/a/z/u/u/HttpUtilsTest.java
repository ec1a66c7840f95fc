package com.h.a.z.u.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpUtils against a server on 127.0.0.1 that the test starts. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
	/**
	 * Each byte is its index truncated to a byte, so a chunk that is misplaced, repeated or
	 * missing makes the array comparison fail.
	 */
	static final byte[] FILE = new byte[3000];
	HttpServer server;
	String base;
	final List<String> got = new ArrayList<>();
	/**
	 * With a count of one, the first callback from either listener releases the test's await.
	 */
	final CountDownLatch done = new CountDownLatch(1);
	boolean rangeIgnored;

	@Before
	public void serve() throws Exception {
		for (int i = 0; i < FILE.length; i++)
			FILE[i] = (byte) i;
		// Port 0 lets the system choose a free port, and base is built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", x -> { // GET: the query; POST: the form body
			byte[] b = x.getRequestMethod().equals("GET") ? x.getRequestURI().getRawQuery().getBytes() : x.getRequestBody().readAllBytes();
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.createContext("/file", x -> { // honours "Range: bytes=N-"
			String range = x.getRequestHeaders().getFirst("Range");
			// Stripping non-digits turns "bytes=1000-" into 1000; rangeIgnored forces 0, so the
			// whole file goes back with status 200.
			int from = range == null || rangeIgnored ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
			got.add("range " + range);
			x.getResponseHeaders().set("Content-Type", "application/octet-stream");
			// Status 206 is sent only for a nonzero offset, and the length is the remaining bytes:
			// 3000 - 1000 = 2000.
			x.sendResponseHeaders(from > 0 ? 206 : 200, FILE.length - from);
			x.getResponseBody().write(FILE, from, FILE.length - from);
			x.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	final HttpUtils.IReceiveListener listener = new HttpUtils.IReceiveListener() {
		public void onSuccess(byte[] data) {
			got.add(new String(data));
			done.countDown();
		}

		public void onFailure(String value) {
			got.add("failure " + value);
			done.countDown();
		}
	};

	@Test
	public void getSendsThePairsInTheUrl() throws Exception {
		HttpUtils.makeRequest(false, base + "/echo", listener, "uid", "7", "lv", "12");
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertEquals(Arrays.asList("uid=7&lv=12"), got);
	}

	@Test
	public void postSendsAUtf8Form() throws Exception {
		HttpUtils.makeRequest(true, base + "/echo", listener, "name", "宠物 1", "score", "90");
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertEquals(Arrays.asList("name=%E5%AE%A0%E7%89%A9+1&score=90"), got);
	}

	@Test
	public void aMissingPageIsAFailure() throws Exception {
		HttpUtils.makeRequest(false, base + "/none", listener);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// The expected failure text is the URL followed directly by the status code, here 404.
		assertEquals(Arrays.asList("failure " + base + "/none404"), got);
	}

	@Test
	public void startDownloadSavesTheFile() throws Exception {
		File dir = Files.createTempDirectory("dl").toFile();
		HttpUtils.startDownload(base + "/file", dir.getPath() + "/", "pet.bin", new IHttpStatus() {
			public void onComplete() { done.countDown(); }
			public void onFail() { got.add("fail"); done.countDown(); }
		});
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertArrayEquals(FILE, Files.readAllBytes(new File(dir, "pet.bin").toPath()));
		// After the download completes, no pet.bin.tmp part file is left in the folder.
		assertFalse(new File(dir, "pet.bin.tmp").exists());
	}

	@Test
	public void aPageInsteadOfTheFileIsAFailure() throws Exception {
		server.createContext("/page", x -> {
			x.getResponseHeaders().set("Content-Type", "text/html");
			x.sendResponseHeaders(200, 9);
			x.getResponseBody().write("<p>moved!".getBytes());
			x.close();
		});
		File dir = Files.createTempDirectory("dl").toFile();
		// A text/html answer makes download return false, and no pet.bin is written.
		assertFalse(HttpUtils.download(base + "/page", dir.getPath() + "/", "pet.bin", true, null, 0));
		assertFalse(new File(dir, "pet.bin").exists());
	}

	@Test
	public void downloadResumesAPartialFile() throws Exception {
		File dir = Files.createTempDirectory("dl").toFile();
		// A 1000-byte part file acts as an earlier, interrupted download, so the request should
		// carry Range bytes=1000-.
		Files.write(new File(dir, "pet.bin.tmp").toPath(), Arrays.copyOf(FILE, 1000));
		List<Object> progress = new ArrayList<>();
		Handler h = new Handler(Looper.getMainLooper(), m -> progress.add(m.what + " " + m.obj));
		assertTrue(HttpUtils.download(base + "/file", dir.getPath() + "/", "pet.bin", true, h, 5));
		// Runs the messages posted to the main looper, so that progress is filled before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("range bytes=1000-"), got);
		assertArrayEquals(FILE, Files.readAllBytes(new File(dir, "pet.bin").toPath()));
		// Each message carries the what value 5 that was passed in; 33% matches 1000 of 3000
		// bytes, since 1000 * 100 / 3000 = 33 when truncated.
		assertEquals("5 下载中33%", progress.get(0));
		assertEquals("5 下载中100%", progress.get(progress.size() - 1));
		// A server that ignores Range answers 200 with the whole file, which replaces the part.
		rangeIgnored = true;
		Files.write(new File(dir, "pet.bin.tmp").toPath(), Arrays.copyOf(FILE, 1000));
		assertTrue(HttpUtils.download(base + "/file", dir.getPath() + "/", "pet.bin", true, null, 5));
		assertArrayEquals(FILE, Files.readAllBytes(new File(dir, "pet.bin").toPath()));
	}
}
