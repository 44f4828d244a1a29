/*
 * Shows modal AlertDialogs and reports button taps to a single ItemClickListener. Each show method
 * calls setCancelable(false), so a back press or an outside tap does not close the dialog. Every
 * button is wired to a private invoke helper that calls the listener with a fixed index for its
 * side. The platform's which value is dropped, so callers never see DialogInterface's button
 * constants. Each dialog is created and shown at once and is not returned, so the caller keeps no
 * handle for dismissing it.
 */
package rest.com.rest.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object DialogHelper {

    /**
     * Ignores which and passes 0. With a null listener the tap still closes the dialog, but
     * nothing is called. The helpers below differ only in the index they pass.
     */
    private fun invokeSingleButton(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 0)
    }

    private fun invokeTitledPositive(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 0)
    }

    private fun invokeOkPositive(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 0)
    }

    private fun invokeFormPositive(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 0)
    }

    /**
     * Negative-side helpers pass 1 whatever which holds, so a listener learns only which side was
     * tapped, not which dialog or label.
     */
    private fun invokeFormNegative(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 1)
    }

    private fun invokeActionPositive(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 0)
    }

    private fun invokeActionNegative(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 1)
    }

    private fun invokeMessageOk(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 0)
    }

    private fun invokeYesPositive(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 0)
    }

    private fun invokeNoNegative(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 1)
    }

    private fun invokeTextPositive(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 0)
    }

    private fun invokeTextNegative(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 1)
    }

    private fun invokeCallPositive(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 0)
    }

    private fun invokeCancelNegative(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
        listener?.onItemClick(dialog, 1)
    }

    fun showTitledButtonAlert(
        context: Context, title: String?, message: String?,
        buttonText: String, listener: ItemClickListener?
    ) {
        // apply runs on the builder, so create() and show() inside it act on this builder, and the
        // function returns Unit.
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(buttonText) { dialog, which -> invokeTitledPositive(listener, dialog, which) }
            setCancelable(false)
            create()
                .show()
        }
    }

    fun showMessageOkAlert(context: Context, message: String?, listener: ItemClickListener?) {
        AlertDialog.Builder(context).apply {
            setMessage(message)
            // The label is a fixed English string rather than a string resource; the same holds
            // for Ok, Cancel, Yes, No and Call below.
            setPositiveButton("Ok") { dialog, which -> invokeOkPositive(listener, dialog, which) }
            setCancelable(false)
            create()
                .show()
        }
    }

    fun showConfirmAlert(context: Context, message: String?, listener: ItemClickListener?) {
        AlertDialog.Builder(context).apply {
            setMessage(message)
            setPositiveButton("Ok") { dialog, which -> invokeFormPositive(listener, dialog, which) }
            setNegativeButton("Cancel") { dialog, which -> invokeFormNegative(listener, dialog, which) }
            setCancelable(false)
            create()
                .show()
        }
    }

    fun showActionAlert(
        context: Context,
        title: String?,
        message: String?,
        actionText: String,
        listener: ItemClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(actionText) { dialog, which -> invokeActionPositive(listener, dialog, which) }
            // Here Ok is the negative button and reports 1, whereas the Ok buttons in the other
            // dialogs report 0.
            setNegativeButton("Ok") { dialog, which -> invokeActionNegative(listener, dialog, which) }
            setCancelable(false)
            // The dismiss listener runs whenever the dialog closes, so after either button it
            // fires in addition to the ItemClickListener callback.
            setOnDismissListener(dismissListener)
            create()
                .show()
        }
    }

    fun showTitledOkAlert(context: Context, title: String?, message: String?, listener: ItemClickListener?) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton("Ok") { dialog, which -> invokeMessageOk(listener, dialog, which) }
            setCancelable(false)
            create()
                .show()
        }
    }

    fun showYesNoAlert(context: Context, title: String?, message: String?, listener: ItemClickListener?) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton("Yes") { dialog, which -> invokeYesPositive(listener, dialog, which) }
            setNegativeButton("No") { dialog, which -> invokeNoNegative(listener, dialog, which) }
            setCancelable(false)
            create()
                .show()
        }
    }

    /**
     * negativeButtonText is nullable and is passed straight to setNegativeButton. A tap on that
     * button still reports 1.
     */
    fun showCustomButtonsAlert(
        context: Context, title: String?, message: String?,
        positiveButtonText: String, negativeButtonText: String?,
        listener: ItemClickListener?
    ) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButtonText) { dialog, which -> invokeTextPositive(listener, dialog, which) }
            setNegativeButton(negativeButtonText) { dialog, which -> invokeTextNegative(listener, dialog, which) }
            setCancelable(false)
            create()
                .show()
        }
    }

    /**
     * Only the tapped side is reported; any action on position 0 is left to the listener.
     */
    fun showCallAlert(context: Context, title: String?, message: String?, listener: ItemClickListener?) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton("Call") { dialog, which -> invokeCallPositive(listener, dialog, which) }
            setNegativeButton("Cancel") { dialog, which -> invokeCancelNegative(listener, dialog, which) }
            setCancelable(false)
            create()
                .show()
        }
    }

    /**
     * Matches showMessageOkAlert except that the caller supplies the label. Both report 0, through
     * different helpers.
     */
    fun showMessageButtonAlert(context: Context, message: String?, buttonText: String, listener: ItemClickListener?) {
        AlertDialog.Builder(context).apply {
            setMessage(message)
            setPositiveButton(buttonText) { dialog, which -> invokeSingleButton(listener, dialog, which) }
            setCancelable(false)
            create()
                .show()
        }
    }

    // position is 0 for the positive button and 1 for the negative button
    interface ItemClickListener {
        /**
         * o receives the DialogInterface of the tapped dialog, typed as Any?, so a caller has to
         * cast it before dismissing or inspecting it.
         */
        fun onItemClick(o: Any?, position: Int)
    }
}
