/*
 * Shows a group's details in an activity that uses the shared toolbar layout. Toolbar insets are
 * cleared, the background is made white, up navigation is enabled and the action bar shadow is
 * shown, then the injected navigator adds the details fragment.
 */
package com.evveria.app.ui.group.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import com.evveria.app.base.BaseActivity
import app.ui.binding.ActivityBaseToolbarBinding
import app.group.inject.ActivityNavigator
import javax.inject.Inject

class GroupViewActivity : BaseActivity() {

    private lateinit var binding: ActivityBaseToolbarBinding
    @Inject
    lateinit var router: ActivityNavigator
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("onCreate ", "GroupViewActivity")
        binding = ActivityBaseToolbarBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        binding.appBarLayout.toolbar.setTitleMarginStart(0)

        binding.appBarLayout.toolbar.apply {
            contentInsetStartWithNavigation = 0
        }

        window.decorView.rootView
            .setBackgroundColor(Color.WHITE)

        setSupportActionBar(binding.appBarLayout.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.viewShadowActionBar.visibility= View.VISIBLE
        // The null check keeps a recreated activity from adding the fragment again, since the
        // fragment manager restores it; without the group_id extra nothing is shown.
        if (savedInstanceState == null && intent.hasExtra("group_id"))router.showGroupDetailsFragment(supportFragmentManager,this)
    }
}
