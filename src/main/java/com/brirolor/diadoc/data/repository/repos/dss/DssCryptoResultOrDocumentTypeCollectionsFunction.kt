/*
 * One Function shared by two unrelated callers, chosen by classId. Both target and value are cast
 * to the types the chosen branch expects, so a mismatched pairing throws ClassCastException when
 * apply runs, not when the function is built.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.network.model.dss.result.ApiDssCryptoResult
import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResult
import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResultFile
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentTypeViewModel

import io.reactivex.functions.Function

class DssCryptoResultOrDocumentTypeCollectionsFunction(
    val target: Any,
    val classId: Int
) : Function<Any, Any> {

    /**
     * This covers the unchecked cast to List<Nothing> in the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        return when (classId) {
            // classId 0 wraps an ApiDssCryptoResult in Success. Any other value hands value to
            // DocumentFilterDocumentTypeViewModel.
            0 -> {
                val repository = target as DssCryptoRepository
                val result = value as ApiDssCryptoResult
                val dssCryptoMapper = repository.dssCryptoMapper
                // The status code comes from the same DssCryptoMapper that the per-document
                // mapping uses.
                val status = dssCryptoMapper.mapStatus(result.operationStatus)
                // A null file list gives Success with an empty file list rather than failing.
                val files = (result.dssFileCryptoResult ?: emptyList()).map { file ->
                    DssCryptoResultFile(dssCryptoMapper.mapFileStatus(file.status), file.signature.orEmpty())
                }
                // For example, a Completed operation with one completed file signed "S" gives
                // Success(4, [a file with status 2 and signature "S"]); a null signature becomes
                // "".
                DssCryptoResult.Success(status, files)
            }
            else -> (target as DocumentFilterDocumentTypeViewModel).createCollectionViewModels(value as List<Nothing>)
        }
    }
}
