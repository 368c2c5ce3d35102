package co.calrato.domain.model.kartabl

/**
 * Attachment model for Kartabl
 */
data class Attachment(
    val id: Long,
    val fileName: String,
    val url: String
)
