/*
 * Holds a name and a version string.
 */
package unnamed;

import android.text.TextUtils;

public final class NameVersionPair {
   public final String name;

   public final String version;

   /**
    * Rejects a null or empty name first, then a null or empty version; the public constructor does
    * no such checks.
    */
   public static NameVersionPair create(String name, String version) {
      if (TextUtils.isEmpty(name)) {
         throw new IllegalArgumentException("Name is null or empty");
      } else if (TextUtils.isEmpty(version)) {
         throw new IllegalArgumentException("Version is null or empty");
      } else {
         return new NameVersionPair(name, version);
      }
   }

   public NameVersionPair(String name, String version) {
      this.name = name;
      this.version = version;
   }

}
