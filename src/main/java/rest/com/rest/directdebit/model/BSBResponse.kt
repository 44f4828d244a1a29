/*
 * Wraps the list of BSB records found under the JSON resource key.
 */
package rest.com.rest.directdebit.model

import au.com.pelrilix.laframework.model.BaseViewModel
import com.fasterxml.jackson.annotation.JsonProperty

data class BSBResponse(@JsonProperty("resource")
                         val bsbModels: List<BSBModel> = emptyList()
) : BaseViewModel() {

    override fun getUniqueId(): Int {
        return 0
    }

    /**
     * Always valid, even with an empty list.
     */
    override fun isValid(): Boolean {
        return true
    }
}
