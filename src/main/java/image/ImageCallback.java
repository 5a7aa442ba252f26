package image;

import android.util.Log;

import com.squareup.picasso.Callback;

/**
 * Hears how a question image loaded: kind 2 for QuizAdapter, 3 for QuizPlay, 4 for
 * QuizResultAdapter.
 */
public final class ImageCallback implements Callback {
    public final Object owner;
    public final int kind;

    public ImageCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        Log.d("TAG", "Image loaded (" + this.kind + ")");
    }

    @Override
    public final void onError() {
        Log.d("TAG", "Image failed to load (" + this.kind + ")");
    }
}
