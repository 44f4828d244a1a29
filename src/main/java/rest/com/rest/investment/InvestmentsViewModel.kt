/*
 * Keeps the list of investments a user is editing and lets screens add and remove entries by
 * option id; the list is taken from InvestmentManager on first access rather than at construction.
 */
package rest.com.rest.investment

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.math.BigDecimal

import rest.com.rest.investment.model.Investment

class InvestmentsViewModel : ViewModel() {
    /** Holds the copy of the investment list provided by InvestmentManager */
    private val mutableInvestments: MutableLiveData<MutableList<Investment>> by lazy {
        MutableLiveData<MutableList<Investment>>(InvestmentManager.getInvestmentCopyList())
    }

    /**
     * Ids already in the list are skipped, so this path adds each option at most once, and the new
     * entry starts with zero values.
     */
    fun addInvestment(id: String) {
        if (!alreadySelected(id)) {
            mutableInvestments.value?.add(Investment(BigDecimal.ZERO, 0.0, id, 0.0))
        }
    }

    fun deleteInvestment(id: String) {
        Log.e("InvestmentViewModel", "investments size: ${mutableInvestments.value?.size}")
        // Removes every entry with this option id, and does nothing when none matches or the list
        // is null.
        mutableInvestments.value?.removeAll { it.investmentOptionId == id }
        Log.e("InvestmentViewModel", "investments size: ${mutableInvestments.value?.size}")
    }

    fun getInvestments(): LiveData<MutableList<Investment>> {
        return mutableInvestments
    }

    fun alreadySelected(id: String): Boolean {
        return mutableInvestments.value?.map { it.investmentOptionId }?.contains(id) ?: false
    }
}
