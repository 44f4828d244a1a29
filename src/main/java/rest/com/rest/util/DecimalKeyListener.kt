package rest.com.rest.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * No sign and a decimal point allowed; at most maxDecimals digits after the point.
 */
class DecimalKeyListener : DigitsKeyListener(false, true) {
    
    private var maxDecimals = 2
    
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // let parent class filter out invalid characters first
        val out = super.filter(source,start,end,dest,dstart,dend)
        
        // continue with the parent's result if it replaced the input
        val sourceStr = out ?: source
        // super.filter returns null when it accepts the source unchanged, and then the original
        // range is used.
        val sourceStart = if(out!=null) 0 else start
        val sourceEnd = if(out!=null) out.length else end
        val sourceLen = sourceEnd - sourceStart
        if(sourceLen == 0)
            return sourceStr
        
        // a dot before the cursor: limit the digits after it
        val currDestLen = dest.length
        // A dot before the cursor means the insertion lands in the fraction.
        for(i in 0..< dstart) {
            val c = dest[i]
            
            if(c == '.' ) {
                // For "12.3" with the cursor at the end, typing "4" gives 4-3+1=2, so it is
                // accepted; a further digit gives 3 and is rejected.
                return if(currDestLen - (dend - dstart) - (i+1) + sourceLen <= maxDecimals) {
                    SpannableStringBuilder(sourceStr, sourceStart, sourceEnd)
                } else {
                    ""
                }
            }
        }
        
        for(i in sourceStart..< sourceEnd) {
            val c = sourceStr[i]
            if(c == '.') {
                // reject when too many digits would follow the inserted dot
                if(currDestLen - (dend) + (sourceEnd - (i+1)) > maxDecimals) {
                    return ""
                } else
                    break
            }
        }
        
        return SpannableStringBuilder(sourceStr, sourceStart, sourceEnd)
    }
}
