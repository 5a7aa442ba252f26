package ui;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import image.ImageCallback;

/**
 * One image to load into a view, with the drawables shown while it loads and when it fails.
 */
public final class ImageRequest {
    public final Context context;
    public final String url;
    public int placeholderResId;
    public int errorResId;

    public ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public final void into(ImageView view, ImageCallback callback) {
        Picasso.with(this.context).load(this.url).placeholder(this.placeholderResId).error(this.errorResId).into(view, callback);
    }
}
