/*
 * Holds an immutable library name and version pair with value equality, so equal pairs collapse in
 * hash sets and toString shows both fields.
 */
package app.version;

import util.MapUtil;

public final class LibraryVersion {
   public final String libraryName;
   public final String version;

   public LibraryVersion(String str, String str2) {
      this.libraryName = str;
      // Only the version is checked here; equals and hashCode dereference both fields.
      if (str2 != null) {
         this.version = str2;
      } else {
         throw new NullPointerException("Null version");
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj instanceof LibraryVersion) {
         LibraryVersion libraryVersion = (LibraryVersion) obj;
         if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Scrambles the name hash with the constant 1000003 before XORing in the version hash, so
      // pairs equal under equals hash alike.
      return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
      sb.append(this.libraryName);
      sb.append(", version=");
      return MapUtil.appendString(sb, this.version, "}");
   }
}
