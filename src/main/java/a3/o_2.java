/*
 * AutoCloseable source; n_2 shows how A, B, E and M behave together.
 */
package a3;

import app.catalog.ui.ComposeScreensKt;

import f7.A_2;

public interface o_2 extends AutoCloseable {
    f7.o_2 A();

    A_2 B();

    ComposeScreensKt E();

    f7.j_2 M();
}
