package com.fenvovel.videoeditor.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's TextView: layouts and screens use it wherever they show text. */
open class GTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
