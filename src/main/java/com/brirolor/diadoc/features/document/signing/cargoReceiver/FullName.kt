package com.brirolor.diadoc.features.document.signing.cargoReceiver

import com.brirolor.diadoc.features.document.creation.edit.Field

/**
 * A person's name as three fields of the cargo receiver form.
 */
data class FullName(
    val lastName: Field = Field.emptyField,
    val firstName: Field = Field.emptyField,
    val patronymic: Field = Field.emptyField
)
