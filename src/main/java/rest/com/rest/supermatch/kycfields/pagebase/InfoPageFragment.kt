/*
 * Bottom sheet whose icon, title and message views are filled from content the subclass builds
 * once.
 */
package rest.com.rest.supermatch.kycfields.pagebase

import android.os.Bundle
import android.view.View
import rest.com.rest.ui.widgets.BaseBottomSheetFragment

abstract class InfoPageFragment<P : InfoPageContent> : BaseBottomSheetFragment() {

    /**
     * createPageContent runs on first access, which is here in onViewCreated after the base views
     * exist.
     */
    private val pageLazy by lazy { createPageContent() }

    abstract fun createPageContent(): P
    protected val pageContent: P
        get() = pageLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView.setImageResource(pageContent.iconRes)
        titleView.setText(pageContent.titleRes)
        messageView.setText(pageContent.descriptionRes)

    }
}
