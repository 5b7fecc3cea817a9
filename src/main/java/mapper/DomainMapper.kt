package mapper

/**
 * A backend response that turns into its domain model. mapToDomain checks the response first and
 * throws exception.MappingException when a field it needs is missing.
 */
interface DomainMapper<T> {
    fun mapToDomain(): T
}
