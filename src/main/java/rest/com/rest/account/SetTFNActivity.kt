package rest.com.rest.account

import android.os.Bundle
import rest.com.rest.account.tfn.AccountSetTfnFragment
import rest.com.rest.activities.FragmentHostActivity

class SetTFNActivity : FragmentHostActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On recreation the fragment manager restores the fragment itself.
    if (savedInstanceState == null) addFragment(AccountSetTfnFragment())
  }
}
