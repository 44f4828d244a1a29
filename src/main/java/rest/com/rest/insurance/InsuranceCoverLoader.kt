/*
 * Abstracts loading insurance covers, reporting progress and results through a callback.
 */
package rest.com.rest.insurance

interface InsuranceCoverLoader {
    fun loadCovers(callback: InsuranceCoverProvider.InsuranceCoverCallback)
}
