// Stand-in for the MultiFlex app's REST backend (the real one can't be had here), used by tests and
// by the README's start command. This file: a failed call, answered with the app's ErrorResponse.
package stub.backend;

/** A failed call: its HTTP status and the ErrorResponse body {code, description}. */
final class ApiError extends RuntimeException {
    static final int OTP_LIMIT = 57101;
    static final int USER_AGREEMENT_REQUIRED = 57102;
    static final int SESSION_EXPIRED = 57103;
    static final int GDPR_REQUIRED = 57104;

    final int status;
    final int code;

    ApiError(int status, int code, String description) {
        super(description);
        this.status = status;
        this.code = code;
    }

    static ApiError badRequest(String description) {
        return new ApiError(400, 0, description);
    }

    static ApiError notFound(String description) {
        return new ApiError(404, 0, description);
    }
}
