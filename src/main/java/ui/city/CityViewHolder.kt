/*
 * Shows a city name in a list row and, on tap, sends that city's Address back to the hosting
 * activity as its result, then finishes the activity.
 */
package ui.city

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.core.sfc.home.model.Address
import gk.CityItemBinding
import yk.CityItem

class CityViewHolder(private val binding: CityItemBinding) : RecyclerItemHolder(binding.root) {
    override fun bind(item: RecyclerItemHolder.Item?, position: Int) {
        // A null or non-CityItem item leaves city null, so the name is cleared.
        val city = item?.data as? CityItem
        binding.cityName.text = city?.address?.name
        binding.root.setOnClickListener {
            returnSelectedCity(city)
        }
    }

    // Hands the chosen city back to the hosting activity and closes it.
    private fun returnSelectedCity(city: CityItem?) {
        (binding.root.context as? Activity)?.apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                val address: Address? = city?.address
                // The caller reads this key; address is null when no city was bound.
                putExtra("result_city_data", address)
            })
            finish()
        }
    }
}
