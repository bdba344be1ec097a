/*
 * Converts document enums to their stored string keys and back. For each enum, a key-to-constant
 * map is built once, when the object is initialised, and each reader does a single lookup in it.
 * Most readers give null for a null or unknown key. The participant role has a non-null fallback
 * instead. The power of attorney status is keyed by the constant name, not by a key property.
 */
package com.brirolor.diadoc.data.db.converters

import com.brirolor.diadoc.data.db.model.document.DocumentActionData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.DocumentDirectionData
import com.brirolor.diadoc.data.db.model.document.DocumentParticipantRoleData
import com.brirolor.diadoc.data.db.model.document.status.DocumentStatusSeverityData
import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus

object DocumentConverter {

    /**
     * If two constants share a key, associateBy keeps the later one, so only that one can be read
     * back.
     */
    private val documentActionMap: Map<String, DocumentActionData> =
        DocumentActionData.values().associateBy(DocumentActionData::key)

    @JvmStatic
    fun fromDocumentActions(value: Set<DocumentActionData>): String {
        // Keys are joined with commas. For example, a set of two actions gives "k1,k2".
        return value.joinToString(",", transform = DocumentActionData::key)
    }

    @JvmStatic
    fun toDocumentActions(value: String?): Set<DocumentActionData> {
        // Keys that are not in the map are skipped and duplicates collapse in the set. Text with
        // one known key and one unknown key reads back as a one-element set, and null gives an
        // empty set.
        return value?.split(",")
            ?.asSequence()
            ?.mapNotNull {
                documentActionMap[it]
            }?.toSet()
            ?: emptySet()
    }

    private val documentCategoryMap: Map<String, DocumentCategoryData> =
        DocumentCategoryData.values().associateBy(DocumentCategoryData::key)

    @JvmStatic
    fun fromDocumentCategory(value: DocumentCategoryData?): String? {
        return value?.key
    }

    @JvmStatic
    fun toDocumentCategory(value: String?): DocumentCategoryData? {
        // A null value or a key with no match both give null.
        return documentCategoryMap[value]
    }

    private val documentDirectionMap: Map<String, DocumentDirectionData> =
        DocumentDirectionData.values().associateBy(DocumentDirectionData::key)

    @JvmStatic
    fun fromDocumentDirection(value: DocumentDirectionData?): String? {
        return value?.key
    }

    @JvmStatic
    fun toDocumentDirection(value: String?): DocumentDirectionData? {
        return documentDirectionMap[value]
    }

    private val documentStatusSeverityMap: Map<String, DocumentStatusSeverityData> =
        DocumentStatusSeverityData.values().associateBy(DocumentStatusSeverityData::key)

    @JvmStatic
    fun fromDocumentStatusSeverity(value: DocumentStatusSeverityData?): String? {
        return value?.key
    }

    @JvmStatic
    fun toDocumentStatusSeverity(value: String?): DocumentStatusSeverityData? {
        return documentStatusSeverityMap[value]
    }

    private val documentParticipantRoleMap: Map<String, DocumentParticipantRoleData> =
        DocumentParticipantRoleData.values().associateBy(DocumentParticipantRoleData::key)

    /**
     * Both directions are non-null. Any stored key that matches no constant reads back as Unknown
     * rather than failing.
     */
    @JvmStatic
    fun fromDocumentParticipantRole(value: DocumentParticipantRoleData): String {
        return value.key
    }

    @JvmStatic
    fun toDocumentParticipantRole(value: String): DocumentParticipantRoleData {
        return documentParticipantRoleMap[value] ?: DocumentParticipantRoleData.Unknown
    }

    /**
     * Keyed by name(), so renaming a constant changes what is written, and rows written under the
     * old name read back as null.
     */
    private val powerOfAttorneyStatus: Map<String, PowerOfAttorneyCheckingStatus> =
        PowerOfAttorneyCheckingStatus.values().associateBy(PowerOfAttorneyCheckingStatus::name)

    @JvmStatic
    fun fromPowerOfAttorneyStatusSeverity(value: PowerOfAttorneyCheckingStatus?): String? {
        return value?.name
    }

    @JvmStatic
    fun toPowerOfAttorneyStatusSeverity(value: String?): PowerOfAttorneyCheckingStatus? {
        return powerOfAttorneyStatus[value]
    }

}
