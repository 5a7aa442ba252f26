package net;

import com.android.volley.toolbox.StringRequest;

/**
 * A GET request for a JSON text, answered on the main thread to one of the two listeners.
 */
public final class DataRequest extends StringRequest {

    public DataRequest(String url, ResponseListener onResponse, ErrorListener onError) {
        super(url, onResponse::onResponse, error -> onError.showError());
    }
}
