/*
 * Holder for text input rows; every TextInputView call goes to a delegate, by default a
 * TextInputPresenter built on the row's view.
 */
package rest.com.rest.supermatch.identity.fields

import android.view.View
import rest.com.rest.ui.widgets.TextInputPresenter
import rest.com.rest.ui.widgets.TextInputView

internal class TextInputViewHolder(
    view: View,
    delegate: TextInputView<KycDocumentFormInput> = TextInputPresenter(view)
) : KycViewHolder(view), TextInputView<KycDocumentFormInput> by delegate
