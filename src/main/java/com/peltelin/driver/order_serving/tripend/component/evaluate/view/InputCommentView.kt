package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/** Where the driver types a comment on the passenger. */
open class InputCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs)
