/*
 * Lets callers report a tooltip value without depending on an analytics implementation.
 */
package rest.com.rest.insurance.tooltip

interface TooltipReporter {
  fun reportTooltip(value: String)
}
