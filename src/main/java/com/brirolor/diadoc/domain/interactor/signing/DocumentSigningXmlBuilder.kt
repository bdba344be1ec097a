/*
 * Declares a class with a no-argument constructor and no members.
 */
package com.brirolor.diadoc.domain.interactor.signing

class DocumentSigningXmlBuilder
