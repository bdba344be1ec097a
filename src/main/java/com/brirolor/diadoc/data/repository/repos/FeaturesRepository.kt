/*
 * Fetches a box's features from ServiceApi and maps the response through a new FeaturesConverter
 * built on this repository, whose featureMapper it uses as scope; the chain subscribes through
 * subscribeOnIo.
 */
package com.brirolor.diadoc.data.repository.repos

import com.brirolor.diadoc.data.network.mapper.common.FeatureMapper
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.domain.model.document.filter.Feature
import io.reactivex.Single
import ru.brirolor.core.extensions.subscribeOnIo

class FeaturesRepository(
    val serviceApi: ServiceApi,
    val featureMapper: FeatureMapper
) {
    /** The box's features the app knows, in the server's order. */
    fun getOrganizationFeatures(boxId: String): Single<List<Feature>> =
        serviceApi.getOrganizationFeatures(boxId).map(FeaturesConverter(this)).subscribeOnIo()
}
