package a0;

import java.util.Collection;

/**
 * Extends b_2 with kotlin.jvm.internal.markers.KMappedMarker; declares no members of its own.
 */
public interface e_2 extends b_2, Collection, kotlin.jvm.internal.markers.KMappedMarker {}
