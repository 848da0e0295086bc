/*
 * Shows step progress for group creation as a horizontal bar whose scaleX is animated between
 * steps, next to two icons that callers can swap. The layout is inflated into this FrameLayout and
 * bound once in init. updateIcons is the only entry point, and currentIndex carries the last step
 * between calls so each call animates from there.
 */
package com.evveria.app.ui.group.add.create

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.muehlemann.evveria.app.R
import app.ui.binding.LayoutCreateGroupProgressBarBinding

class CreateGroupCustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: LayoutCreateGroupProgressBarBinding
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_create_group_progress_bar, this, true)
        binding = LayoutCreateGroupProgressBarBinding.bind(this)
    }
    /**
     * Each step adds this much to scaleX, so step 2 gives 0.68.
     */
    private val scaleFactor = 0.34f
    private var currentIndex = 0
    
    private fun animateScale(start:Int,end:Int){
        ValueAnimator.ofFloat(start*scaleFactor,end*scaleFactor).apply {
            addUpdateListener(::onScaleUpdate)
            duration = 500L
            this.start()
        }

    }
    private fun onScaleUpdate(valueAnimator: ValueAnimator){
        val scale = valueAnimator.animatedValue as Float
        binding.viewProgress.scaleX = scale

    }
    fun updateIcons(secondIconRes: Int, thirdIconRes: Int, index: Int) {
        binding.ivProgressSecond.setImageResource(secondIconRes)
        binding.ivProgressThird.setImageResource(thirdIconRes)

        // One step forward when moving to the next index, otherwise one step back
        val startIndex = currentIndex
        // Any index other than currentIndex + 1 counts as a step back: from 1, index 2 animates
        // 0.34 to 0.68, while index 0 animates 0.34 to 0.
        val newIndex = if (currentIndex == index - 1) {
            currentIndex + 1
        } else {
            currentIndex - 1
        }

        animateScale(startIndex, newIndex)

        currentIndex = index
        invalidate()
        requestLayout()
    }
}
