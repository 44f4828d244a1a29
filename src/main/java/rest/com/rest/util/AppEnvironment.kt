/*
 * Answers environment checks by comparing one fixed string, case-insensitively, against known
 * names. As set here, only isProd is true, and every other flag, isNotProd included, is false.
 */
package rest.com.rest.util

object AppEnvironment {

    private const val environmentString = "prod"

    @JvmStatic
    val isDev get() = "dev".equals(environmentString, true)
    @JvmStatic
    val isQaOrDev get() = isQa || isDev
    @JvmStatic
    val isNotProd get() = !"prod".equals(environmentString, true)
    @JvmStatic
    val isProd get() = "prod".equals(environmentString, true)

    @JvmStatic
    val isQaOrQaAuto get() = isQa || isQaAuto

    @JvmStatic
    val isQa get() = "qa".equals(environmentString, true)
    @JvmStatic
    val isQaAuto get() = "qaauto".equals(environmentString, true)
}
