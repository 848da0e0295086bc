/*
 * Compound view showing an icon, a title, a value and a sub-value from an inflated item layout,
 * configured from XML attributes at construction. The string properties read and write the bound
 * text views directly, so they always reflect what is displayed. Taps on the container, icon or
 * value run valueClick, and taps on the sub-value run valueSubClick. The listeners read these
 * callbacks at tap time, so they can be assigned after construction.
 */
package com.evveria.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.extensions.getColorCompat
import app.extensions.setVisibleIf
import app.ui.binding.TitleValueItemBinding
import com.muehlemann.evveria.app.R

class ValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)


    : ConstraintLayout(context, attrs, defStyleAttr) {

    var title: String
        get() {
            return binding.tvTitle.text.toString()
        }

        set(title) {
            binding.tvTitle.text = title
        }

    var value: String
        get() {
            return binding.tvValue.text.toString()
        }

        set(value) {
            binding.tvValue.text = value
        }

    var valueSub: String
        get() {
            return binding.tvValueSub.text.toString()
        }

        set(value) {
            binding.tvValueSub.text = value
        }

    /**
     * Assigned in init before any attribute handling, so the title, value and valueSub setters
     * work from there on.
     */
    lateinit var binding: TitleValueItemBinding

    var valueClick: (() -> Unit)? = null
    var valueSubClick: (() -> Unit)? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_item_title_value, this, true)

        binding = TitleValueItemBinding.bind(this)

        // A view built in code has no attrs, so no defaults are applied and visibility is left as
        // the layout defines it.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.ValueView, 0, 0)

            // Attribute indices: 0 icon, 1 title, 2 value, 3 sub-value visibility, 4 sub-value
            val iconId = ta.getResourceId(0, -1)
            // -1 marks an absent attribute, so each resource is applied only when it is set.
            if (iconId != -1) {
                val icon = ResourcesCompat.getDrawable(resources, iconId, context.theme)
                binding.ivIcon.setImageDrawable(icon)
            }
            val titleResId = ta.getResourceId(1, -1)
            if (titleResId != -1) {
                val title = context.getString(titleResId)
                this.title = title
            }
            val valueResId = ta.getResourceId(2, -1)
            if (valueResId != -1) {
                val value = context.getString(valueResId)
                this.value = value
            }

            val valueSubResId = ta.getResourceId(4, -1)
            if (valueSubResId != -1) {
                val value = context.getString(valueSubResId)
                this.valueSub = value
            }
            // Attribute 3 defaults to true and drives both the value and the sub-value, so setting
            // it false hides both.
            binding.tvValue.setVisibleIf(ta.getBoolean(3, true))
            binding.tvValueSub.setVisibleIf(ta.getBoolean(3, true))
            // recycle must come after the last read from ta.
            ta.recycle()
        }

        binding.container.setOnClickListener { valueClick?.invoke() }
        binding.ivIcon.setOnClickListener { valueClick?.invoke() }
        binding.tvValue.setOnClickListener { valueClick?.invoke() }

        binding.tvValueSub.setOnClickListener { valueSubClick?.invoke() }
    }

    /**
     * Both lines get the same color: isAbsence true gives brownGrey to both, and false gives
     * colorCoral to both.
     */
    fun updateValueColors(isAbsence: Boolean){
        binding.tvValue.setTextColor(context.getColorCompat(if(isAbsence) R.color.brownGrey else R.color.colorCoral))
        binding.tvValueSub.setTextColor(context.getColorCompat(if(!isAbsence) R.color.colorCoral else R.color.brownGrey))
    }

    fun setSubValueVisible(visible: Boolean){
        binding.tvValueSub.setVisibleIf(visible)
    }

}
