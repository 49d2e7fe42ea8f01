// Stand-in for Google Play games services' Leaderboards (not served here).
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Leaderboards {
	void submitScore(GoogleApiClient apiClient, String leaderboardId, long score);

	Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId);
}
