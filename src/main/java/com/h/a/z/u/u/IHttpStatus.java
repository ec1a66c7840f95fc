/*
 * Two callbacks: one for a finished download, one for a failed one.
 */
package com.h.a.z.u.u;

/**
 * Result of HttpUtils.startDownload.
 */
public interface IHttpStatus {
	void onComplete();

	void onFail();
}
