/*
 * Kotlin mutable map whose b() returns a d_2 map.
 */
package a0;

import java.util.Map;

public interface c_2 extends Map, kotlin.jvm.internal.markers.KMutableMap {
    d_2 b();
}
