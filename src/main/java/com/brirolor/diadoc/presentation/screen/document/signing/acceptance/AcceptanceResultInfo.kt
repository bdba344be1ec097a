/*
 * Holds the result of an acceptance step, where name, number and date may be null; @Parcelize
 * generates the Parcelable code, so the result can be passed in a Bundle.
 */
package com.brirolor.diadoc.presentation.screen.document.signing.acceptance

import android.os.Parcelable

import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningAcceptanceType
import com.brirolor.diadoc.features.document.signing.acceptance.AcceptanceDocumentType

import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDate

@Parcelize
data class AcceptanceResultInfo(
    val name: String?,
    val type: AcceptanceDocumentType,
    val number: String?,
    val date: LocalDate?,
    val acceptanceType: DocumentSigningAcceptanceType
) : Parcelable
