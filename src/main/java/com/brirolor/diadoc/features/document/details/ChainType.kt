package com.brirolor.diadoc.features.document.details

/**
 * None is an enum member, so it is distinct from a null ChainType.
 */
internal enum class ChainType { Dash, Fill, None }
