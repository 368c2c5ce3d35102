/*
 * Retrofit interface for the user's contacts and their destinations, with every call a suspending
 * POST. Edit calls return the saved contact or destination. The two delete calls return Unit, so
 * success is just the absence of an exception.
 */
package co.calrato.data.contact.api

import co.calrato.data.core.BaseListResponse
import co.calrato.data.model.contact.ContactResponseDto
import co.calrato.data.model.contact.CreateOrEditContactDestinationRequest
import co.calrato.data.model.contact.CreateOrEditContactRequest
import co.calrato.data.model.contact.DestinationDto

import retrofit2.http.Body
import retrofit2.http.POST

interface ContactApi {

    @POST("user/contact/list")
    suspend fun getAllContacts(): BaseListResponse<ContactResponseDto>

    @POST("user/contact/submit")
    suspend fun createOrEditContact(@Body createOrEditContactRequest: CreateOrEditContactRequest): ContactResponseDto

    /**
     * The Unit return makes Retrofit discard the response body. Only HTTP errors, thrown as
     * exceptions, tell the caller the delete failed.
     */
    @POST("user/contact/delete")
    suspend fun deleteContact(@Body createOrEditContactRequest: CreateOrEditContactRequest)


    @POST("user/contact/submitDestination")
    suspend fun createOrEditDestination(@Body createOrEditContactDestinationRequest: CreateOrEditContactDestinationRequest): DestinationDto

    /**
     * Takes a CreateOrEditContactRequest, not the destination request type that
     * createOrEditDestination posts.
     */
    @POST("user/contact/deleteDestination")
    suspend fun deleteDestination(@Body createOrEditContactRequest: CreateOrEditContactRequest)

}
