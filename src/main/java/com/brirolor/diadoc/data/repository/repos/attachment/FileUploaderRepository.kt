/*
 * Holds a WebApi and the Application instance and declares no methods of its own.
 */
package com.brirolor.diadoc.data.repository.repos.attachment

import android.app.Application
import com.brirolor.diadoc.data.network.service.web.WebApi

class FileUploaderRepository(
    val serviceApi: WebApi,
    val context: Application
)
