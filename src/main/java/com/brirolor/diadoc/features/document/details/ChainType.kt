/*
 * Lists three chain kinds, Dash, Fill and None, carrying no data.
 */
package com.brirolor.diadoc.features.document.details

enum class ChainType { Dash, Fill, None }
