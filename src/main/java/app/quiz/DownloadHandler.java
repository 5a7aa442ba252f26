package app.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.branorex.indianhistirygkquestions.web_view_activity;

/**
 * WebView downloads are handed to whichever app handles VIEW for the URL rather than saved here;
 * when none does, nothing opens.
 * The user agent, disposition, MIME type and length are not used.
 */
public final class DownloadHandler implements DownloadListener {
    public final web_view_activity activity;

    public DownloadHandler(web_view_activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        web_view_activity web_view_activity = this.activity;
        Toast.makeText(web_view_activity, "\u0a86\u0aaa \u0aab\u0abe\u0a88\u0ab2 \u0aa1\u0abe\u0a89\u0aa8\u0ab2\u0acb\u0aa1 \u0a95\u0ab0\u0ab5\u0abe \u0a9c\u0a88 \u0ab0\u0ab9\u0acd\u0aaf\u0abe \u0a9b\u0acb. \u0aab\u0abe\u0a88\u0ab2 \u0aa1\u0abe\u0a89\u0aa8\u0ab2\u0acb\u0aa1 \u0aa5\u0aaf\u0abe \u0aac\u0abe\u0aa6 \u0a9c\u0acb\u0a88 \u0ab6\u0a95\u0abe\u0ab6\u0ac7.", Toast.LENGTH_LONG).show();
        try {
            web_view_activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No installed app opens this address or type: the page stays as it is.
        }
    }
}
