package com.brirolor.diadoc.domain.model.signer

/**
 * Расширенные данные подписанта
 */
data class ExtendedSignerDetails(
    val jobTitle: String, // поле "Должность"
    val signerInfo: String,
    val signerPowers: SignerPowers?, // полномочия подписанта
    val signerStatus: SignerStatus?, // статус подписанта
    val signerPowersBase: String, // основание полномочий
    val signerOrgPowersBase: String, // основание полномочий организации
    val registrationCertificate: String,
)
