/*
 * Combines the web and mobile network interfaces into one object: each overridden call forwards
 * its arguments unchanged to either webApi or mobileApi and returns whatever that call returns. No
 * state is kept beyond the two delegates, so calls can be made in any order, and the Retrofit
 * annotations beside each override spell out the HTTP method, path, query names and headers of the
 * endpoint it stands for.
 */
package com.brirolor.diadoc.data.network.service

import com.brirolor.diadoc.data.network.model.documents.signer.ApiDocumentSignatureRejectionInfo
import com.brirolor.diadoc.data.network.model.dss.prepare.request.ApiPrepareDocumentsToSignRequest
import com.brirolor.diadoc.data.network.model.dss.request.ApiDssCryptoRequest
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatchToPost
import com.brirolor.diadoc.data.network.model.message.post.ApiMessageToPost
import com.brirolor.diadoc.data.network.model.powerOfAttorney.PrevalidatePowerOfAttorneyRequestBody
import com.brirolor.diadoc.data.network.service.mobile.MobileApi
import com.brirolor.diadoc.data.network.service.web.WebApi

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class ServiceApi(
    @JvmField val webApi: WebApi,
    @JvmField val mobileApi: MobileApi
) : WebApi, MobileApi {

    /**
     * The session id travels as the raw text body, which is why the Content-Type here is
     * text/plain while the other web calls declare JSON; the type=sid query is fixed in the path
     * itself.
     */
    @Headers("Content-Type: text/plain")
    @POST("/v3/authenticate?type=sid")
    override fun authenticate(@Body sessionId: String) = webApi.authenticate(sessionId)

    /**
     * A POST with no body: the box, message and document identifiers all travel as query
     * parameters.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/delete")
    override fun deleteDocument(
        @Query("boxId") boxId: String,
        @Query("messageId") messageId: String,
        @Query("documentId") documentId: String
    ) = webApi.deleteDocument(boxId, messageId, documentId)

    /**
     * The messageId argument is sent under the query name letterId, so renaming the Kotlin
     * parameter does not change the wire name; the XML content goes in the body and titleIndex is
     * sent as a number.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/generateTitleXml")
    override fun generateDocumentTitleXml(
        @Query("boxId") boxId: String,
        @Query("letterId") messageId: String,
        @Query("documentId") documentId: String,
        @Query("documentVersion") documentVersion: String,
        @Query("documentFunction") documentFunction: String,
        @Query("documentTypeNamedId") documentTypeNamedId: String,
        @Query("titleIndex") titleIndex: Int,
        @Body xmlData: String
    ) =
        webApi.generateDocumentTitleXml(
            boxId,
            messageId,
            documentId,
            documentVersion,
            documentFunction,
            documentTypeNamedId,
            titleIndex,
            xmlData
        )

    /**
     * documentId is sent under the query name attachmentId, and the rejection details are
     * serialized into the JSON body.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/generateSignatureRejectionXml")
    override fun generateSignatureRejectionXml(
        @Query("boxId") boxId: String,
        @Query("messageId") messageId: String,
        @Query("attachmentId") documentId: String,
        @Body rejectionInfo: ApiDocumentSignatureRejectionInfo
    ) = webApi.generateSignatureRejectionXml(boxId, messageId, documentId, rejectionInfo)

    @GET("/getMyCertificates")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getCertificates(@Query("boxId") boxId: String) = webApi.getCertificates(boxId)

    /**
     * Paged listing: offset and limit select the slice of departments, while both box identifiers
     * are substituted into the path; mobile endpoints like this one declare no Content-Type
     * header.
     */
    @GET("/boxes/{boxId}/partners/{partnerBoxId}/departments")
    override fun getContractorDepartments(
        @Path("boxId") boxId: String,
        @Path("partnerBoxId") partnerBoxId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ) = mobileApi.getContractorDepartments(boxId, partnerBoxId, offset, limit)

    /**
     * query is nullable, and Retrofit leaves a null query parameter out of the URL entirely, while
     * statuses is always sent.
     */
    @GET("/boxes/{boxId}/partners")
    override fun getContractors(
        @Path("boxId") boxId: String,
        @Query("query") query: String?,
        @Query("statuses") statuses: String
    ) = mobileApi.getContractors(boxId, query, statuses)

    @GET("/boxes/{boxId}/messages/{messageId}/documents/{documentId}")
    override fun getDocument(
        @Path("boxId") boxId: String,
        @Path("messageId") messageId: String,
        @Path("documentId") documentId: String,
        @Query("embed") embed: String
    ) = mobileApi.getDocument(boxId, messageId, documentId, embed)

    @GET("/generatePrintForm")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getDocumentPreview(
        @Query("boxId") boxId: String,
        @Query("messageId") messageId: String,
        @Query("documentId") documentId: String
    ) = webApi.getDocumentPreview(boxId, messageId, documentId)

    @GET("/getDocumentTypes")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getDocumentTypes(@Query("boxId") boxId: String) = webApi.getDocumentTypes(boxId)

    /**
     * Only boxId, category, limit, orderBy and embed are required; Retrofit drops every nullable
     * filter that is null from the URL, so passing only status adds just that one filter. cursor
     * is nullable too, and from and to are sent as Long numbers.
     */
    @GET("/boxes/{boxId}/messages/documents")
    override fun getDocuments(
        @Path("boxId") boxId: String,
        @Query("category") category: String,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("typeNamedIds") typeNamedIds: String?,
        @Query("partnerBoxId") partnerBoxId: String?,
        @Query("senderDepartmentId") senderDepartmentId: String?,
        @Query("recipientDepartmentId") recipientDepartmentId: String?,
        @Query("locationDepartmentId") locationDepartmentId: String?,
        @Query("includeSubdepartments") includeSubdepartments: Boolean?,
        @Query("from") from: Long?,
        @Query("to") to: Long?,
        @Query("timeKind") timeKind: String?,
        @Query("orderBy") orderBy: String,
        @Query("embed") embed: String,
        @Query("cursor") cursor: String?
    ) =
        mobileApi.getDocuments(
            boxId, category, limit, status, typeNamedIds, partnerBoxId, senderDepartmentId,
            recipientDepartmentId, locationDepartmentId, includeSubdepartments,
            from, to, timeKind, orderBy, embed, cursor
        )

    @GET("/boxes/{boxId}/filtering-conditions")
    override fun getDocumentsFilterConditions(
        @Path("boxId") boxId: String,
        @Query("category") category: String
    ) = mobileApi.getDocumentsFilterConditions(boxId, category)

    /**
     * Reads the outcome of a DSS signing task by its taskId; it is a separate GET from
     * sendDssCryptoRequest below, which submits the signing request itself.
     */
    @GET("/dssSignResult")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getDssCryptoResult(
        @Query("boxId") boxId: String,
        @Query("taskId") taskId: String
    ) =
        webApi.getDssCryptoResult(boxId, taskId)

    /**
     * onlyActual is sent as a Boolean query flag, rendered by Retrofit as true or false.
     */
    @GET("/GetEmployeePowersOfAttorney")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getEmployeePowersOfAttorney(
        @Query("boxId") boxId: String,
        @Query("onlyActual") onlyActual: Boolean
    ) = webApi.getEmployeePowersOfAttorney(boxId, onlyActual)

    /**
     * thumbprint identifies the certificate, and documentTitleType is sent as a plain integer.
     */
    @GET("/v2/extendedSignerDetails")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getExtendedSignerDetails(
        @Query("boxId") boxId: String,
        @Query("thumbprint") thumbprint: String,
        @Query("documentTitleType") documentTitleType: Int
    ) =
        webApi.getExtendedSignerDetails(boxId, thumbprint, documentTitleType)

    @GET("/GetMyEmployee")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getMyEmployee(@Query("boxId") boxId: String) = webApi.getMyEmployee(boxId)

    @GET("/getMyOrganizations")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getMyOrganizations() = webApi.getMyOrganizations()

    /**
     * This path lacks a leading slash, so Retrofit resolves it against the base URL's own path,
     * whereas the slash-prefixed paths elsewhere replace that path from the host root.
     */
    @GET("boxes/{boxId}/features")
    override fun getOrganizationFeatures(@Path("boxId") boxId: String) =
        mobileApi.getOrganizationFeatures(boxId)

    /**
     * The organizationId argument goes out under the shorter query name orgId.
     */
    @GET("/getOrganizationUsers")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getOrganizationUsers(@Query("orgId") organizationId: String) =
        webApi.getOrganizationUsers(organizationId)

    /**
     * Takes no arguments, so no box or organization id is sent with this request.
     */
    @GET("/mobile/getActiveDocumentCounters")
    @Headers("Content-Type: application/json; charset=utf-8")
    override fun getOrganizationsDocumentCounters() = webApi.getOrganizationsDocumentCounters()

    /**
     * operationId is a query parameter kept apart from the JSON body built from ApiMessageToPost;
     * postMessagePatch below uses the same shape for a patch.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/V3/PostMessage")
    override fun postMessage(
        @Query("operationId") operationId: String,
        @Body patch: ApiMessageToPost
    ) = webApi.postMessage(operationId, patch)

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/v3/postMessagePatch")
    override fun postMessagePatch(
        @Query("operationId") operationId: String,
        @Body patch: ApiMessagePatchToPost
    ) =
        webApi.postMessagePatch(operationId, patch)


    /**
     * The whole request object is the body, and nothing goes in the query string.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/PrepareDocumentsToSign")
    override fun prepareDocumentsToSign(
        @Body request: ApiPrepareDocumentsToSignRequest
    ) = webApi.prepareDocumentsToSign(request)

    /**
     * The power of attorney is identified by registrationNumber and issuerInn in the query, while
     * further details go in the JSON body.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/PrevalidatePowerOfAttorney")
    override fun prevalidatePowerOfAttorney(
        @Query("boxId") boxId: String,
        @Query("registrationNumber") registrationNumber: String,
        @Query("issuerInn") issuerInn: String,
        @Body prevalidatePowerOfAttorneyRequestBody: PrevalidatePowerOfAttorneyRequestBody
    ) = webApi.prevalidatePowerOfAttorney(
        boxId,
        registrationNumber,
        issuerInn,
        prevalidatePowerOfAttorneyRequestBody
    )

    /**
     * The certificate thumbprint travels as a query parameter beside boxId, and the signing
     * payload is the JSON body.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/dssSign")
    override fun sendDssCryptoRequest(
        @Query("boxId") boxId: String,
        @Query("certificateThumbprint") certificateThumbprint: String,
        @Body request: ApiDssCryptoRequest
    ) =
        webApi.sendDssCryptoRequest(boxId, certificateThumbprint, request)

    /**
     * Sends one part of an upload: nameOnShelf, partIndex and the Int flag isLastPart go in the
     * query, and the file bytes are the raw RequestBody.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/ShelfUpload")
    override fun uploadAttachment(
        @Query("nameOnShelf") nameOnShelf: String,
        @Query("partIndex") partIndex: Int,
        @Query("isLastPart") isLastPart: Int,
        @Body file: RequestBody
    ) =
        webApi.uploadAttachment(nameOnShelf, partIndex, isLastPart, file)
}
