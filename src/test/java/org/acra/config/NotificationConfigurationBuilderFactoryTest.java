/*
 * Checks that Java's ServiceLoader finds NotificationConfigurationBuilderFactory on the classpath.
 * It also checks that the builder this factory creates turns setter calls into a
 * NotificationConfiguration whose getters return the same values.
 */
package org.acra.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

@RunWith(RobolectricTestRunner.class)
public class NotificationConfigurationBuilderFactoryTest {

    @Test
    public void acraFindsTheFactoryAndItsBuilderBuilds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<ConfigurationBuilderFactory> factories = new ArrayList<>();
        // All factories are collected first so the failure message can list what was found.
        for (ConfigurationBuilderFactory factory : ServiceLoader.load(ConfigurationBuilderFactory.class)) {
            factories.add(factory);
        }
        NotificationConfigurationBuilder builder = null;
        // If more than one loaded factory matches, the builder from the last one is kept.
        for (ConfigurationBuilderFactory factory : factories) {
            if (factory instanceof NotificationConfigurationBuilderFactory) {
                // create returns a general builder type; the cast assumes this factory returns a
                // NotificationConfigurationBuilder.
                builder = (NotificationConfigurationBuilder) factory.create(context);
            }
        }
        assertTrue("factory not found among " + factories, builder != null);

        // The icon and text are set as well, but only enabled, title and channelName are checked.
        NotificationConfiguration configuration = (NotificationConfiguration) builder.setEnabled(true)
                .setResIcon(android.R.drawable.stat_notify_error)
                .setTitle("Crash").setText("The app stopped").setChannelName("Crashes")
                .build();
        assertTrue(configuration.enabled());
        assertEquals("Crash", configuration.title());
        assertEquals("Crashes", configuration.channelName());
    }
}
