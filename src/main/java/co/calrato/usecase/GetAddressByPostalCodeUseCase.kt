/*
 * Injectable use case that passes a FindAddressRequest straight to the repository's postal-code
 * lookup and returns the resulting DataResponse without inspecting it.
 */
package co.calrato.usecase

import co.calrato.domain.model.promissory.FindAddressRequest
import co.calrato.repository.PromissoryRepository
import javax.inject.Inject

class GetAddressByPostalCodeUseCase @Inject constructor(
    private val promissoryRepository: PromissoryRepository
) {
    suspend operator fun invoke(postalCode: FindAddressRequest) =
        promissoryRepository.findAddressByPostalCode(postalCode)
}
