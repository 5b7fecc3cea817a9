package errors

/** The backend refused the session (HTTP 403): the user is asked to sign in again. */
class ForbiddenErrorThrowable(message: String? = null) : Exception(message)

/** The user agreement must be approved first (error code 57102). */
class UserContractApproveRequiredThrowable(message: String? = null) : Exception(message)

/** The GDPR text must be approved first (error code 57104). */
class GdprContractApproveRequiredThrowable(message: String? = null) : Exception(message)
