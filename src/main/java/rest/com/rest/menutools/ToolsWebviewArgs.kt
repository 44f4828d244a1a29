/*
 * Holds the two string arguments of the tools web view, toolsType and barTitle, and rebuilds them
 * from a navigation Bundle. fromBundle reads the same keys that WebViewDirections writes, so an
 * action's arguments round-trip into an equal instance. equals and hashCode both cover both
 * fields.
 */
package rest.com.rest.menutools

import android.os.Bundle
import androidx.navigation.NavArgs

class ToolsWebviewArgs(
  val toolsType : String = "",
  val barTitle : String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolsWebviewArgs) return false
             if (toolsType != other.toolsType) return false
             if (barTitle != other.barTitle) return false
             return true
    }

    override fun hashCode(): Int {
        var result = toolsType.hashCode()
        // With both fields empty, the hash is 31 * 0 + 0 = 0.
        result = 31 * result + (barTitle.hashCode())
        return result
    }

    override fun toString(): String {
        return "ToolsWebViewFragmentArgs(toolsType=$toolsType, barTitle=$barTitle)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ToolsWebviewArgs {
            val __restoredToolsType : String
                bundle.setClassLoader(ToolsWebviewArgs::class.java.classLoader)
                // A missing key falls back to "", but a key present with a null value is rejected.
                // For example, a bundle holding only toolsType "x" yields ToolsWebviewArgs("x",
                // "").
                __restoredToolsType = if (bundle.containsKey("toolsType")) {
                    bundle.getString("toolsType") ?:
                        throw IllegalArgumentException("Argument \"toolsType\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val __restoredBarTitle : String
                __restoredBarTitle = if (bundle.containsKey("barTitle")) {
                    bundle.getString("barTitle") ?:
                        throw IllegalArgumentException("Argument \"barTitle\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            return ToolsWebviewArgs(
                __restoredToolsType,
                __restoredBarTitle
            )
        }
    }
}
