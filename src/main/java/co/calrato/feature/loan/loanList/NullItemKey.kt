package co.calrato.feature.loan.loanList

// Default per-item content type: always null.
private object NullItemKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every input maps to the same value.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
