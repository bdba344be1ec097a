/*
 * Declares a class whose constructor takes a ResourceProvider but keeps no reference to it.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import ru.brirolor.components.environment.ResourceProvider

class DocumentSigningCargoReceiverFieldItemBuilder constructor(
    resourceProvider: ResourceProvider
)
