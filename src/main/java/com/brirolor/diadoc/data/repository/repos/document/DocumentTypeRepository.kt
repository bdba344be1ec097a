/*
 * Supplies the document types of a box, either read from the local database or fetched from the
 * service. The remote path flattens the response into rows, replaces the box's stored rows with
 * them, and then records the sync time under a key built from "sync_document_types" and the box
 * id. Both paths run their work on the IO scheduler through subscribeOnIo. Other classes in the
 * package read this repository's public properties, such as its mapper.
 */
package com.brirolor.diadoc.data.repository.repos.document

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.bases.DocumentTypeDatabase
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeData
import com.brirolor.diadoc.data.network.mapper.document.DocumentTypeDataMapper
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.DocumentTypeMapper
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.di.provider.DateTimeProvider
import io.reactivex.Single
import java.util.UUID

class DocumentTypeRepository(
    val database: DocumentTypeDatabase,
    val serviceApi: ServiceApi,
    val syncRepository: SyncRepository,
    val dateTimeProvider: DateTimeProvider,
    val documentTypeDataMapper: DocumentTypeDataMapper,
    val documentTypeMapper: DocumentTypeMapper,
) {
    fun getDocumentTypesLocal(boxId: String): Single<List<DocumentTypeData>>
        = database.dao.getAll(boxId).subscribeOnIo()

    /**
     * Each row gets a new random UUID, so the ids change on every refresh. Example: one type with
     * two functions of two versions each, where one version has no titles, yields three rows.
     */
    fun getDocumentTypesRemote(boxId: String): Single<List<DocumentTypeData>>
        = (serviceApi.getDocumentTypes(boxId)
        .map {
            // One entry per function version that has a first title; types, functions or versions missing count as empty
            val data = it.documentTypes?.flatMap { type ->
                type.functions?.flatMap { function ->
                    function.versions?.mapNotNull { version ->
                        version.titles?.getOrNull(0)?.let { title ->
                            DocumentTypeData(
                                UUID.randomUUID().toString(),
                                boxId,
                                documentTypeDataMapper.documentTypeDataMetaMapper.mapTypeName(type.name),
                                documentTypeDataMapper.documentTypeDataMetaMapper.mapVersion(version.version),
                                documentTypeDataMapper.documentTypeDataMetaMapper.mapFunction(function.name),
                                title.isFormal
                            )
                        }
                    } ?: emptyList()
                } ?: emptyList()
            } ?: emptyList()
            // The write happens inside map, so a database error fails the Single and the sync time
            // below is not recorded.
            data.also { result ->
                database.dao.updateAll(result)
            }
        }.doOnSuccess {
            syncRepository.updateEntitySync(
                syncRepository.createCompoundKey("sync_document_types", boxId),
                System.currentTimeMillis())
        }).subscribeOnIo()
}
