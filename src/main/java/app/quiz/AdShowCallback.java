/*
 * Handles the show lifecycle of a full-screen ad. For kinds 0 to 2 it logs each event, and once
 * the ad is shown it clears the owning activity's interstitialAd, dropping the used handle; the
 * QuizResult case also shows a long toast. Kind 3 comes from the adapter constructor and forwards
 * the close and open events to the remote listener of the proxy held in owner.
 */
package app.quiz;

import compat.BaseActivity;

import util.AdLog;

import ads.FullScreenCallback;

import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import checks.ThreadChecks;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.MediationListenerProxy;
import com.branorex.indianhistirygkquestions.QuizPlay;
import com.branorex.indianhistirygkquestions.QuizRead;
import com.branorex.indianhistirygkquestions.QuizResult;

import mediation.InterstitialListener;

public final class AdShowCallback extends FullScreenCallback {

// --- FIELDS ---
	// 0: QuizPlay, 1: QuizRead, 2: QuizResult, 3: mediation listener
	public final int kind;
	public final Object owner;

// --- CONSTRUCTORS ---
	public AdShowCallback (final AbstractAdViewAdapter adapter, final InterstitialListener listener) {
		kind = 3;
		owner = listener;
	}

// --- OVERRIDDEN METHODS ---
	@Override
	public final void onAdDismissed () {
		switch (kind) {
			case 0:
				Log.d("TAG", "The ad was dismissed.");
				break;
			case 1:
				Log.d("TAG", "The ad was dismissed.");
				break;
			case 2:
				Log.d("TAG", "The ad was dismissed.");
				break;
			default: {
				final MediationListenerProxy listener = (MediationListenerProxy)owner;
				// The main-thread check runs before the remote call; a RemoteException from the
				// listener is only logged as a warning and not rethrown, so the callback returns
				// normally.
				ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
				AdLog.debug("Adapter called onAdClosed.");
				try {
					listener.remoteListener.onAdClosed();
				} catch (final RemoteException remoteException) {
					AdLog.warn("#007 Could not call remote method.", remoteException);
				}
			}
		}
	}

	@Override
	public void onAdFailedToShow () {
		// There is no default branch, so with kind 3 a failed show does nothing.
		switch (kind) {
			case 0:
				Log.d("TAG", "The ad failed to show.");
				break;
			case 1:
				Log.d("TAG", "The ad failed to show.");
				break;
			case 2:
				Log.d("TAG", "The ad failed to show.");
		}
	}

	@Override
	public final void onAdShown () {
		switch (kind) {
			case 0:
				((QuizPlay)owner).interstitialAd = null;
				Log.d("TAG", "The ad was shown.");
				break;
			case 1:
				((QuizRead)owner).interstitialAd = null;
				Log.d("TAG", "The ad was shown.");
				break;
			case 2:
				// Only this branch also shows a toast, using the activity itself as the Context.
				final QuizResult result = (QuizResult)owner;
				result.interstitialAd = null;
				Toast.makeText(result, "Please wait...", Toast.LENGTH_LONG).show();
				Log.d("TAG", "The ad was shown.");
				break;
			default: {
				final MediationListenerProxy listener = (MediationListenerProxy)owner;
				ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
				AdLog.debug("Adapter called onAdOpened.");
				try {
					listener.remoteListener.onAdOpened();
				} catch (final RemoteException remoteException) {
					AdLog.warn("#007 Could not call remote method.", remoteException);
				}
			}
		}
	}

	/**
	 * Kind must match owner's class (0 QuizPlay, 1 QuizRead, 2 QuizResult), because onAdShown
	 * casts on it.
	 */
	public AdShowCallback (final BaseActivity owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}
}
