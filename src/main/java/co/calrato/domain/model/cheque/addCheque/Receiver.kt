package co.calrato.domain.model.cheque.addCheque

/**
 * personalityType is a plain String, with no fixed set of values enforced here.
 */
data class Receiver

    /**
     * Creates a cheque receiver details.
     * @param name Receiver name.
     * @param nationalId Receiver [nationalId].
     * @param personalityType Receiver [personalityType].
     */(
    val name: String,
    val nationalId: String,
    val personalityType: String,
)
