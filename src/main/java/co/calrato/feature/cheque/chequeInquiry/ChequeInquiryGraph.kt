/*
 * A field-less serializable singleton whose type alone identifies this graph.
 */
package co.calrato.feature.cheque.chequeInquiry

import kotlinx.serialization.Serializable

@Serializable

data object ChequeInquiryGraph
