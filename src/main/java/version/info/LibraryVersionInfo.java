/*
 * Formats library versions as space-separated name/version tokens. A fixed part is built once from
 * the given set, and describe appends the registry's current entries on each call.
 */
package version.info;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final LibraryRegistry registry;
    public final String versionString;

    public LibraryVersionInfo(Set set, LibraryRegistry libraryRegistry) {
        this.versionString = joinVersions(set);
        this.registry = libraryRegistry;
    }

    /**
     * Example: entries a/1 and b/2 give "a/1 b/2". The order follows the set's iterator, and an
     * empty set gives an empty string.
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
        LibraryRegistry libraryRegistry = this.registry;
        Set libraries = libraryRegistry.getLibraries();
        String str = this.versionString;
        // With no registry entries the fixed part is returned alone, so no trailing space is
        // added.
        if (libraries.isEmpty()) {
            return str;
        }
        return str + " " + joinVersions(libraryRegistry.getLibraries());
    }
}
