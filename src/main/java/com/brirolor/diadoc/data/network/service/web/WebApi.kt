/*
 * Declares the web API's HTTP calls as Retrofit methods, each returning an RxJava Single or
 * Completable that sends its request only when subscribed. Query parameters are added to the URL
 * under the names in the annotations, which sometimes differ from the Kotlin parameter names, and
 * @Body values go out as the request body. Calls that return ResponseBody hand over raw bytes, and
 * the body has to be closed after reading. Every request passes through WebApiInterceptor, which
 * adds the saved access token, and a 401 goes to WebApiAuthenticator, which gets a new token
 * through authenticate and retries.
 */
package com.brirolor.diadoc.data.network.service.web

import com.brirolor.diadoc.data.network.model.certificate.ApiCertificatesObject
import com.brirolor.diadoc.data.network.model.documents.document.type.ApiDocumentTypesObject
import com.brirolor.diadoc.data.network.model.documents.signer.ApiDocumentSignatureRejectionInfo
import com.brirolor.diadoc.data.network.model.dss.prepare.request.ApiPrepareDocumentsToSignRequest
import com.brirolor.diadoc.data.network.model.dss.prepare.response.ApiPrepareDocumentsToSignResponse
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoRequest
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoResponse
import com.brirolor.diadoc.data.network.model.dss.result.ApiDssCryptoResult
import com.brirolor.diadoc.data.network.model.employee.ApiMyEmployee
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatch
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatchToPost
import com.brirolor.diadoc.data.network.model.message.post.ApiMessagePostResponse
import com.brirolor.diadoc.data.network.model.message.post.ApiMessageToPost
import com.brirolor.diadoc.data.network.model.organization.ApiOrganizationObject
import com.brirolor.diadoc.data.network.model.organization.users.ApiEmployeeObject
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowersOfAttorneyResponse
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPrevalidatePowerOfAttorneyResponse
import com.brirolor.diadoc.data.network.model.powerOfAttorney.PrevalidatePowerOfAttorneyRequestBody
import com.brirolor.diadoc.data.network.model.signer.ApiExtendedSignerDetails
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the web API (WebApiProvider). ScalarsConverterFactory handles the String
 * bodies, Gson the rest.
 */
interface WebApi {

    /**
     * Exchanges the auth session id for the web access token (a plain-text body both ways).
     */
    @Headers("Content-Type: text/plain")
    @POST("/v3/authenticate?type=sid")
    fun authenticate(@Body sessionId: String): Single<String>

    /**
     * Completes on any 2xx answer and ignores the body; with the RxJava adapter, a non-2xx answer
     * arrives as an HttpException error instead. The message id and document id together name the
     * one document to delete.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/delete")
    fun deleteDocument(
        @Query("boxId") boxId: String,
        @Query("messageId") messageId: String,
        @Query("documentId") documentId: String
    ): Completable

    /**
     * Answers with the bytes of the generated title.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/generateTitleXml")
    fun generateDocumentTitleXml(
        @Query("boxId") boxId: String,
        @Query("letterId") messageId: String,
        @Query("documentId") documentId: String,
        @Query("documentVersion") documentVersion: String,
        @Query("documentFunction") documentFunction: String,
        @Query("documentTypeNamedId") documentTypeNamedId: String,
        @Query("titleIndex") titleIndex: Int,
        @Body xmlData: String
    ): Single<ResponseBody>

    /**
     * The document id goes out under the query name attachmentId. Gson serializes the rejection
     * info to JSON, and the answer is the raw rejection XML, the body
     * DocumentSigningRepositoryRejectionXmlMapper reads into the bytes to sign.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/generateSignatureRejectionXml")
    fun generateSignatureRejectionXml(
        @Query("boxId") boxId: String,
        @Query("messageId") messageId: String,
        @Query("attachmentId") documentId: String,
        @Body rejectionInfo: ApiDocumentSignatureRejectionInfo
    ): Single<ResponseBody>

    /**
     * Gson parses the box's certificate list into ApiCertificatesObject.
     */
    @GET("/getMyCertificates")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getCertificates(@Query("boxId") boxId: String): Single<ApiCertificatesObject>

    /**
     * The whole response, so that its headers can be read as well as the file.
     */
    @GET("/generatePrintForm")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getDocumentPreview(
        @Query("boxId") boxId: String,
        @Query("messageId") messageId: String,
        @Query("documentId") documentId: String
    ): Single<Response<ResponseBody>>

