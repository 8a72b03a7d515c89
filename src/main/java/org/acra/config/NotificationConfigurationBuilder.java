/*
 * Declares a fluent builder for crash-report notification settings. Every setter returns the
 * builder itself, so calls chain. Icons are given as Android resource ids, and most texts accept
 * either a resource id or a literal string.
 */
package org.acra.config;

public interface NotificationConfigurationBuilder extends ConfigurationBuilder {
    NotificationConfigurationBuilder setEnabled(boolean enabled);

    NotificationConfigurationBuilder setChannelName(String channelName);

    /**
     * Setters with Res in their name take an int resource id, while the matching plain setters
     * take a String directly.
     */
    NotificationConfigurationBuilder setResChannelName(int resId);

    NotificationConfigurationBuilder setResChannelDescription(int resId);

    NotificationConfigurationBuilder setChannelDescription(String channelDescription);

    NotificationConfigurationBuilder setResChannelImportance(int resId);

    NotificationConfigurationBuilder setResIcon(int resId);

    NotificationConfigurationBuilder setResTitle(int resId);

    NotificationConfigurationBuilder setTitle(String title);

    NotificationConfigurationBuilder setResText(int resId);

    NotificationConfigurationBuilder setText(String text);

    NotificationConfigurationBuilder setResTickerText(int resId);

    NotificationConfigurationBuilder setTickerText(String tickerText);

    /**
     * The send, discard and send-with-comment buttons each take an icon id plus a text, given as
     * an id or a string.
     */
    NotificationConfigurationBuilder setResSendButtonIcon(int resId);

    NotificationConfigurationBuilder setResSendButtonText(int resId);

    NotificationConfigurationBuilder setSendButtonText(String sendButtonText);

    NotificationConfigurationBuilder setResDiscardButtonIcon(int resId);

    NotificationConfigurationBuilder setResDiscardButtonText(int resId);

    NotificationConfigurationBuilder setDiscardButtonText(String discardButtonText);

    NotificationConfigurationBuilder setResSendWithCommentButtonIcon(int resId);

    NotificationConfigurationBuilder setResSendWithCommentButtonText(int resId);

    NotificationConfigurationBuilder setSendWithCommentButtonText(String sendWithCommentButtonText);

    NotificationConfigurationBuilder setResCommentPrompt(int resId);

    NotificationConfigurationBuilder setCommentPrompt(String commentPrompt);

    NotificationConfigurationBuilder setSendOnClick(boolean sendOnClick);
}
