/*
 * Only holds a public ServiceApi reference and declares no methods of its own.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.network.service.ServiceApi

class PrepareDocumentsToSignRepository (
    val serviceApi: ServiceApi
)
