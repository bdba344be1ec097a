/*
 * Holds a file uploader repository; it declares no methods.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.attachment.FileUploaderRepository

class FileUploaderInteractor(
    val fileUploaderRepository: FileUploaderRepository
) {

}
