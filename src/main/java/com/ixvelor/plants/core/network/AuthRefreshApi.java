/*
 * Marker annotation that is recorded in class files but not kept for runtime reflection.
 */
package com.ixvelor.plants.core.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface AuthRefreshApi {
}
