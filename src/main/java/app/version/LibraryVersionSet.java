/*
 * Formats LibraryVersion entries as space-separated name/version tokens. A fixed string is built
 * once from the constructor's set. describe appends the current contents of the holder's shared
 * HashSet when that set is non-empty.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
   public final ValueHolder holder;
   public final String versionList;

   public LibraryVersionSet(Set set, ValueHolder valueHolder) {
      this.versionList = joinVersions(set);
      this.holder = valueHolder;
   }

   /**
    * A space goes only between entries, so a set holding a/1 and b/2 gives "a/1 b/2" in iteration
    * order, and an empty set gives "".
    */
   public static String joinVersions(Set set) {
      StringBuilder sb = new StringBuilder();
      Iterator it = set.iterator();
      while (it.hasNext()) {
         LibraryVersion libraryVersion = (LibraryVersion) it.next();
         sb.append(libraryVersion.libraryName);
         sb.append('/');
         sb.append(libraryVersion.version);
         if (it.hasNext()) {
            sb.append(' ');
         }
      }
      return sb.toString();
   }

   public final String describe() {
      ValueHolder valueHolder = this.holder;
      Set unmodifiableSet;
      // Locks the same HashSet that getUnmodifiableSet locks; the view wraps the live set rather
      // than copying it, so later additions show up.
      synchronized ((HashSet) valueHolder.value) {
         unmodifiableSet = Collections.unmodifiableSet((HashSet) valueHolder.value);
      }

      if (unmodifiableSet.isEmpty()) {
         return this.versionList;
      }
      String joinVersions = joinVersions(this.holder.getUnmodifiableSet());
      StringBuilder sb = new StringBuilder();
      sb.append(this.versionList);
      sb.append(" ");
      sb.append(joinVersions);
      return sb.toString();
   }
}
