/*
 * Checks the city picker under Robolectric in two parts. The first is a list adapter that shows a
 * letter header only on the first city of each initial, and maps sections to positions and back,
 * with each section keyed by the initial's character code. The second is a row view holder whose
 * click finishes the hosting activity, returning the chosen address as its result. The adapter
 * test lays out a real ListView by hand so that there are rows to read. It then swaps the data set
 * to check that the headers and the section index are rebuilt.
 */
package b7

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.didi.map.sug.R
import com.didi.sdk.business.core.sfc.home.model.Address
import gk.CityItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.city.CityViewHolder
import ui.city.RecyclerItemHolder
import yk.CityItem
import z6.City

@RunWith(RobolectricTestRunner::class)
class CityPickerTest {
    /**
     * Builds cities whose letter is the first character of the name, so consecutive names with the
     * same initial fall into one section.
     */
    private fun cities(vararg names: String) = names.map { name -> City().apply { letter = name.take(1); cityName = name } }

    /**
     * Reads each laid-out row as a pair: the header text, or null when the header is not visible,
     * and the city name.
     */
    private fun rows(list: ListView): List<Pair<String?, String>> {
        // A ListView creates no child rows until it is measured and laid out, so the test sizes it
        // by hand. The 2000 height has to fit every city, because childCount only counts rows that
        // were actually created.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            val letter = row.findViewById<TextView>(R.id.city_letter)
            (if (letter.visibility == View.VISIBLE) letter.text.toString() else null) to row.findViewById<TextView>(R.id.cityName).text.toString()
        }
    }

    @Test
    fun listsCitiesWithALetterHeaderPerSectionAndIndexesTheSections() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = CityAdapter(activity, cities("Beijing", "Baoding", "Chengdu", "Dalian"))
        val list = ListView(activity).apply { this.adapter = adapter; isFastScrollEnabled = true }
        activity.setContentView(list)
        assertEquals(listOf("B" to "Beijing", null to "Baoding", "C" to "Chengdu", "D" to "Dalian"), rows(list))
        // C is first found at position 2, after Beijing and Baoding, and position 3 maps back to
        // section D.
        assertEquals(2, adapter.getPositionForSection('C'.code))
        assertEquals('D'.code, adapter.getSectionForPosition(3))

        // Replacing the data must rebuild both the headers and the section index. B now starts at
        // position 1, and C, a section from the old set, gives -1.
        adapter.setCities(cities("Anshan", "Beihai"))
        assertEquals(listOf("A" to "Anshan", "B" to "Beihai"), rows(list))
        assertEquals(1, adapter.getPositionForSection('B'.code))
        assertEquals(-1, adapter.getPositionForSection('C'.code))
    }

    @Test
    fun cityRowReturnsTheChosenCity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = CityItemBinding.inflate(activity.layoutInflater, null, false)
        val holder = CityViewHolder(binding)
        // Binding at position 0 fills in the name. It is the click on the row root that sets the
        // result and finishes the activity.
        holder.bind(RecyclerItemHolder.Item(CityItem(Address("Hangzhou"))), 0)
        assertEquals("Hangzhou", binding.cityName.text.toString())
        binding.root.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked Address travels back as a Serializable extra under the key result_city_data.
        assertEquals("Hangzhou", (shadowOf(activity).resultIntent.getSerializableExtra("result_city_data") as Address).name)
    }
}
