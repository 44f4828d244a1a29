/*
 * Lets the presenter submit a TFN without depending on the view model.
 */
package rest.com.rest.supermatch.tfn.input

interface SuperMatchTfnSubmitter {

    fun submitTfn(tfn: Int)
}
