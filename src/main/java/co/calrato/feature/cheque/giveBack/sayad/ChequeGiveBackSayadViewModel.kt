/*
 * An injectable ViewModel with no dependencies, state or behaviour.
 */
package co.calrato.feature.cheque.giveBack.sayad

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class ChequeGiveBackSayadViewModel @Inject constructor() : ViewModel() {

}
