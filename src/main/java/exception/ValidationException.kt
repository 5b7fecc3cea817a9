package exception

/**
 * A value the user entered that the screen cannot accept, such as sub-product counts worth more
 * than the gift's balance (TaldeRixViewModel.updateSubProductCount).
 */
class ValidationException(message: String) : RuntimeException(message)
