/*
 * Decoder factory; s_2 returns null when it cannot handle the input.
 */
package a3;

public interface i_2 {
    j_2 a(c3.i_2 fetchResult, l3.m_2 options);
}
