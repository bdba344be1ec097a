/*
 * Lists document format versions, where every key is exactly the lowercase form of its constant
 * name, suffixes included.
 */
package com.brirolor.diadoc.data.db.model.document.type

enum class DocumentVersionData(@JvmField val key: String) {
    UCD736_05_01_01("ucd736_05_01_01"),
    UTD_05_01_01("utd_05_01_01"),
    UTD820_05_01_01("utd820_05_01_01"),
    UTD820_05_01_01_HYPHEN("utd820_05_01_01_hyphen"),
    UTD820_05_01_02_HYPHEN("utd820_05_01_02_hyphen")
}
