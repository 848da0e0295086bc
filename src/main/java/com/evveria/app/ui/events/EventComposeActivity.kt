/*
 * Hosts event screens in a toolbar layout and lets an injected EventNavigator choose the fragment
 * from the launching intent. onCreate inflates the binding, sets the toolbar as the action bar
 * with up navigation, and then opens the update, details or create screen on first launch only. A
 * back stack listener keeps the action bar title matched to the navigator's current title.
 * resetLayout can be called later to clear custom toolbar content and show the action bar again.
 */
package com.evveria.app.ui.events

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import app.extensions.setVisibleIf
import app.navigation.event.EventNavigator
import app.ui.binding.ActivityBaseToolbarBinding
import com.evveria.app.base.BaseActivity
import javax.inject.Inject

class EventComposeActivity : BaseActivity(){

    private var binding: ActivityBaseToolbarBinding? = null

    /**
     * Must be injected before onCreate runs, because reading an unset lateinit property throws.
     */
    lateinit var router: EventNavigator
        @Inject set

    fun resetLayout(){
        // Inflates only when no binding exists; after onCreate it just clears toolbarFrame and
        // shows the action bar.
        if(binding == null){
            binding = ActivityBaseToolbarBinding.inflate(layoutInflater)
            setContentView(binding!!.root)

            binding?.appBarLayout?.toolbar?.let {
                setSupportActionBar(it)
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                }
            }
        }
        binding?.appBarLayout?.toolbarFrame?.removeAllViews()
        supportActionBar?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("onCreate ", "EventComposeActivity")

        binding = ActivityBaseToolbarBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding?.appBarLayout?.toolbar?.let {
            it.titleMarginStart = 0
            it.setContentInsetStartWithNavigation(0)
            window.decorView.rootView.setBackgroundColor(Color.WHITE)

            setSupportActionBar(it)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            binding?.viewShadowActionBar?.setVisibleIf(true)

            // Skipped on recreation because the fragment manager restores the fragments that were
            // already shown.
            if (savedInstanceState == null) {
                // With event_id, action edit.event opens the update screen and any other action
                // opens the details screen. Without event_id the create screen opens and is told
                // whether group_id was supplied.
                if (intent.hasExtra("event_id")) {
                    if (intent.action == "edit.event") {
                        router.showUpdateEvent(this, supportFragmentManager)
                    }else {
                        router.showEventDetails(this, supportFragmentManager)
                    }
                } else {
                    router.showCreateEvent(this, supportFragmentManager, intent.hasExtra("group_id"))
                }
            }

            // Runs on each back stack change, so the title follows the fragment on top.
            supportFragmentManager.addOnBackStackChangedListener {
                supportActionBar?.setTitle(router.currentTitleRes(supportFragmentManager))
            }
        }
    }
}
