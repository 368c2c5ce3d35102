package co.calrato.domain.model.kartabl

/**
 * Edit Kartabl request
 */
data class EditKartablRequest(
    val kartablId: String,
    val desc: String,
    val expirationDate: String?
)
