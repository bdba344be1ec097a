package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeData
import io.reactivex.Single
import io.reactivex.functions.Function

// On any error, falls back to the locally stored document types of the box
class DocumentTypeRepositoryFallback(
    private val repository: DocumentTypeRepository,
    private val boxId: String
) : Function<Throwable, Single<List<DocumentTypeData>>> {

    /**
     * Every error, including a failed write, yields the stored rows of the box given at
     * construction.
     */
    override fun apply(it: Throwable): Single<List<DocumentTypeData>> =
        repository.getDocumentTypesLocal(boxId)
}
