package net;

/**
 * Hears that a DataRequest failed.
 */
public interface ErrorListener {
    void showError();
}
