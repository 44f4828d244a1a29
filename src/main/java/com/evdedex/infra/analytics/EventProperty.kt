/*
 * A named value attached to an analytics event; the value may be null.
 */
package com.evdedex.infra.analytics

data class EventProperty(val propertyName: String, val propertyValue: Any?)
