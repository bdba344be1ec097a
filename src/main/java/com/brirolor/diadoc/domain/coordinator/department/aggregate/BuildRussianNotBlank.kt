/*
 * Function object that returns true when a string has any non-whitespace character, through
 * String.isNotBlank.
 */
package com.brirolor.diadoc.domain.coordinator.department.aggregate

object BuildRussianNotBlank : (String) -> Boolean by String::isNotBlank
