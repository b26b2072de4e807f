/*
 * Accepts a file only when its name begins with the index followed by a dot, compared
 * case-sensitively.
 */
package app.auth2;

import java.io.File;
import java.io.FileFilter;

public final class NumberedFileFilter implements FileFilter {
   public final int index;

   public NumberedFileFilter(int index) {
      this.index = index;
   }

   @Override
   public final boolean accept(File file) {
      String name = file.getName();
      // With index 3, "3.jpg" passes, but "30.jpg" and "13.jpg" fail.
      if (kotlin.text.StringsKt.startsWith(name, new StringBuilder().append(this.index).append(".").toString(), false)) {
         return true;
      } else {
         return false;
      }
   }
}
