/*
 * Plays a short loading video while a Branch SDK session starts, then passes the referral result
 * on and closes itself. onCreate shows the video. onStart starts a session from the current
 * intent's data and registers branchCallback. The callback sends the result to handleBranchData,
 * which opens the deep link through DeepLinkUtil, or falls back to SplashActivity when there is no
 * data or the SDK reported an error.
 */
package rest.com.rest.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import io.branch.referral.Branch
import org.json.JSONObject
import rest.com.rest.databinding.ActivityBranchBinding
import rest.com.rest.login.SplashActivity
import rest.com.rest.util.deeplink.DeepLinkUtil

class BranchActivity : BaseActivity() {
    private lateinit var binding: ActivityBranchBinding


    private fun showLoadingVideo() {
        binding.loadingTextLine2.visibility = View.VISIBLE
        binding.greatHeader.visibility = View.VISIBLE
        binding.videoView.visibility = View.VISIBLE

        setVideoView("onemomentplease", binding.videoView, true)
    }

    /**
     * Both branches end in finish(), so whichever screen opens replaces this one.
     */
    private fun handleBranchData(referringParams: JSONObject?) {
        if (referringParams == null)
            startActivity(Intent(this, SplashActivity::class.java))
        else
            DeepLinkUtil.open(this, referringParams)
        finish()
    }

    /**
     * An SDK error is only logged, then treated like having no referral data, so the user still
     * reaches the splash screen.
     */
    private val branchCallback = Branch.BranchReferralInitListener { referrringParams, error ->
        if (error == null) {
            Log.i("BRANCH SDK", referrringParams.toString())
            handleBranchData(referrringParams)
        } else {
            Log.i("BRANCH SDK", error.message)
            handleBranchData(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBranchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showLoadingVideo()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent means the next onStart reads the link that reopened the activity,
        // not the one it was first started with.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so each return to the activity starts a session with
        // whatever intent is current.
        Branch.sessionBuilder(this)
                .withCallback(branchCallback)
                .withData(intent?.data)
                .init()
    }

}
