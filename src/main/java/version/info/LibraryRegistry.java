/*
 * Holds a set of library entries and hands out read-only views of it, locking on the set itself.
 */
package version.info;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
    public static volatile LibraryRegistry instance;
    public final HashSet libraries;

    public LibraryRegistry() {
        this.libraries = new HashSet<>();
    }

    public Set getLibraries() {
        Set unmodifiableSet;
        synchronized (this.libraries) {
            // The view is live, so later changes to the set show through it, and iterating over it
            // happens outside this lock.
            unmodifiableSet = Collections.unmodifiableSet(this.libraries);
        }
        return unmodifiableSet;
    }

    /**
     * Adopts the given set as its backing store.
     */
    public LibraryRegistry(HashSet libraries) {
        this.libraries = libraries;
    }
}
