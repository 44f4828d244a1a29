/*
 * Hosts the notification settings screen and acts as the presenter's view, showing loading,
 * failure and success on the loading view and rebuilding the list when asked. On each resume it
 * passes the current system notification permission to the presenter and reloads subscriptions, so
 * changes made in system settings show up on return. The try-again button on the loading view
 * repeats the load. refreshItems installs a new adapter built from the presenter's current items
 * instead of updating the existing one.
 */
package rest.com.rest.notifications

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import rest.com.rest.R
import rest.com.rest.databinding.FragmentNotificationSettingsBinding
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.util.extensions.areNotificationsEnabled2
import rest.com.rest.util.extensions.openNotificationSettings
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState
import rest.com.rest.views.LoadingView

class NotificationSettingsFragment : Fragment(R.layout.fragment_notification_settings), NotificationSettingsPresenter.NotificationSettingsView, LoadingView.LoadingListener {

    private val binding by FragmentViewBindingDelegate(FragmentNotificationSettingsBinding::class.java, this)
    private var adapter = NotificationSettingsAdapter()
    private val presenter by lazy { NotificationSettingsPresenter(this) }

    override fun onBackPressed() = Unit

    override fun refreshItems() {
        adapter = NotificationSettingsAdapter(presenter.getItems())
        binding.recyclerView.adapter = adapter
    }

    override fun openSystemSettings() {
        context?.openNotificationSettings()
    }

    override fun failure() {
        binding.viewLoading.setMessageVisible(true)
    }

    override fun showMessage(@StringRes messageResId: Int) {
        activity?.let { Toast.makeText(it, messageResId, Toast.LENGTH_LONG).show() }
    }

    override fun loading() {
        binding.viewLoading.setLottieVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // Set before the load so rows built after it reflect the current permission; the presenter
        // refreshes here only if the value changed.
        presenter.setSystemNotificationsEnabled(requireContext().areNotificationsEnabled2())
        presenter.loadSubscriptions()
    }

    override fun onTryAgainClicked() {
        presenter.loadSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBarTitleRes(R.string.notification_settings)
        setHostDrawerState(true)

        binding.viewLoading.apply {
            setHeaderVisible(false)
            setListener(this@NotificationSettingsFragment)
        }

        binding.recyclerView.run {
            // No item animator, so change animations are not run on this list.
            itemAnimator = null
            layoutManager = LinearLayoutManager(view.context)
            // Starts with an empty adapter; refreshItems replaces it once channels are loaded.
            adapter = this@NotificationSettingsFragment.adapter
        }
    }

    override fun success() {
        binding.viewLoading.visibility = View.GONE
    }
}
