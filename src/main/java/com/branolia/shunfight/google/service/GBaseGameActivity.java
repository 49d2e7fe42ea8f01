/*
 * Base game activity that hands its subclasses a GameHelper, created before the engine's setup
 * runs.
 */
package com.branolia.shunfight.google.service;

import android.os.Bundle;

import org.andengine.ui.activity.SimpleBaseGameActivity;

public abstract class GBaseGameActivity extends SimpleBaseGameActivity {
    protected GameHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first because super.onCreate runs onCreateResources and onCreateScene, where
        // subclasses may already need it.
        mHelper = new GameHelper(this);
        super.onCreate(savedInstanceState);
    }

    public GameHelper getGameHelper() {
        return mHelper;
    }
}
