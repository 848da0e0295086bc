/*
 * Hosts the calendar-subscription screen. It inflates a shared toolbar layout and shows its title
 * through a custom text view rather than the toolbar's own title. It then hands the content area
 * to the injected router, which chooses and adds the fragment.
 */
package com.evveria.app.ui.main.preferences.synchronization

import android.graphics.Color
import android.os.Bundle
import app.ui.binding.BaseToolbarCustomBinding
import com.muehlemann.evveria.app.R
import com.evveria.app.base.BaseActivity
import app.injection.SynchronizationRouter
import javax.inject.Inject

class SynchronizationActivityV2 : BaseActivity() {

    @Inject
    lateinit var router: SynchronizationRouter

    private lateinit var binding: BaseToolbarCustomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BaseToolbarCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setTitleMarginStart(0)
        // Blanks the built-in toolbar title so only the custom title text view shows the heading,
        // even though the title display flags below are switched on.
        binding.toolbar.toolbar.setTitle("")
        binding.toolbar.titleText.setText(R.string.subscribe_to_calendar)
        window.decorView.rootView.setBackgroundColor(Color.WHITE)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        router.showFragment(this, supportFragmentManager)
    }
}
