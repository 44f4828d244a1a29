/*
 * Supplies the two pages of the direct-debit home pager: position 0 is a DirectDebitFragment and
 * any other position is a BPayFragment. Titles come from TAB_TITLES and are parsed as HTML. Only
 * the visible page is resumed.
 */
package rest.com.rest.directdebit

import android.content.Context
import android.text.Html
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import rest.com.rest.directdebit.bpay.BPayFragment

// Direct debit form(2 tabs) Viewpager
class DirectDebitPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    /**
     * Holds the last DirectDebitFragment built by getItem so trackDirectDebitScreen can reach it;
     * it stays null until page 0 is created.
     */
    var directDebitFragment: DirectDebitFragment?=null;

    override fun getItem(position: Int): Fragment {
        // position of tab
        return if(position == 0){
            DirectDebitFragment.newInstance().apply{
                directDebitFragment = this
            }
        }else{
            BPayFragment.newInstance()
        }

    }

    override fun getCount(): Int {
        // getPageTitle indexes TAB_TITLES by position, so this count must not exceed that array's
        // size.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return Html.fromHtml(context.resources.getString(TAB_TITLES[position]))
    }

    fun trackDirectDebitScreen(){
        directDebitFragment?.trackScreen()
    }

}
