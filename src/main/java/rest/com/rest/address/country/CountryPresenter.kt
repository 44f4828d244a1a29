/*
 * Holds the country list for a picker view, seeded from the reference-data cache. setup shows the
 * list at once when it is non-empty, or loads the cache first and shows the result on success.
 * filter replaces the list with the cache's matches and pushes them to the view.
 */
package rest.com.rest.address.country

import rest.com.rest.BasePresenter
import rest.com.rest.network.model.member.Country
import rest.com.rest.util.ReferenceDataCache

class CountryPresenter : BasePresenter<CountryPresenter.CountriesView?>() {

  private var countries = ReferenceDataCache.getCountries()

  interface CountriesView {
    fun onCountriesLoaded(countries: List<Country>)
  }

  fun getCountries(): List<Country> {
    return countries
  }

  fun filter(search: String) {
    countries = ReferenceDataCache.filterCountries(search)
    view?.onCountriesLoaded(countries)
  }

  fun setCountries(countries: List<Country>) {
    this.countries = countries
  }

  fun setup() {
    // An empty list, including one left by a filter with no matches, triggers a reload.
    if (countries.isEmpty()) {
      ReferenceDataCache.loadCountries(
        object : ReferenceDataCache.LoadCallback {
          override fun onSuccess() {
            setCountries(ReferenceDataCache.getCountries())
            view?.onCountriesLoaded(getCountries())
          }
        }
      )
    } else {
      view?.onCountriesLoaded(countries)
    }
  }
}
