/*
 * Returns null as the key for every item, including null input.
 */
package co.calrato.feature.promissory.list

object NullKeyFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
