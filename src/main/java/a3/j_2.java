/*
 * One decode step, run as a suspend call taking its continuation.
 */
package a3;

public interface j_2 {
    Object a(g6.c_2 completion);
}
