/*
 * Stand-in for the ad SDK's AdListener, which no reachable registry serves. The ad service is not
 * rebuilt; the app overrides onAdClosed to start the game once an ad closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
