package co.calrato.domain.model.statement

// Enum for sort direction
enum class SortDirection {
    /**
     * Declaration order fixes the ordinals: ASC is 0 and DESC is 1.
     */
    ASC, DESC
}
