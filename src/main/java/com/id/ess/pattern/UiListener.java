package com.id.ess.pattern;

/**
 * Receives a presenter's outcome on the main thread.
 */
public interface UiListener {
    void onUiResponseReceived(UIResponse uiResponse);
}
