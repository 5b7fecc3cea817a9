package app.task;

/**
 * Signals that the given required item is missing.
 */
public final class MissingResultException extends UnsupportedOperationException {
    public final D1.d_2 missing;

    public MissingResultException(D1.d_2 missing) {
        this.missing = missing;
    }

    @Override
    public final String getMessage() {
        // A null missing item yields the message "Missing null" rather than throwing.
        return "Missing ".concat(String.valueOf(this.missing));
    }
}
