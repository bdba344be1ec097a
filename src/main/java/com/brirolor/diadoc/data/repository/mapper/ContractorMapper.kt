/*
 * Declares a mapper class with no constructor parameters or members.
 */
package com.brirolor.diadoc.data.repository.mapper

class ContractorMapper
