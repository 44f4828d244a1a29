/*
 * Holds country, relationship and title lists fetched from the API service and answers
 * code-to-description lookups from them. Each load method starts a request only while its list is
 * empty, and the matching callback fills the list on success. Failures are only logged, which
 * leaves the list empty so a later load sends the request again. Lookups made before a load
 * completes find nothing and fall back to the given code or a default. Only the country load
 * reports completion to a caller.
 */
package rest.com.rest.util

import android.util.Log
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.GenericResponse
import rest.com.rest.network.model.member.Country
import rest.com.rest.network.model.member.Relationship
import rest.com.rest.network.model.member.UserTitle
import java.util.Locale
import java.util.NoSuchElementException

object ReferenceDataCache {

    /**
     * Replaced as a whole by setCountries, while the other two lists are cleared and refilled in
     * place.
     */
    private var countries = listOf<Country>()
    private val relationships = mutableListOf<Relationship>()
    private val titles = mutableListOf<UserTitle>()

    fun loadCountries(callback: LoadCallback?) {
        // When countries are already cached, no request is made and the callback is not called.
        // Two calls made before the first response arrives both send requests.
        if (countries.isEmpty())
            ServiceLocator.getApiService().getCountries(CountryLoadCallback(callback))
    }

    fun loadRelationships() {
        if (relationships.isEmpty())
            ServiceLocator.getApiService().getRelationships(RelationshipLoadCallback())
    }

    fun loadTitles() {
        if (titles.isEmpty())
            ServiceLocator.getApiService().getTitles(TitleLoadCallback())
    }

    fun filterCountries(searchTerm: String): List<Country> {
        return try {
            // Case-insensitive substring match on each country's description.
            countries.filter { it.description.contains(searchTerm, ignoreCase = true) }
        } catch (e: NoSuchElementException) {
            countries
        }
    }

    fun getCountries() = countries

    fun getCountryName(countryCode: String): String {
        return try {
            // Lowercases the description, then capitalises only its first character, so "NEW
            // ZEALAND" becomes "New zealand"; an unknown code is returned unchanged.
            countries.first { it.code == countryCode }.description.lowercase(Locale.ROOT)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        } catch (e: NoSuchElementException) {
            countryCode
        }
    }

    fun getTitleGender(titleCode: String): String {
        return try {
            // Unknown or not-yet-loaded titles default to "Any".
            titles.first { it.code == titleCode }.applicableGender
        } catch (e: NoSuchElementException) {
            "Any"
        }
    }

    /**
     * Returns the live mutable list, so callers see later refills.
     */
    fun getRelationships() = relationships

    fun getRelationshipDescription(relationshipCode: String): String {
        return try {
            relationships.first { it.code == relationshipCode }.description
        } catch (e: NoSuchElementException) {
            relationshipCode
        }
    }

    fun getTitles() = titles

    fun getTitleDescription(titleCode: String): String {
        return try {
            titles.first { it.code == titleCode }.description
        } catch (e: NoSuchElementException) {
            titleCode
        }
    }

    fun setCountries(newCountries: List<Country>) {
        countries = newCountries
    }

    interface LoadCallback {
        fun onSuccess()
    }


    class CountryLoadCallback(private val callback: LoadCallback?) : Command.CommandCallback {
        override fun didFail(
            restCommand: Command,
            container: BaseViewModelContainer?,
            baseCommandResult: ApiError
        ) {
            Log.e("Error", baseCommandResult.errorMessage())
        }

        override fun didSucceed(
            restCommand: Command,
            baseViewModelContainer: BaseViewModelContainer
        ) {
            // Expects the first view model to be a list whose first element is the
            // GenericResponse; any other shape throws a cast or index exception.
            val countries = (baseViewModelContainer.allViewModels[0] as List<*>)[0] as GenericResponse
            val list: MutableList<Country> = mutableListOf()
            countries.data.forEach {
                list.add(Country(it.code, it.description))
                // The finished list is ordered by Country's own comparison before setCountries
                // publishes it.
                list.sort()
            }
            setCountries(list)
            // Runs only after the cache is updated, so an onSuccess handler can read getCountries.
            callback?.onSuccess()
        }
    }

    class TitleLoadCallback : Command.CommandCallback {
        override fun didFail(
            restCommand: Command,
            container: BaseViewModelContainer?,
            baseCommandResult: ApiError
        ) {
            Log.e("Error", baseCommandResult.errorMessage())
        }

        override fun didSucceed(
            restCommand: Command,
            baseViewModelContainer: BaseViewModelContainer
        ) {
            val titles = (baseViewModelContainer.allViewModels[0] as List<*>)[0] as GenericResponse
            // Clearing first keeps a repeated success from duplicating entries.
            ReferenceDataCache.titles.clear()
            titles.data.forEach {
                ReferenceDataCache.titles.add(
                    UserTitle().apply {
                        code = it.code
                        description = it.description
                        applicableGender = it.applicableGender
                    }
                )
            }
        }
    }

    class RelationshipLoadCallback : Command.CommandCallback {
        override fun didFail(
            restCommand: Command,
            container: BaseViewModelContainer?,
            baseCommandResult: ApiError
        ) {
            Log.e("Error", baseCommandResult.errorMessage())
        }

        override fun didSucceed(
            restCommand: Command,
            baseViewModelContainer: BaseViewModelContainer
        ) {
            val relationships =
                (baseViewModelContainer.allViewModels[0] as List<*>)[0] as GenericResponse
            // Same clear-then-refill pattern as titles, so a second success replaces the list
            // rather than appending to it.
            ReferenceDataCache.relationships.clear()
            relationships.data.forEach {
                ReferenceDataCache.relationships.add(
                    Relationship().apply {
                        code = it.code
                        description = it.description
                    }
                )
            }
        }
    }
}
