/*
 * Dagger assisted factory that creates an EditKartablViewModel bound to a kartabl id.
 */
package co.calrato.feature.kartabl.sheet.edit

import dagger.assisted.AssistedFactory

@AssistedFactory
interface EditKartablViewModelFactory {
    fun create(kartablId: String): EditKartablViewModel
}
