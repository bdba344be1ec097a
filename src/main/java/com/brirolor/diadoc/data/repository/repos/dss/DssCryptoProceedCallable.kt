/*
 * Clears all DSS task state in two blocking steps, first the cached task files and then every task
 * row, and answers with the Int that deleteAll returns.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import java.io.File
import java.util.concurrent.Callable

class DssCryptoProceedCallable(
    val repository: DssCryptoRepository
) : Callable<Int> {

    override fun call(): Int {
        val documentContentFileRepository = repository.documentContentFileRepository
        // This must be the same folder DssCryptoTaskCallable writes task files into, or
        // stale files survive.
        val folder = File(documentContentFileRepository.context.cacheDir, "documents")
        // Delete the cached document files; the overall result is not used
        folder.walk().fold(true) { deleted, file -> (file.delete() || !file.exists()) && deleted }
        // Rows are deleted even when some files could not be removed.
        return repository.database.dao.deleteAll()
    }
}
