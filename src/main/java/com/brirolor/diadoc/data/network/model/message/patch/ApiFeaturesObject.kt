/*
 * Holds a feature-name list that only deserialization or this class can set.
 */
package com.brirolor.diadoc.data.network.model.message.patch

import com.google.gson.annotations.SerializedName

class ApiFeaturesObject {
    @SerializedName("features")
    var features: List<String>? = null
        private set
}
