/*
 * Key function that ignores its argument and always returns null.
 */
package co.calrato.deposits

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") it: Any?,
    ) = null
}
