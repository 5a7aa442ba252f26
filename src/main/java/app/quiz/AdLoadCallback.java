/*
 * Stores the outcome of an interstitial ad load in the owning activity's interstitialAd field: the
 * loaded handle on success and null on failure. The kind given at construction picks the activity
 * class that owner is cast to.
 */
package app.quiz;

import compat.BaseActivity;

import ads.AdLoadError;

import android.util.Log;

import com.branorex.indianhistirygkquestions.QuizPlay;
import com.branorex.indianhistirygkquestions.QuizRead;
import com.branorex.indianhistirygkquestions.QuizResult;

import interstitial.InterstitialAdHandle;
import interstitial.InterstitialLoadCallback;

public final class AdLoadCallback extends InterstitialLoadCallback {

// --- FIELDS ---
	// 0: QuizPlay, 1: QuizRead, otherwise QuizResult
	public final int kind;
	public final BaseActivity owner;

// --- CONSTRUCTORS ---
	public AdLoadCallback (final BaseActivity owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

// --- OVERRIDDEN METHODS ---
	@Override
	public final void onAdFailedToLoad (final AdLoadError e) {
		// Kind must match the real class of owner, or the cast throws ClassCastException; any kind
		// other than 0 or 1 takes the QuizResult branch, which logs nothing.
		switch (kind) {
			case 0:
				Log.i("TAG", e.message);
				((QuizPlay)owner).interstitialAd = null;
				break;
			case 1:
				Log.i("TAG", e.message);
				((QuizRead)owner).interstitialAd = null;
				break;
			default: ((QuizResult)owner).interstitialAd = null;
		}
	}

	@Override
	public final void onAdLoaded (final Object ad) {
		switch (kind) {
			case 0:
				((QuizPlay)owner).interstitialAd = (InterstitialAdHandle)ad;
				Log.i("TAG", "onAdLoaded");
				break;
			case 1:
				((QuizRead)owner).interstitialAd = (InterstitialAdHandle)ad;
				Log.i("TAG", "onAdLoaded");
				break;
			default: ((QuizResult)owner).interstitialAd = (InterstitialAdHandle)ad;
		}
	}
}
