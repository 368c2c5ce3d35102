/*
 * Serializable value pairing a Long contact id with a contact name string.
 */
package co.calrato.feature.contact

import kotlinx.serialization.Serializable

@Serializable
data class ContactDestinationsListScreen(val contactId: Long, val contactName: String)
