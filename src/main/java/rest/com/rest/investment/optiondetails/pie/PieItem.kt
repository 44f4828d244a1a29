/*
 * One slice: its fraction of the whole and a color string for Color.parseColor.
 */
package rest.com.rest.investment.optiondetails.pie

data class PieItem(val percentage: Double, val colour: String)
