/*
 * Stand-in for the ad SDK's AdListener (com.tencent.mobwin); the ad service is not rebuilt here.
 * It holds the callbacks that the app's screens implement.
 */
package com.tencent.mobwin;

public interface AdListener {
	void onAdClick();

	void onReceiveAd();

	void onReceiveFailed(int errorCode);
}
