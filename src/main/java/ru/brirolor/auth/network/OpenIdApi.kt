/*
 * Declares an internal interface with no members, adding no behaviour.
 */
package ru.brirolor.auth.network

internal interface OpenIdApi
