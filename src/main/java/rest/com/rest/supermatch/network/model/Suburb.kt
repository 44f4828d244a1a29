/*
 * Holds one suburb from JSON and formats it for display.
 */
package rest.com.rest.supermatch.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

data class Suburb(
    @JsonProperty("name")
    val name: String = "",
     @JsonProperty("state")
    val state: String = "",
    @JsonProperty("postCode")
    val postCode: String = ""
)
{
    fun renderAsString(): String {
        // For example "eastbrook", "nsw", "2000" gives "Eastbrook, NSW, 2000"; only name's first
        // letter changes.
        return "${name.capitalize(Locale.ROOT)}, ${state.uppercase(Locale.ROOT)}, $postCode"
    }
}
