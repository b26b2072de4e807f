package a0;

import java.util.Collection;

/**
 * Extends b_2 with p6.a_2; declares no members of its own.
 */
public interface e_2 extends b_2, Collection, p6.a_2 {}
