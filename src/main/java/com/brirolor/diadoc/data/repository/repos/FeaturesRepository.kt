package com.brirolor.diadoc.data.repository.repos

import com.brirolor.diadoc.data.network.mapper.common.FeatureMapper
import com.brirolor.diadoc.data.network.service.ServiceApi

/**
 * Holds the API and the featureMapper that FeaturesConverter brings into scope.
 */
class FeaturesRepository(
    val serviceApi: ServiceApi,
    val featureMapper: FeatureMapper
)
