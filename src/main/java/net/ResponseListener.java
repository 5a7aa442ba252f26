package net;

/**
 * Hears the body of a DataRequest that succeeded.
 */
public interface ResponseListener {
    void onResponse(String response);
}
