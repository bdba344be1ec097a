/*
 * Stores a DSS task in two blocking steps, first a file under the cache's documents folder and
 * then a row through the DAO, and returns the row it wrote. The source code is decoded as the
 * reverse of DssCryptoMapper.map, and DssCryptoProceedCallable later clears the same folder and
 * rows.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData
import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskSourceData
import com.brirolor.diadoc.domain.model.document.DocumentKey

import java.io.File
import java.net.URI
import java.util.concurrent.Callable

import kotlin.NoWhenBranchMatchedException

/**
 * Writes the content to a cache file named by taskId, then stores a task row pointing at its URI.
 */
class DssCryptoTaskCallable(
    val repository: DssCryptoRepository,
    val taskId: String,
    val content: ByteArray?,
    val documentKey: DocumentKey,
    val source: Int,
    val sign: String?
) : Callable<DssCryptoTaskData> {

    override fun call(): DssCryptoTaskData {
        val documentContentFileRepository = repository.documentContentFileRepository
        // Null content still produces an empty file, so the task gets a file either way.
        val bytes = content ?: ByteArray(0)
        // Create the file at the cache directory
        val folder = File(documentContentFileRepository.context.cacheDir, "documents")
        // mkdir returns false when the folder already exists, so its result is ignored.
        folder.mkdir()
        // A repeated taskId overwrites the earlier file's bytes.
        val file = File(folder, taskId)
        // writeBytes creates the file, or truncates an existing one, before writing.
        file.writeBytes(bytes)
        val uri = file.toURI()
        // source holds the ordinal of the signing source, shifted by one
        val sourceData = when (source - 1) {
            // For example, source 3 gives index 2 and so informal signing. Source 0 or 5 throws
            // NoWhenBranchMatchedException, after the file has already been written.
            0 -> DssCryptoTaskSourceData.DocumentRejectSigning
            1 -> DssCryptoTaskSourceData.DocumentFormalSigning
            2 -> DssCryptoTaskSourceData.DocumentInformalSigning
            3 -> DssCryptoTaskSourceData.DocumentApprovinglySigning
            else -> throw NoWhenBranchMatchedException()
        }
        // Create the task at the database
        val dssCryptoTaskData = DssCryptoTaskData(
            taskId,
            documentKey.boxId,
            documentKey.messageId,
            documentKey.documentId,
            sourceData,
            sign,
            uri ?: URI("")
        )
        repository.database.dao.update(dssCryptoTaskData)
        // The returned object is the same one handed to the DAO.
        return dssCryptoTaskData
    }
}
