/*
 * Lists the three rollover states that status strings are converted into by exact name.
 */
package rest.com.rest.supermatch.network.model

enum class RolloverStatus { ROLLOVER_INITIATED, ROLLOVER_INPROGRESS, ROLLOVER_FAILED }
