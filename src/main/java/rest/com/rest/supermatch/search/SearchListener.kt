/*
 * Callbacks for clearing the search and for picking a result's view data.
 */
package rest.com.rest.supermatch.search

interface SearchListener {
    fun onClear()
    fun onItemSelected(viewData: SuperSearchViewData)
}
