/*
 * Hosts the group creation flow: it inflates the shared toolbar layout, gets CreateGroupViewModel
 * from the injected factory and hands it the binding, and sets up the toolbar with up navigation.
 * It then has the injected router show either the new group page or the group info page. A back
 * stack listener restores the default title once the stack is empty. Both factory and router are
 * injected fields and must be set before onCreate first uses them.
 */
package com.evveria.app.ui.group.add.create

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.muehlemann.evveria.app.R
import com.evveria.app.base.BaseActivity
import app.group2.CreateGroupViewModel
import app.group2.GroupRouter
import app.ui.binding.ActivityBaseToolbarBinding
import javax.inject.Inject
import app.tour.ViewModelFactory

class CreateGroupActivityV2 : BaseActivity() {
    private lateinit var binding: ActivityBaseToolbarBinding

    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var viewModel: CreateGroupViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseToolbarBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this, factory).get(CreateGroupViewModel::class.java)
        viewModel.activityBinding = binding
        setContentView(binding.root)

        binding.appBarLayout.toolbar.setTitleMarginStart(0)

        window.decorView.rootView
            .setBackgroundColor(Color.WHITE)
        setSupportActionBar(binding.appBarLayout.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // Only the presence of the extra is checked, not its value.
        if (intent.hasExtra("is_first_group")){
            router.showNewGroupPage(this, supportFragmentManager)
        }else {
            router.showGroupInfoPage(this, supportFragmentManager)
        }
        supportFragmentManager.addOnBackStackChangedListener {
            refreshTitle()
        }

    }
    private fun refreshTitle(){
        // Titles of pages still on the back stack are left alone; only an empty stack brings back
        // the default title.
        if(supportFragmentManager.backStackEntryCount==0){
            supportActionBar?.setTitle(R.string.crete_a_new_group)
        }
    }

    @Inject
    lateinit var router: GroupRouter

    companion object
}
