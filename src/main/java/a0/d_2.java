/*
 * Kotlin read-only map whose j() returns a c_2 mutable map.
 */
package a0;

import java.util.Map;

public interface d_2 extends Map, kotlin.jvm.internal.markers.KMappedMarker {
    c_2 j();
}
