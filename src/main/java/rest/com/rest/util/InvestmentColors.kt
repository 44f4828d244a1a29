/*
 * Maps investment ids, asset category codes and list positions to hex colour strings. Each lookup
 * rebuilds its table on every call. An unknown id or category falls back to the default #009fd9,
 * which is also the palette's first entry.
 */
package rest.com.rest.util

object InvestmentColors {

    @JvmStatic
    fun getInvestmentColor(investmentId: String): String {
        val color = getInvestmentColors()[investmentId]
        // A missing id and an id mapped to an empty string both fall back to the default; no entry
        // in the table is empty, so only unknown ids take that path.
        return color?.ifEmpty { null } ?: "#009fd9"
    }

    @JvmStatic
    fun getPaletteColor(index: Int): String {
        // Wraps the index with modulo over the 14 colours, so index 15 maps to entry 1; a negative
        // index leaves a negative remainder, which the list rejects with an exception.
        return getPalette()[index % getPalette().size]
    }

    private fun getPalette(): List<String> {
        return listOf(
            "#009fd9", "#00837A", "#00A5AC", "#3FA946", "#06D6A0",
            "#F05A22", "#F6921E", "#FFDD2E", "#EF476F", "#998FC7",
            "#AFA2FF", "#C6D4FF", "#023e84", "#0063af"
        )
    }

    /**
     * A LinkedHashMap keeps insertion order, which indexOfCategory relies on for stable positions.
     */
    private fun getCategoryColors(): LinkedHashMap<String, String> {
        return linkedMapOf(
            "CASH" to "#3fa946",
            "DEBT" to "#00A5AC",
            "ALTERNATIVES" to "#00837a",
            "ALTERNATIVE" to "#009fd9",
            "INFRASTRUCTURE" to "#0063af",
            "PROPERTY" to "#023e84",
            "AUDSHARES" to "#f6921e",
            "OSSHARES" to "#f05a22"
        )
    }

    fun indexOfCategory(code: String): Int {
        // The position follows insertion order, so CASH is 0 and OSSHARES is 7; an unknown code
        // gives -1.
        return ArrayList(getCategoryColors().keys).indexOf(code)
    }

    fun getCategoryColor(code: String): String {
        return getCategoryColors()[code] ?: "#009fd9"
    }

    /**
     * Ids come in groups of three related codes that share one colour.
     */
    private fun getInvestmentColors(): Map<String, String> {
        return mapOf(
            "BALU" to "#0063af",
            "BALUP" to "#0063af",
            "REBALU_TTR" to "#0063af",
            "A3U" to "#3fa946",
            "A3P" to "#3fa946",
            "REA3U_TTR" to "#3fa946",
            "A6U" to "#00837a",
            "A6P" to "#00837a",
            "REA6U_TTR" to "#00837a",
            "A2U" to "#0063af",
            "A2P" to "#0063af",
            "REA2U_TTR" to "#0063af",
            "A4U" to "#023e84",
            "A4P" to "#023e84",
            "REA4U_TTR" to "#023e84",
            "A5U" to "#00A5AC",
            "A5P" to "#00A5AC",
            "REA5U_TTR" to "#00A5AC",
            "A7U" to "#3fa946",
            "A7P" to "#3fa946",
            "REA7U_TTR" to "#3fa946",
            "C7U" to "#3fa946",
            "C7P" to "#3fa946",
            "REC7U_TTR" to "#3fa946",
            "C1U" to "#00837a",
            "C1P" to "#00837a",
            "REC1U_TTR" to "#00837a",
            "C2U" to "#023e84",
            "C2P" to "#023e84",
            "REC2U_TTR" to "#023e84",
            "C3U" to "#0063af",
            "C3P" to "#0063af",
            "REC3U_TTR" to "#0063af",
            "C6AU" to "#009fd9",
            "C6AP" to "#009fd9",
            "REC6U_TTR" to "#009fd9",
            "C4U" to "#3fa946",
            "C4P" to "#3fa946",
            "REC4U_TTR" to "#3fa946",
            "C8U" to "#00837a",
            "C8P" to "#00837a",
            "REC8U_TTR" to "#00837a",
            "C5U" to "#0063af",
            "C5P" to "#0063af",
            "REC5U_TTR" to "#0063af",
            "C9U" to "#023e84",
            "C9P" to "#023e84",
            "REC9U_TTR" to "#023e84"
        )
    }
}
