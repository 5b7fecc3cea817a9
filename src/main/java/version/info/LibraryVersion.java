/*
 * Value pair of a library name and its version, with equality and hashing over both fields.
 */
package version.info;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is null-checked here; a null libraryName is stored, and equals and hashCode
        // then throw NullPointerException.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion other = (LibraryVersion) obj;
        if (this.libraryName.equals(other.libraryName) && this.version.equals(other.version)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For name hash h1 and version hash h2 the result is ((h1 ^ 1000003) * 1000003) ^ h2, with
        // the multiplication wrapping on overflow.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version=").append(this.version).append("}").toString();
    }
}
