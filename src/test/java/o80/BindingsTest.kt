/*
 * Checks the view binding classes against their layouts. Each binding must inflate, every view it
 * holds must lie under its root, and no view may be bound twice. boundViews reads public fields by
 * reflection, recurses into nested bindings and asserts the root rule as it goes. A second test
 * removes a view from an inflated layout and checks that bind throws a NullPointerException naming
 * the missing ID, including when the view sits inside a nested binding.
 */
package o80

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(app)

    /**
     * Each entry is an inflate method that takes only an inflater. BottomBarBinding's inflate also
     * takes a parent, so it is checked separately below.
     */
    private val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
        ActivityOrderServingBinding::inflate, ActivityStartBinding::inflate,
        BottomBtnTripEndBinding::inflate, CallCardBinding::inflate, CallingBinding::inflate,
        CarpoolPassengerBinding::inflate, DialogEvaluateBinding::inflate, EndDetailTagItemBinding::inflate,
        EvaluateContentBinding::inflate, GopickPassengerInfoNormalBinding::inflate, ItemEmptyFeeBinding::inflate,
        LayoutCancelConfirmBinding::inflate, LayoutSaleOrderUpdateDestinationBarBinding::inflate,
        MsgReddotTabBinding::inflate, MsgboxListItemPartBottomBinding::inflate, MsgboxListItemTextBinding::inflate,
        OrderBillBinding::inflate, OrderFlowFreeBinding::inflate, OrderFragmentBillItemBinding::inflate,
        OrderFragmentTitleBinding::inflate, OrderRespBinding::inflate, OrderUpdateDestinationItemBinding::inflate,
        PassengerCardTopBinding::inflate, PrivacyWebBinding::inflate, ProgressDialogLayoutBinding::inflate,
        SplashBinding::inflate, SubPassengerBinding::inflate, TitleBarBinding::inflate,
        TripDrunkReportBinding::inflate,
    )

    /** The views a binding holds (nested bindings' too); each is its root or a view below the root. */
    private fun boundViews(binding: ViewBinding): List<View> = binding.javaClass.fields.flatMap { field ->
        when (val value = field.get(binding)) {
            is View -> listOf(value)
            is ViewBinding -> boundViews(value)
            else -> emptyList()
        }
    }.onEach { view ->
        var v: View? = view
        // The loop climbs parents until it reaches the root or runs out of parents, so v ends as
        // the root only when the view lies below it.
        while (v != null && v !== binding.root) v = v.parent as? View
        assertSame("${binding.javaClass.simpleName}: ${view.javaClass.simpleName} lies outside the root", binding.root, v)
    }

    @Test
    fun eachBindingInflatesItsLayoutAndBindsEveryViewOnce() {
        for (inflate in bindings) {
            val binding = inflate(inflater)
            // The root is left out because a binding may also hold it in a field. If two fields
            // hold the same view, the set is smaller than the list and the failure names the
            // binding.
            val views = boundViews(binding).filter { it !== binding.root }
            assertEquals(binding.javaClass.simpleName, views.size, views.toSet().size)
        }
        // The go-pick bottom bar is merged into its parent, which becomes the root.
        val parent = FrameLayout(app)
        // Inflating with a parent merges the bar's views into that parent, so the parent is both
        // the root and the slide button's direct parent.
        val bar = BottomBarBinding.inflate(inflater, parent)
        assertSame(parent, bar.root)
        assertSame(parent, bar.slideBtn.parent)
    }

    @Test
    fun aLayoutLackingAViewFailsWithTheFirstMissingId() {
        // The layout is inflated without its binding, so a view can be removed before bind runs.
        val calling = inflater.inflate(R.layout.hh_main_layout_calling, null)
        val times = calling.findViewById<View>(R.id.tv_call_times)!!
        (times.parent as ViewGroup).removeView(times)
        val error = assertThrows(NullPointerException::class.java) { CallingBinding.bind(calling) }
        // The message gives the full resource name of the missing ID.
        assertEquals("Missing required view with ID: com.peltelin.driver:id/tv_call_times", error.message)

        // The bill's title is bound by its own binding, whose error names the view missing inside it.
        val bill = inflater.inflate(R.layout.hh_main_order_fragment_bill, null)
        // Only the text view inside the title is removed and the title group itself stays. The
        // outer lookup therefore succeeds and the failure comes from the nested bind.
        val title = bill.findViewById<ViewGroup>(R.id.order_fragment_bill_title)!!
        title.removeView(title.findViewById<View>(R.id.order_fragment_bill_title_txt))
        val nested = assertThrows(NullPointerException::class.java) { OrderBillBinding.bind(bill) }
        assertEquals("Missing required view with ID: com.peltelin.driver:id/order_fragment_bill_title_txt", nested.message)
    }
}
