/*
 * Holds a ServiceApi reference for document signing and declares no methods.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.network.service.ServiceApi

class DocumentSigningRepository(
    val serviceApi: ServiceApi,
) {
}
