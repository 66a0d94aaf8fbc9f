package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.address.R

/**
 * The backup-server row of the home/company page. Its switch shows the state it is given; a click
 * only goes to the listener, which decides whether the state changes.
 */
class CommonAddressBackupServerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val switchView: TextView

    var isSwitchOn = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.commute_backup_server_layout, this)
        switchView = findViewById(R.id.backup_server_switch)
        setBackupServerSwitch(false)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setOnSwitchClickListener(listener: OnClickListener) {
        switchView.setOnClickListener(listener)
    }

    fun setBackupServerSwitch(switch: Boolean) {
        isSwitchOn = switch
        switchView.isSelected = switch
        switchView.setText(if (switch) R.string.poi_one_address_switch_on else R.string.poi_one_address_switch_off)
    }
}
