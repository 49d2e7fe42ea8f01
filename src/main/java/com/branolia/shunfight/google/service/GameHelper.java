/*
 * Wraps one GoogleApiClient built for an activity: onStart connects it if it is not yet connected,
 * and isSignedIn reports that connection. makeSimpleDialog shows a one-button alert on the
 * activity most recently passed in.
 */
package com.branolia.shunfight.google.service;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    Activity mActivity;
    GoogleApiClient mGoogleApiClient;

    public GameHelper(Activity activity) {
        mActivity = activity;
        mGoogleApiClient = new GoogleApiClient.Builder(activity).build();
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public boolean isSignedIn() {
        return mGoogleApiClient.isConnected();
    }

    // starts the sign-in to Google Play games
    public void onStart(Activity activity) {
        // Later dialogs attach to this activity; the client stays the one built in the
        // constructor.
        mActivity = activity;
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    public void makeSimpleDialog(String text) {
        new AlertDialog.Builder(mActivity)
                .setMessage(text)
                .setNeutralButton(android.R.string.ok, null)
                .create()
                .show();
    }
}
