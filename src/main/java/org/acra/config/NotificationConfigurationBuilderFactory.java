/*
 * Creates a new NotificationConfigurationBuilderImpl for each given Context, exposed only as
 * ConfigurationBuilder.
 */
package org.acra.config;

import android.content.Context;

public class NotificationConfigurationBuilderFactory implements ConfigurationBuilderFactory {

    @Override
    public ConfigurationBuilder create(Context context) {
        return new NotificationConfigurationBuilderImpl(context);
    }
}
