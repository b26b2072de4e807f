/*
 * Set type carrying Kotlin's read-only marker; declares no members.
 */
package a0;

import java.util.Collection;
import java.util.Set;

public interface b_2 extends Set, Collection, kotlin.jvm.internal.markers.KMappedMarker {}
