/*
 * Wraps a single TfnValidator, built with the given string provider, as a FieldValidator.
 */
package rest.com.rest.util.validation

import rest.com.rest.api.ServiceLocator
import rest.com.rest.util.StringProvider

class ResourceRuleSet(resourceUtil: StringProvider = ServiceLocator.getStringProvider()) :
    FieldValidator(arrayListOf(TfnValidator(resourceUtil)))
