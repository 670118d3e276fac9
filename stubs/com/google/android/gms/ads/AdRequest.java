/*
 * Stand-in for the ad SDK's AdRequest, which no reachable registry serves. The ad service is not
 * rebuilt: a request carries nothing, as no ad network is reachable here.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
