/*
 * Enumerates two features by name; ordinals follow their declaration order.
 */
package com.brirolor.diadoc.domain.model.document.filter

enum class Feature {
    AllowApprovementSignatures,
    SignAndRequestResolutionMode
}
