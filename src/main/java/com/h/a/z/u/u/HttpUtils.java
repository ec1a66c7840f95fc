/*
 * Sends HTTP requests and downloads files on background threads, and checks whether the device has
 * a connected network. makeRequest starts a thread that calls get or post, each building a fresh
 * client from httpParams, and reports the result to an IReceiveListener. startDownload runs
 * download up to twice on a thread. download streams into a ".tmp" file that it can resume with a
 * Range header, posts progress strings to an optional Handler, and renames the file only when its
 * size matches the expected total.
 */
package com.h.a.z.u.u;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpUtils {

	private static final String TAG = "HttpUtils";

	/**
	 * 
	 * @param callback
	 *            获取回调 可以是null
	 * @param url
	 * @param post
	 *            true = post ;false = get;
	 * @param data
	 *            either {x,y} or {x,x,y,y}
	 */
	public static void makeRequest(final boolean post, final String url,
			final IReceiveListener callback, final String... data) {
		// Callbacks run on this new thread, not the caller's, so a listener that updates the UI
		// must hand the work over itself.
		new Thread() {

			@Override
			public void run() {
				try {
					HttpResponse response = null;
					if (post)
						response = post(url, data);
					else
						response = get(url, data);

					if (callback != null) {

						if (response.getStatusLine().getStatusCode() == 200) {

							callback.onSuccess(EntityUtils.toByteArray(response.getEntity()));
						} else {
							callback.onFailure(url + response.getStatusLine().getStatusCode());

						}
					}
				} catch (Exception e) {
					// Errors from the request and from onSuccess itself both land here, so a
					// listener whose onSuccess throws also gets onFailure for the same request.
					e.printStackTrace();
					if (callback != null)
						callback.onFailure(url + " " + e.getMessage());
				}
			}
		}.start();
	}

	/**
	 * Values are concatenated without URL encoding, so they must already be encoded; data holds
	 * key, value pairs, and an odd count reads past the end and throws.
	 */
	protected static HttpResponse get(String url, String... data)
			throws Exception {

		StringBuilder value = new StringBuilder(url);

		if (data.length > 0) {
			value.append('?');
			for (short i = 0; i < data.length; i += 2) {
				value.append(data[i]).append('=').append(data[i + 1])
						.append('&');
			}
			value.deleteCharAt(value.length() - 1);
		}

		HttpGet httpgetString = new HttpGet(value.toString());
		// GET waits 5000 ms for both connect and read, while post allows 50000 ms.
		DefaultHttpClient client = new DefaultHttpClient(httpParams(5000));
		return client.execute(httpgetString);
	}

	protected static HttpResponse post(String url, String... data)
			throws Exception {
		HttpPost httppost = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (short i = 0; i < data.length; i += 2) {
			params.add(new BasicNameValuePair(data[i], data[i + 1]));
		}

		// Unlike get, post form-encodes the pairs as UTF-8 in the body, so raw values are fine
		// here.
		httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		DefaultHttpClient client = new DefaultHttpClient(httpParams(50000));
		return client.execute(httppost);

	}

	protected static HttpParams httpParams(int timeout) {
		HttpParams httpParams = new BasicHttpParams();

		HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
		HttpConnectionParams.setSoTimeout(httpParams, timeout);

		return httpParams;
	}

	/**
	 * check Network status
	 * 
	 * @param activity
	 * @return true if Network Avaible
	 */
	public static boolean isNetworkAvailable(Activity activity) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);// 获取网络连接服务

		NetworkInfo networkinfo = manager.getActiveNetworkInfo();// 获取活动网络连接信息

		/**
		 * 判断当前手机网络是否可用 判定标准：网络连接状态为true，并且可以与外界服务器进行数据的交互
		 */
		if (networkinfo == null || !networkinfo.isAvailable())
			return false;// 网络不可用
		else if (networkinfo.isConnected()) {
			return true;// 已连接
		}
		return false;// 没有连接
	}

	/**
	 * 
	 * @param downloadUrl
	 *            - download Url
	 * @param path
	 *            Like "/"
	 * @param fileName
	 *            Completed File Name Like "data.zip"
	 * @param status
	 *            null if ignore
	 */
	public static void startDownload(final String downloadUrl,
			final String path, final String fileName, final IHttpStatus status) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The second identical call is a single retry; with resume true it continues
					// whatever .tmp file the first attempt left.
					if (download(downloadUrl, path, fileName, true, null, 0)) {
						if (status != null)
							status.onComplete();
						return;
					}
					if (download(downloadUrl, path, fileName, true, null, 0)) {
						if (status != null)
							status.onComplete();
						return;
					}
					if (status != null)
						status.onFail();
				} catch (Exception e) {
					// An exception here, for example from onComplete or onFail, is only logged,
					// and status gets no further call.
					Log.e(TAG, e.getLocalizedMessage());
				}
			}
		}).start();
	}

	/**
	 * Downloads into "filename.tmp" under target and renames it to filename
	 * once the size matches. With resume set, an existing tmp file is
	 * continued through a Range request.
	 **/
	public static boolean download(String path, String target, String filename,
			boolean resume, Handler handler, int what) {
		HttpURLConnection con = null;
		InputStream is = null;
		FileOutputStream fos = null;
		String path_ = filename + ".tmp";
		try {
			File dir = new File(target);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(target, path_);
			long temp = 0;
			// The stream opens target + path_ while the File uses File(target, path_), so target
			// must end with a separator for both to name the same file. Without resume or an
			// existing tmp file, the tmp file is truncated.
			if (file.exists() && resume) {
				fos = new FileOutputStream(target + path_, true);
				temp = file.length();
			} else {
				fos = new FileOutputStream(target + path_);
			}

			byte[] bytes = new byte[1024];
			int c = 0;
			URL url = new URL(path);
			con = (HttpURLConnection) url.openConnection();

			con.setAllowUserInteraction(true);

			con.setRequestProperty("User-Agent", "NetFox");
			// Range is always sent, "bytes=0-" on a fresh start, so the server may answer 206 with
			// the rest or 200 with everything.
			con.setRequestProperty("Range", "bytes=" + temp + "-");
			con.setRequestProperty("Content-Type", "application/octet-stream");

			// 设置连接超时，读取超时。
			con.setConnectTimeout(10 * 1000);
			con.setReadTimeout(20 * 1000);
			is = null;
			final String type = con.getContentType();

			final long length = con.getContentLength();

			if (con.getResponseCode() == 404) {
				// error
				return false;
			}

			// An HTML response (an error or landing page) is a failure: nothing is written and no
			// rename happens.
			if (type.equals("text/html")) {
				// respond html
				return false;
			}

			// A 200 here means the Range was ignored, so appending would duplicate the first temp
			// bytes; truncating and resetting temp keeps total right.
			if (temp > 0 && con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// The server sent the whole file, so start the tmp file again.
				fos.close();
				fos = new FileOutputStream(target + path_);
				temp = 0;
			}

			is = con.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);

			long count = temp;
			// The content length covers only the remaining part: 4000 bytes on disk plus a
			// 6000-byte 206 body gives a total of 10000. A total of zero makes the percent
			// division throw, which ends as "fail".
			final long total = temp + length;
			int t = (int) (count * 100 / total);
			String msg_ = "下载中" + String.valueOf(t) + "%";
			if (handler != null) {
				handler.obtainMessage(what, msg_).sendToTarget();
			}

			while ((c = bis.read(bytes)) != -1) {
				fos.write(bytes, 0, c);
				count += (long) c;
				int t_ = (int) (count * 100 / total);

				// Progress moves in steps of 2 and lags the real value. With a total of 100000,
				// the first 1024-byte read gives t_ 1, so t becomes 2 and "2%" is sent. The next
				// message waits until t_ reaches 5, and then "4%" is sent.
				if (t == 0 || t_ - 2 > t) {
					t = t + 2;
					msg_ = "下载中" + String.valueOf(t) + "%";
					if (handler != null) {
						handler.obtainMessage(what, msg_).sendToTarget();
					}
				}
			}

			bis.close();
			fos.flush();
			fos.close();
			File file_ = new File(target, path_);
			// On a size mismatch the tmp file stays, so a later call with resume can continue it.
			if (file_.length() != total) {
				return false;
			} else {

				file_.renameTo(new File(target, filename));
				msg_ = "下载中" + String.valueOf(100) + "%";
				if (handler != null) {
					handler.obtainMessage(what, msg_).sendToTarget();
				}

				System.out.println("[" + path + "] : " + msg_);
				return true;
			}

		} catch (Exception e) {
			if (handler != null) {
				handler.obtainMessage(what, "fail").sendToTarget();
			}
			return false;

		} finally {

			try {
				if (con != null) {
					con.disconnect();
				}

				if (is != null) {
					is.close();
				}

				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * onSuccess receives the whole response body as bytes and may throw.
	 */
	public interface IReceiveListener {
		public void onSuccess(byte[] data) throws Exception;

		public void onFailure(String value);
	}
}