    /**
     * Gson parses the document types known for the box into ApiDocumentTypesObject.
     */
    @GET("/getDocumentTypes")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getDocumentTypes(@Query("boxId") boxId: String): Single<ApiDocumentTypesObject>

    /**
     * Reads the state of a DSS operation started by sendDssCryptoRequest, using the taskId that
     * call answered with. DssCryptoMapper turns the operationStatus and the per-file results into
     * Int codes.
     */
    @GET("/dssSignResult")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getDssCryptoResult(
        @Query("boxId") boxId: String,
        @Query("taskId") taskId: String
    ): Single<ApiDssCryptoResult>

    /**
     * onlyActual goes out as the text true or false, and PowerOfAttorneyMapper turns each entry of
     * the answer into a domain PowerOfAttorney.
     */
    @GET("/GetEmployeePowersOfAttorney")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getEmployeePowersOfAttorney(
        @Query("boxId") boxId: String,
        @Query("onlyActual") onlyActual: Boolean
    ): Single<ApiPowersOfAttorneyResponse>

    /**
     * Details of the signer who holds the certificate with this thumbprint, for the title type
     * given as an Int code in documentTitleType.
     */
    @GET("/v2/extendedSignerDetails")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getExtendedSignerDetails(
        @Query("boxId") boxId: String,
        @Query("thumbprint") thumbprint: String,
        @Query("documentTitleType") documentTitleType: Int
    ): Single<ApiExtendedSignerDetails>

    @GET("/GetMyEmployee")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getMyEmployee(@Query("boxId") boxId: String): Single<ApiMyEmployee>

    @GET("/getMyOrganizations")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getMyOrganizations(): Single<ApiOrganizationObject>

    /**
     * The organization is named by orgId, not by a box id as in most other calls.
     */
    @GET("/getOrganizationUsers")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getOrganizationUsers(@Query("orgId") organizationId: String): Single<ApiEmployeeObject>

    /**
     * A JSON object of organization id to the number of documents.
     */
    @GET("/mobile/getActiveDocumentCounters")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun getOrganizationsDocumentCounters(): Single<Map<String, Int>>

    /**
     * operationId travels as a query parameter next to the JSON message body.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/V3/PostMessage")
    fun postMessage(
        @Query("operationId") operationId: String,
        @Body patch: ApiMessageToPost
    ): Single<ApiMessagePostResponse>

    /**
     * The body is a patch as MessagePatchCreator builds it: one signature or one resolution on a
     * document.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/v3/postMessagePatch")
    fun postMessagePatch(
        @Query("operationId") operationId: String,
        @Body patch: ApiMessagePatchToPost
    ): Single<ApiMessagePatch>

    /**
     * Takes no query parameters; everything the server needs travels in the JSON body.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/PrepareDocumentsToSign")
    fun prepareDocumentsToSign(
        @Body request: ApiPrepareDocumentsToSignRequest
    ): Single<ApiPrepareDocumentsToSignResponse>

    /**
     * The registration number and issuer INN in the query name the power of attorney;
     * PrevalidationPowerOfAttorneyMapper turns the answer into Int codes.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/PrevalidatePowerOfAttorney")
    fun prevalidatePowerOfAttorney(
        @Query("boxId") boxId: String,
        @Query("registrationNumber") registrationNumber: String,
        @Query("issuerInn") issuerInn: String,
        @Body prevalidatePowerOfAttorneyRequestBody: PrevalidatePowerOfAttorneyRequestBody
    ): Single<ApiPrevalidatePowerOfAttorneyResponse>

    /**
     * Starts a DSS signing operation with the certificate of this thumbprint; getDssCryptoResult
     * is then called with the taskId from the answer.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/dssSign")
    fun sendDssCryptoRequest(
        @Query("boxId") boxId: String,
        @Query("certificateThumbprint") certificateThumbprint: String,
        @Body request: ApiDssCryptoRequest
    ): Single<ApiDssCryptoResponse>

    /**
     * Sends one part of a file: partIndex orders the parts of the same nameOnShelf, and isLastPart
     * is sent as an Int rather than a Boolean.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/ShelfUpload")
    fun uploadAttachment(
        @Query("nameOnShelf") nameOnShelf: String,
        @Query("partIndex") partIndex: Int,
        @Query("isLastPart") isLastPart: Int,
        @Body file: RequestBody
    ): Completable
}
