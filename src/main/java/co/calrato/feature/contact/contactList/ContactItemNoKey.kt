/*
 * Key function that ignores its argument and always returns null.
 */
package co.calrato.feature.contact.contactList

internal object ContactItemNoKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
