// Stand-in for Google Play games services' Games (not served here): leaderboards kept on the device, each
// with its best score, for a signed-in player. No network.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
	public static final String EXTRA_BEST_SCORE = "com.google.android.gms.games.BEST_SCORE";

	public static final Leaderboards Leaderboards = new Leaderboards() {
		private final Map<String, Long> mBestScores = new HashMap<>();

		@Override
		public synchronized void submitScore(final GoogleApiClient apiClient, final String leaderboardId, final long score) {
			checkSignedIn(apiClient);
			final Long best = mBestScores.get(leaderboardId);
			// Keeps only the highest score per leaderboard, in memory; Play Games sends scores to
			// Google's servers, where a leaderboard may also rank lower scores first.
			if (best == null || score > best) {
				mBestScores.put(leaderboardId, score);
			}
		}

		@Override
		public synchronized Intent getLeaderboardIntent(final GoogleApiClient apiClient, final String leaderboardId) {
			checkSignedIn(apiClient);
			final Intent intent = new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
			if (mBestScores.containsKey(leaderboardId)) {
				intent.putExtra(EXTRA_BEST_SCORE, mBestScores.get(leaderboardId));
			}
			return intent;
		}
	};

	private static void checkSignedIn(final GoogleApiClient apiClient) {
		if (!apiClient.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected");
		}
	}
}
