package a0;

import java.util.Map;

/**
 * Map type whose b() gives a d_2, which converts back with j().
 */
public interface c_2 extends Map, p6.e_2 {
    d_2 b();
}
