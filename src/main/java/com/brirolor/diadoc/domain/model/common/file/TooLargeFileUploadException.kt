/*
 * Upload failure exception that exposes the filename as a property and chains the given cause.
 */
package com.brirolor.diadoc.domain.model.common.file

class TooLargeFileUploadException(val filename: String, cause: Throwable): Exception(cause)
