/*
 * Enumerates document format versions; every key is its constant name in lower case, e.g.
 * UTD820_05_01_01_HYPHEN gives utd820_05_01_01_hyphen.
 */
package com.brirolor.diadoc.domain.model.document.type

enum class DocumentVersion(val key: String) {
    UCD736_05_01_01("ucd736_05_01_01"),
    UTD_05_01_01("utd_05_01_01"),
    UTD820_05_01_01("utd820_05_01_01"),
    UTD820_05_01_01_HYPHEN("utd820_05_01_01_hyphen"),
    UTD820_05_01_02_HYPHEN("utd820_05_01_02_hyphen")
}
