/*
 * ViewModel built through constructor injection, holding no state and exposing no methods.
 */
package co.calrato.feature.cheque.transferCheque.sayadCode

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class TransferChequeSayadCodeViewModel @Inject constructor() : ViewModel()
