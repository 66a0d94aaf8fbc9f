/*
 * Builds an empty vertical LinearLayout, picks one container from the intent and lets it inflate
 * into that layout. Activity results, back presses and destruction are passed on to the container.
 * The container ends the page through the host calls, which toast the server state or finish with
 * or without a result.
 */
package commutehost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.sdk.address.R
import com.sdk.address.commute.container.CommonAddressContainer
import com.sdk.address.commute.container.CommuteContainer
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.poibase.AddressParam
import nd0.CommuteHost

/**
 * The commute page: shows the home/company address page, or the info-gathering explanation when
 * EXTRA_PAGE names it, with the AddressParam in EXTRA_ADDRESS_PARAM (a blank one when none is given).
 */
class CommuteHostActivity : FragmentActivity(), CommuteHost.HostActivity {
    private var container: CommuteContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(parent)
        // A missing or wrong-typed extra falls back to an empty AddressParam.
        val addressParam = intent.getSerializableExtra(EXTRA_ADDRESS_PARAM) as? AddressParam<*, *> ?: AddressParam<Any, Any>()
        // Any other page value, or none, opens the home/company page.
        container = if (intent.getStringExtra(EXTRA_PAGE) == PAGE_INFO_GATHERING_EXPLAIN) {
            InfoGatheringExplainContainer(this)
        } else {
            CommonAddressContainer(this)
        }
        // Runs after setContentView, so the parent is already the content view.
        container?.onCreateView(layoutInflater, parent, addressParam)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the container can handle the results of activities it started.
        container?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only an explicit true from the container consumes the back press.
        if (container?.onBackPressed() != true) super.onBackPressed()
    }

    override fun onDestroy() {
        // The container is told before the activity itself is torn down.
        container?.onDestroyView()
        super.onDestroy()
    }

    override fun getHostContext(): Context = this

    override fun setBackupServer(container: CommuteContainer, success: Boolean) {
        Toast.makeText(this, if (success) R.string.poi_one_address_backup_server_on else R.string.poi_one_address_backup_server_off, Toast.LENGTH_SHORT).show()
    }

    override fun onNavigateBack() {
        // Finishes without setting a result, which leaves Android's default RESULT_CANCELED.
        finish()
    }

    override fun onDismiss() {
        finish()
    }

    /** A cancelable end returns RESULT_CANCELED, any other RESULT_OK (the addresses changed). */
    override fun finish(cancelable: Boolean) {
        setResult(if (cancelable) RESULT_CANCELED else RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_PAGE = "commute_page"
        const val EXTRA_ADDRESS_PARAM = "address_param"
        const val PAGE_INFO_GATHERING_EXPLAIN = "info_gathering_explain"
    }
}
