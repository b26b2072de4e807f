/*
 * A single boolean check that implementers answer to say whether something is switched on.
 */
package ru.rustore.sdk.pushclient.component;

public interface FeatureToggle {

    boolean isEnabled();

}
