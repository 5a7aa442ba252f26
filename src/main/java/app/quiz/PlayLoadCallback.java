/*
 * Handles a Volley error for QuizPlay and delivers content committed by an input method to a
 * ContentEditText. commitContent wraps the content's URI and description in a ClipData, adds the
 * link URI and extras through a version-specific builder, and passes the payload to the edit
 * text's receive-content path. On API 25 and later it first asks for read permission when the IME
 * sets flag 1.
 */
package app.quiz;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branorex.indianhistirygkquestions.QuizPlay;

import common.Holder;
import components.Container;
import components.Factory;
import inputcontent.InputContent;
import inputcontent.ProvidedInstance;
import inputinfo.ContentInfoSource;
import viewcompat.ContentBuilder;
import viewcompat.LegacyContentBuilder;
import viewcompat.ViewCompatHelper;
import widget.ContentEditText;

/**
 * One class serving several roles: target is a QuizPlay in onErrorResponse, a ContentEditText in
 * commitContent, and kind only affects resolve.
 */
public final class PlayLoadCallback implements Response.ErrorListener, Factory {

// --- FIELDS ---
	public final int kind;
	public final Object target;

// --- CONSTRUCTORS ---
	public PlayLoadCallback (final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onErrorResponse (final VolleyError error) {
		final QuizPlay quizPlay = (QuizPlay)target;
		Toast.makeText(quizPlay, "Looks like No Internet !!!", Toast.LENGTH_LONG).show();
		quizPlay.progressDialog.dismiss();
	}

	public boolean commitContent (final InputContent content, final int flags, final Bundle bundle) {
		Bundle extras = bundle;
		// Below API 25 the permission step and the INPUT_CONTENT_INFO extra are skipped, and
		// bundle is passed on as given.
		if (Build.VERSION.SDK_INT >= 25) {
			// flag 1: the IME granted read permission on the content URI
			if ((flags & 1) != 0) {
				try {
					content.impl.requestPermission();
				} catch (final Exception e) {
					Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
					// If the permission request throws, nothing is delivered and the method
					// returns false.
					return false;
				}
				final Parcelable inputContentInfo = (Parcelable)content.impl.getInputContentInfo();
				// The caller's bundle is copied rather than written into; a null bundle becomes a
				// new empty one.
				extras = (null == extras) ? new Bundle() : new Bundle(extras);
				extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
			}
		}
		final ContentInfoSource info = content.impl;
		final ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
		Object builder;
		// API 31 and later build with Holder, older levels with LegacyContentBuilder; both get the
		// same clip and source 2 and are then driven through ContentBuilder.
		if (Build.VERSION.SDK_INT>=31) {
			builder = new Holder(clip, 2);
		} else {
			builder = new LegacyContentBuilder();
			((LegacyContentBuilder)builder).clip = clip;
			((LegacyContentBuilder)builder).source = 2;
		}
		((ContentBuilder)builder).setLinkUri(info.getLinkUri());
		((ContentBuilder)builder).setExtras(extras);
		// Returns true only when performReceiveContent returns null.
		return ViewCompatHelper.performReceiveContent((ContentEditText)target, ((ContentBuilder)builder).build()) == null;
	}

	@Override
	public Object resolve (final Container container) {
		// Kind 3 casts target to ProvidedInstance, which throws for any other type; every other
		// kind returns target unchanged.
		switch (kind) {
			case 3: return (ProvidedInstance)target;
			default: return target;
		}
	}
}
