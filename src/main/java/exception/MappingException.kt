package exception

/**
 * A backend response that can't become its domain model; the message is the response's fields.
 */
class MappingException(message: String) : Exception(message)
