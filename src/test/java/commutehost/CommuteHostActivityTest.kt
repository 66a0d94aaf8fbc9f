/*
 * Drives CommuteHostActivity under Robolectric through its home/company rows, the place picker,
 * the backup-server switch and its info page. Clicks start PoiSelectActivity for a result, and
 * pick() answers that with a place. menu() and press() idle the main looper so that dialogs appear
 * and close before the next assertion. The stored addresses come from PoiManager's poiController,
 * and the server choice comes from MapUrlConfig. Both are read back directly to confirm what the
 * page changed.
 */
package commutehost

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.address.PoiSelectActivity
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import dalvelia.MapUrlConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import poistore.PoiManager

@RunWith(RobolectricTestRunner::class)
class CommuteHostActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The backup-server test leaves MapUrlConfig on the secondary server, so every test ends by
     * switching it back to primary.
     */
    @After
    fun primaryServer() {
        MapUrlConfig.switchToPrimary()
    }

    /**
     * With no page extra (null), the activity shows the home/company rows. Passing
     * PAGE_INFO_GATHERING_EXPLAIN shows the explanation page instead.
     */
    private fun open(page: String? = null): CommuteHostActivity =
        Robolectric.buildActivity(CommuteHostActivity::class.java,
            Intent(app, CommuteHostActivity::class.java).putExtra(CommuteHostActivity.EXTRA_PAGE, page)).setup().get()

    private fun row(activity: Activity, id: Int) = activity.findViewById<HomeCompanyItemView>(id)

    /**
     * Reads the address line of a row. An unset row shows "Not set".
     */
    private fun shown(row: HomeCompanyItemView) = row.findViewById<TextView>(R.id.home_company_item_address).text.toString()

    /**
     * Only the display name matters to the assertions. The coordinates just give the place a
     * position.
     */
    private fun place(name: String) = RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { displayname = name; lat = 31.2; lng = 121.4 } }

    /** Answers the place picker the page opened with the chosen place. */
    private fun pick(activity: Activity, requestCode: Int, name: String) {
        // Takes the next activity the page started for a result. It fails if the page did not open
        // the picker or used another request code: 3 is used for home and 4 for company in these
        // tests.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PoiSelectActivity::class.java.name, started.intent.component!!.className)
        assertEquals(requestCode, started.requestCode)
        // Sends RESULT_OK back with the place under EXTRA_RESULT, the same way the picker would
        // return it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(PoiSelectActivity.EXTRA_RESULT, place(name)))
    }

    private fun press(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // Idling after the click lets the dialog dismiss and lets any posted work run before the
        // test checks state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun menu(): AlertDialog {
        // The click posts the dialog, so the looper is idled first. Otherwise getLatestAlertDialog
        // could return nothing or an older dialog.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun setsHomeThroughThePickerKeepsItAndFinishesWithAResult() {
        val activity = open()
        val home = row(activity, R.id.home_company_item_home_view)
        assertEquals("Not set", shown(home))
        assertEquals("Set", home.findViewById<TextView>(R.id.home_company_item_action).text.toString())
        // Clicking an unset row goes straight to the picker with request code 3 and shows no menu.
        home.performClick()
        pick(activity, 3, "Riverside Flats")
        assertEquals("Riverside Flats", shown(home))
        assertEquals("Address set", ShadowToast.getTextOfLatestToast())
        // Setting home must leave the company row untouched.
        assertEquals("Not set", shown(row(activity, R.id.home_company_item_company_view)))

        // A freshly opened activity shows the new home, so the choice is stored rather than only
        // held in the view.
        assertEquals("Riverside Flats", shown(row(open(), R.id.home_company_item_home_view)))
        // After an address change, leaving by back finishes the activity with RESULT_OK.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun menuDeletesHomeAndChangesCompany() {
        val poiController = PoiManager.getInstance(app).poiController
        // Both addresses are stored before opening, so both rows start in the set state, with the
        // action reading "Edit".
        poiController.setPoi(3, place("Riverside Flats"))
        poiController.setPoi(4, place("Harbour Office"))
        val activity = open()
        val home = row(activity, R.id.home_company_item_home_view)
        assertEquals("Edit", home.findViewById<TextView>(R.id.home_company_item_action).text.toString())
        home.performClick()
        val homeMenu = menu()
        // The menu order matters: index 0 deletes and index 1 changes.
        assertEquals(listOf("Delete home address", "Change home address"), shadowOf(homeMenu).items.map { it.toString() })
        shadowOf(homeMenu).clickOnItem(0)
        assertEquals("Not set", shown(home))
        // Deleting clears the stored home in the controller as well as on the row.
        assertEquals(null, poiController.homePoi)

        val company = row(activity, R.id.home_company_item_company_view)
        company.performClick()
        val companyMenu = menu()
        assertEquals("Change company address", shadowOf(companyMenu).items[1].toString())
        shadowOf(companyMenu).clickOnItem(1)
        // Changing the company goes through the picker with request code 4. The toast then reads
        // "Address changed", not the "Address set" shown for a first choice.
        pick(activity, 4, "Airport Tower")
        assertEquals("Airport Tower", shown(company))
        assertEquals("Address changed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backupServerTurnsOnAtOnceAndOffOnlyAfterConfirming() {
        val activity = open()
        val switch = activity.findViewById<TextView>(R.id.backup_server_switch)
        assertEquals("Off", switch.text.toString())
        // Turning the backup server on takes effect at once, with no dialog. The API base URL
        // moves to the secondary host.
        switch.performClick()
        assertFalse(MapUrlConfig.getInstance().isUsePrimary)
        assertEquals("https://common.secondary.example", MapUrlConfig.getInstance().apiBaseUrl)
        assertEquals("On", switch.text.toString())
        assertTrue(switch.isSelected)
        assertEquals("Using the backup server", ShadowToast.getTextOfLatestToast())

        switch.performClick()
        // Turning it off first asks for confirmation.
        val dialog = menu()
        assertEquals("Turn off", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // The negative button closes the dialog and leaves the backup server on.
        press(dialog, AlertDialog.BUTTON_NEGATIVE)
        assertFalse(dialog.isShowing)
        assertFalse(MapUrlConfig.getInstance().isUsePrimary)
        assertEquals("On", switch.text.toString())

        switch.performClick()
        // Only the positive button switches back to the primary server and resets the label to
        // "Off".
        press(menu(), AlertDialog.BUTTON_POSITIVE)
        assertTrue(MapUrlConfig.getInstance().isUsePrimary)
        assertEquals("Off", switch.text.toString())
        assertEquals("Using the main server", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backWithoutChangesJustLeaves() {
        val activity = open()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // With nothing changed, back finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun infoGatheringPageShowsTheExplanation() {
        val activity = open(CommuteHostActivity.PAGE_INFO_GATHERING_EXPLAIN)
        // The explanation page is a ViewGroup, the first child of the content view. All of its
        // children are TextViews, so they are read in order as title then body.
        val texts = shadowOf(activity).contentView.let { root -> (root as ViewGroup).getChildAt(0) as ViewGroup }
            .let { page -> (0 until page.childCount).map { (page.getChildAt(it) as TextView).text.toString() } }
        assertEquals("Why we ask for your addresses", texts[0])
        assertTrue(texts[1].startsWith("Your home and company addresses are kept"))
        // The rows belong to the other layout, so they are absent here.
        assertEquals(null, activity.findViewById<HomeCompanyItemView>(R.id.home_company_item_home_view))
    }
}
