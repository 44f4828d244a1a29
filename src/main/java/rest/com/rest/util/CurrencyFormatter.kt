package rest.com.rest.util

import java.math.BigDecimal

/**
 * Number text without grouping or trailing zeros, e.g. "50.0" -> "50", "33.50" -> "33.5".
 */
object CurrencyFormatter {

    @JvmStatic
    fun formatPlain(value: String?): String =
        value?.toBigDecimalOrNull()?.stripTrailingZeros()?.let {
            if (it.signum() == 0) BigDecimal.ZERO.toPlainString() else it.toPlainString()
        } ?: value.orEmpty()
}
