package com.brirolor.diadoc.features.document.details.domain

/**
 * Result of the power-of-attorney check shown beside a document. DocumentDataMapper picks the
 * constant whose name equals the server's severity ignoring case, so the names follow the
 * document status severities (info, error, warning, success); the database stores the name.
 */
enum class PowerOfAttorneyCheckingStatus {
    INFO,
    ERROR,
    WARNING,
    SUCCESS
}
