/*
 * Declares a mapper that holds a DateTimeMapper and has no methods of its own.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper

class CertificateMapper(
    val dateTimeMapper: DateTimeMapper
)
