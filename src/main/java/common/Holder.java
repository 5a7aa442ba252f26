package common;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import viewcompat.ContentBuilder;

/**
 * Holds one value. Built with a clip and a source it is the API 31 content builder, and value is
 * the platform ContentInfo.Builder.
 */
public final class Holder implements ContentBuilder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }

    public Holder(ClipData clip, int source) {
        this(new ContentInfo.Builder(clip, source));
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) this.value).setLinkUri(linkUri);
    }

    @Override
    public final void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.value).setExtras(extras);
    }

    @Override
    public final ContentInfo build() {
        return ((ContentInfo.Builder) this.value).build();
    }
}
