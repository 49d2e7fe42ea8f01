// Stand-in for Google Play services' GoogleApiClient (Play Games sign-in is Google's service, not served
// here): connect() signs the local player in at once. No network.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	private volatile boolean mConnected;

	public static final class Builder {
		public Builder(final Context context) {
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}

	public void connect() {
		mConnected = true;
	}

	public boolean isConnected() {
		return mConnected;
	}
}
