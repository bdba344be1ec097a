/*
 * Converts the server's feature-name strings into Feature enum values as an RxJava Function,
 * matching each name exactly against the enum constant names.
 */
package com.brirolor.diadoc.data.repository.repos

import com.brirolor.diadoc.data.network.model.message.patch.ApiFeaturesObject
import com.brirolor.diadoc.domain.model.document.filter.Feature
import io.reactivex.functions.Function

class FeaturesConverter(
    private val repository: FeaturesRepository
) : Function<ApiFeaturesObject, List<Feature>> {

    /**
     * A null features list gives an empty result, and a name repeated in the response appears
     * twice.
     */
    override fun apply(response: ApiFeaturesObject): List<Feature> {
        val features = with(repository) {
            with(featureMapper) {
                // Unknown feature names map to null and are dropped below
                response.features.orEmpty().map { value ->
                    Feature.values().firstOrNull { feature -> feature.name == value }
                }
            }
        }

        return features.filterNotNull()

    }
}
