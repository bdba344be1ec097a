/*
 * Declares the GET calls of the mobile API. Retrofit builds each request from the path template
 * and parameters and parses the body into the returned Single, which fails on an error status.
 * Query parameters passed as null are left out of the URL, while @Path values must not be null.
 */
package com.brirolor.diadoc.data.network.service.mobile

import com.brirolor.diadoc.data.network.model.contractor.ApiContractorObject
import com.brirolor.diadoc.data.network.model.contractor.department.ApiContractorDepartmentsObject
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocument
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocumentsObject
import com.brirolor.diadoc.data.network.model.documents.filters.ApiDocumentFilterCondition
import com.brirolor.diadoc.data.network.model.message.patch.ApiFeaturesObject
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the mobile API (MobileApiProvider). MobileApiInterceptor adds the auth and
 * JSON headers to every call.
 */
interface MobileApi {

    @GET("/boxes/{boxId}/partners/{partnerBoxId}/departments")
    fun getContractorDepartments(
        @Path("boxId") boxId: String,
        @Path("partnerBoxId") partnerBoxId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<ApiContractorDepartmentsObject>

    /**
     * query may be null and is then omitted; statuses is always sent.
     */
    @GET("/boxes/{boxId}/partners")
    fun getContractors(
        @Path("boxId") boxId: String,
        @Query("query") query: String?,
        @Query("statuses") statuses: String
    ): Single<ApiContractorObject>

    @GET("/boxes/{boxId}/messages/{messageId}/documents/{documentId}")
    fun getDocument(
        @Path("boxId") boxId: String,
        @Path("messageId") messageId: String,
        @Path("documentId") documentId: String,
        @Query("embed") embed: String
    ): Single<ApiDocument>

    /**
     * Only boxId, category, limit, orderBy and embed are always present. Every nullable filter,
     * the Boolean and the Long time bounds included, is dropped when null, and a null cursor omits
     * the cursor parameter.
     */
    @GET("/boxes/{boxId}/messages/documents")
    fun getDocuments(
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
    ): Single<ApiDocumentsObject>

    @GET("/boxes/{boxId}/filtering-conditions")
    fun getDocumentsFilterConditions(
        @Path("boxId") boxId: String,
        @Query("category") category: String
    ): Single<ApiDocumentFilterCondition>

    /**
     * Without a leading slash, this path resolves against the base URL's path, while the paths
     * above that start with a slash resolve against the host root.
     */
    @GET("boxes/{boxId}/features")
    fun getOrganizationFeatures(@Path("boxId") boxId: String): Single<ApiFeaturesObject>
}
