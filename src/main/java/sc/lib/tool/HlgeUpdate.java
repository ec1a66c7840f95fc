/*
 * Update helpers around the running activity: loadUrl and installapk hand a URI to the system
 * through ACTION_VIEW intents. downloadApkfile streams a file to disk on a background thread while
 * a cancelable progress dialog tracks it. Cancelling clears is_downloading, which stops the copy
 * loop so the thread deletes the file; a completed copy goes to installapk. updateFinished ends
 * every run.
 */
package sc.lib.tool;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sc.lib.HlgeActivity;

public class HlgeUpdate
{
	/**
	 * Created by showDownloadDialog, updated from the download thread and dismissed by
	 * updateFinished; a second download replaces it.
	 */
	private static ProgressDialog dialog;
	
	/**
	 * Set when a download starts and cleared by a dialog cancel or by updateFinished; the copy
	 * loop checks it before every read.
	 */
	private static boolean is_downloading;
	public static void loadUrl(String url){
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		HlgeActivity.$this.startActivity(it);
	}
		
	/**
	 * Ignores its arguments and always returns false.
	 */
	public static final boolean	update(int version_code, boolean force, String url, int client_code, String check)
	{
		return false;
	}
	
	public static final void downloadApkfile(final String url, final File apkfile)
	{
		// The flag and the dialog are set up on the calling thread before the worker starts, so
		// the dialog exists when the worker sets its maximum.
		is_downloading = true;
		showDownloadDialog(apkfile.getName());
		new Thread(){
			public void run(){
				try
				{
					URL conn_url = new URL(url);
					HttpURLConnection connection = (HttpURLConnection)conn_url.openConnection();
					// This is -1 when the server sends no length, and that value becomes the
					// dialog maximum.
					int length = connection.getContentLength(); 
					dialog.setMax(length);
					InputStream is = connection.getInputStream();
					// Missing parent directories are created; an existing file is overwritten by
					// the FileOutputStream.
					if(!apkfile.exists()){
						apkfile.getParentFile().mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(apkfile);
					BufferedInputStream bis = new BufferedInputStream(is);
					// Reads up to 1 MiB per chunk, so a cancel takes effect only after the current
					// chunk.
					byte[] buffer = new byte[1024 * 1024];
			        int len, totalLen = 0;
			        while (is_downloading &&(len = bis.read(buffer)) != -1) {
			            fos.write(buffer, 0, len);
			            totalLen += len;
			            dialog.setProgress(totalLen);
			        }
			        fos.close();
			        bis.close();
			        is.close();
			        // If the flag is still set, the stream ended without a cancel, so the file is
			        // installed.
			        if(is_downloading){
			        	installapk(apkfile);
			        }else{
			        	apkfile.delete(); //取消下载
			        }
				}
				catch(Exception ex){
					ex.printStackTrace();
					MessageBox.newBox("Version Update", ex.getMessage(), 5, 0);
					apkfile.delete(); //删除下载错误的文件
				}
				// Runs after success, cancel or error, clearing the flag and dismissing the
				// dialog.
				updateFinished();
			}
		}.start();
	}
	
	/**
	 * For package sc.demo and version 12 this gives sc.demo.v12.apk.
	 */
	public static final String getApkfileName(int version_code)
	{
		return new StringBuffer(HlgeActivity.$this.getPackageName()).append(".v").append(version_code).append(".apk").toString();
	}
	
	public static final void updateFinished()
	{
		is_downloading = false;
		dialog.dismiss();
	}
	
	public static final boolean isSdcardHasEnoughSpace(int threshold_mb)
	{
		// Unmounted external storage always reports not enough space.
		boolean status = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!status) {
            return false;
        }
        boolean result = false;
        // 取得sdcard文件路径
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Integer MiB: 10000 blocks of 4096 bytes are 40960000 bytes, which divides down to 39; a
        // threshold of 39 then fails, since the test is strictly greater.
        long availableSpare = (availableBlocks * blockSize) / (1024 * 1024);// 将字节转换为mb  
        Log.d("剩余空间", "availableSpare = " + availableSpare);
        if (availableSpare > threshold_mb) { // 如果剩余空间大于阀值
            result = true;
        }
        return result;
	}
	
	public static final void installapk(File file)
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		HlgeActivity.$this.startActivity(i);
	}
	
	public static final void showDownloadDialog(String title)
	{
		dialog = new ProgressDialog(HlgeActivity.$this);  
		dialog.setTitle(title);  
		dialog.setMessage("Downloading, Please wait a moment...");  
		dialog.setIndeterminate(false);  
		// Cancelable, so dismissing it with the back key runs the listener that stops the
		// download.
		dialog.setCancelable(true);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);  
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface)
			{
				is_downloading = false;
			}
		});
		dialog.show();
	}
	
	/**
	 * Returns 0 if the package lookup fails; getVersionName returns null in that case.
	 */
	public static final int getVersionCode()
	{
		try
		{
			PackageInfo pinfo = HlgeActivity.$this.getPackageManager().getPackageInfo(HlgeActivity.$this.getPackageName(), 0);
			Log.i("getVersionCode", "versionCode is " + pinfo.versionCode);
			return pinfo.versionCode;
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return 0;
	}
	public static final String getVersionName()
	{
		try
		{
			PackageInfo pinfo = HlgeActivity.$this.getPackageManager().getPackageInfo(HlgeActivity.$this.getPackageName(), 0);
			Log.i("getVersionName", "versionName is " + pinfo.versionName);
			return pinfo.versionName;
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
}
