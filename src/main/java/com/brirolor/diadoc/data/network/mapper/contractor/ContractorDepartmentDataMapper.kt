/*
 * Declares an empty mapper class with no members; it performs no mapping.
 */
package com.brirolor.diadoc.data.network.mapper.contractor

class ContractorDepartmentDataMapper
