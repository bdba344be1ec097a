/*
 * Page of documents with a nullable cursor; as a plain class, two batches are equal only when they
 * are the same instance.
 */
package com.brirolor.diadoc.domain.model.document

class DocumentBatch(val cursor: String?, val documents: List<Document>)
