/*
 * Declares a class with no constructor parameters, members or body.
 */
package com.brirolor.diadoc.di.provider

class DateTimeProvider
