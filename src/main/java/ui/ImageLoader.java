package ui;

import android.content.Context;

/**
 * Entry to the image loading: with(context).load(url) gives the request to fill in.
 */
public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public final ImageRequest load(String url) {
        return new ImageRequest(this.context, url);
    }
}
