/*
 * Builds the navigation action that opens the tools web view. openToolsWebview is the only way in,
 * since the outer constructor is private, and it returns a NavDirections backed by a private
 * class. NavController.navigate then uses its action id and its arguments Bundle.
 */
package rest.com.rest.menutools

import android.os.Bundle
import androidx.navigation.NavDirections
import rest.com.rest.R

class WebViewDirections private constructor() {
    private class ToolsWebviewAction(
        private val toolsType: String = "",
        private val barTitle: String = ""
    ) : NavDirections {

        @Suppress("CAST_NEVER_SUCCEEDS")

        override fun getArguments(): Bundle {
            // Each call builds a fresh Bundle holding both strings under "toolsType" and
            // "barTitle", the keys ToolsWebviewArgs.fromBundle reads back.
            val result = Bundle()

            
                result.putString("toolsType", this.toolsType)
           
                result.putString("barTitle", this.barTitle)
           
            return result
        }

        override fun getActionId(): Int {
            return R.id.actionNavToToolsWebview
        }

        /**
         * Two actions with the same strings compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToolsWebviewAction) return false
                 if (toolsType != other.toolsType) return false
                 if (barTitle != other.barTitle) return false
                 return true
        }

        override fun hashCode(): Int {
            var result = toolsType.hashCode()
            result = 31 * result + (barTitle.hashCode())
            return result
        }

        override fun toString(): String {
            return "ActionNavToToolsWebview(toolsType=$toolsType, barTitle=$barTitle)"
        }
    }

    companion object {

        fun openToolsWebview(
            toolsType: String,
            barTitle: String
        ): NavDirections = ToolsWebviewAction(
            toolsType,
            barTitle
        )
    }
}
