/*
 * Screen state with a loading flag, an error text for the ID field, and the inquiry result once it
 * has loaded.
 */
package co.calrato.feature.cheque.inquiryChequeChain

data class InquiryChequeChainUiState(

    val isLoading: Boolean = false,

    val sayadIdError: String? = null,

    val inquiryChequeChainResponse: InquiryChequeChainUiModel? = null,

    )
