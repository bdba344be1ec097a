/*
 * Declares an empty mapper class with no members or behavior.
 */
package com.brirolor.diadoc.data.network.mapper.common

class FeatureMapper
