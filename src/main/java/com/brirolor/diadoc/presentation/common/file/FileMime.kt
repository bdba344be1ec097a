/*
 * Each constant pairs a file type with its MIME string; [type] is what gets matched or sent, and
 * constant names are only for code. Word and Excel appear in both their older binary and their
 * Office Open XML forms, and XML in both application/ and text/ forms.
 */
package com.brirolor.diadoc.presentation.common.file

/**
 * The type of a picked file; [type] is its MIME type. Anything not listed is ApplicationBinary.
 */
enum class FileMime(val type: String) {
    ApplicationBinary("application/octet-stream"),
    ApplicationPdf("application/pdf"),
    ApplicationXml("application/xml"),
    ApplicationZip("application/zip"),
    ApplicationMsWord("application/msword"),
    ApplicationWordDocument("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    ApplicationMsExcel("application/vnd.ms-excel"),
    ApplicationExcelSheet("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    TextPlain("text/plain"),
    TextXml("text/xml"),
    ImageJpeg("image/jpeg"),
    ImagePng("image/png")
}
