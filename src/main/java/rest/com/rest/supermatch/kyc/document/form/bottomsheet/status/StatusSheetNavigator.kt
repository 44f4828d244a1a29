/*
 * Back-stack callbacks for status content, which also observes the sheet's lifecycle.
 */
package rest.com.rest.supermatch.kyc.document.form.bottomsheet.status

import androidx.lifecycle.LifecycleOwner

interface StatusSheetNavigator : LifecycleOwner {
    fun popToLanding()
    fun popToDocumentMenu()
}
