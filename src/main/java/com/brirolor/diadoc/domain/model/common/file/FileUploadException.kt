/*
 * Exception that chains the underlying cause of a failed file upload.
 */
package com.brirolor.diadoc.domain.model.common.file

class FileUploadException(filename: String, cause: Throwable): Exception(cause)
