/*
 * Dagger assisted factory that builds a KartablDetailViewModel for a given kartabl id.
 */
package co.calrato.feature.kartabl.sheet.detail

import dagger.assisted.AssistedFactory

@AssistedFactory
interface KartablDetailViewModelFactory {
    fun create(kartablId: String): KartablDetailViewModel
}
