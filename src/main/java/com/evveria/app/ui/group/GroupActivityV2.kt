/*
 * Hosts a group screen: it saves the group id and invitation code from the launching Intent into
 * preferences, sets up a collapsing toolbar, and asks the navigator to place the content fragment
 * on a fresh start. The current fragment calls the public methods to set the title, inflate a
 * header into the toolbar frame, and show or hide the scan and family buttons. An app bar offset
 * listener drives title visibility, icon tint, header fade and the fragment's empty-state offset.
 * The invitation code saved at creation is cleared again in onDestroy.
 */
package com.evveria.app.ui.group

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.muehlemann.evveria.app.R
import com.evveria.app.base.BaseActivity
import com.evveria.app.ui.events.EventComposeActivity
import app.ui.binding.GroupActivityBinding
import app.ui.binding.GroupHeaderBinding
import app.extensions.statusBarHeight
import app.extensions.setPadding
import app.extensions.setVisibleIf
import app.group.inject.ActivityNavigator
import app.group.inject.GroupFragment
import app.ui.sheet.ScanOptionsSheet
import app.ui.sheet.ScanOptionsSheet.ScanOptionChoice
import app.util.AppPreferences
import javax.inject.Inject
import kotlin.math.abs

class GroupActivityV2 : BaseActivity() {

    @Inject
    lateinit var router: ActivityNavigator

    @Inject
    lateinit var preferenceHelper: AppPreferences
    private lateinit var binding: GroupActivityBinding
    private var inflatedBinding: GroupHeaderBinding? = null

    /**
     * Falls back to an empty string when the Intent has no group_id extra or it is not a String,
     * and is read only once, on first access.
     */
    private val groupId: String by lazy {
        intent?.extras?.get("group_id") as? String ?: ""
    }
    private val codeGroup: String by lazy {
        intent?.extras?.get("code_group") as? String ?: ""
    }


    /**
     * Set by the app bar offset listener and true once the bar has scrolled past 70% of its range.
     */
    private var collapsed: Boolean = false
    /**
     * Kept so the offset listener can restore the title after blanking it while the bar is
     * expanded.
     */
    private var title: String = ""

    fun isCollapsed() = collapsed


    override fun onBackPressed() {
        // Finishes back to the composer only when launched from EventComposeActivity; any other
        // launch returns to the main screen through the navigator.
        if (intent.hasExtra("router_from") && intent.getStringExtra("router_from").equals(EventComposeActivity::class.simpleName)) {
            finish()
        } else {
            router.returnToMainAfterGroupCreate(this@GroupActivityV2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceHelper.saveGroupId(groupId)
        preferenceHelper.saveInvitationCode(codeGroup)
        Log.d("onCreate ", "EventComposeActivity")

        binding = GroupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setTitleMarginStart(0)
        binding.toolbar.setContentInsetStartWithNavigation(0)
        // A toolbar tap scrolls the fragment to today, but only when the current fragment is a
        // GroupFragment.
        binding.toolbar.setOnClickListener {
            val fragment = router.getCurrentFragment(supportFragmentManager)
            (fragment as? GroupFragment)?.scrollToToday()
        }

        statusBarHeight?.let {
            binding.toolbar.setPadding(top = it)
        }

        window.decorView.rootView.setBackgroundColor(Color.WHITE)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        binding.viewShadowActionBar.setVisibility(View.VISIBLE)

        Log.d("savedInstanceState ", "GroupActivityV2 $savedInstanceState")
        // On recreation the fragment manager restores the existing fragment, so a new one is
        // placed only on a fresh start.
        if (savedInstanceState == null) {
            router.showFragmentWithTitle(supportFragmentManager, this)
        }

        binding.collapsingToolbar.setStatusBarScrimColor(Color.WHITE)
        binding.collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.transparent))
        binding.collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(this, android.R.color.black))
        binding.collapsingToolbar.setCollapsedTitleGravity(Gravity.START)
        binding.collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER)
        // Shows the title and tints the navigation icon once the app bar is mostly collapsed
        binding.appBarLayout.addOnOffsetChangedListener(com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            collapsed = abs(verticalOffset) > appBarLayout.totalScrollRange * 0.7
            // With a totalScrollRange of 300, collapsed turns true once the offset goes past -210.
            val color = if (collapsed) ContextCompat.getColor(applicationContext, R.color.colorNeonBlue) else Color.WHITE

            supportActionBar?.setDisplayShowTitleEnabled(collapsed == true)
            binding.collapsingToolbar.setTitle(if (collapsed) title else "")

            binding.toolbar.navigationIcon?.setColorFilter(
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            )
            // The menu is rebuilt only near either end of the scroll; for a range of 300 that is
            // past -210 or between 0 and -29.
            if (abs(verticalOffset) > appBarLayout.totalScrollRange * 0.7 || abs(verticalOffset) < appBarLayout.totalScrollRange * 0.1) {
                invalidateOptionsMenu()
            }
            // The offset is 0 when fully expanded and grows negative as the bar collapses, so with
            // a range of 300 an offset of -50 gives alpha 0.5 and -100 gives 0.
            inflatedBinding?.groupInfoFrame?.setAlpha(1 + verticalOffset.toFloat() * 3 / appBarLayout.totalScrollRange)

            val fragment = router.getCurrentFragment(supportFragmentManager)
            (fragment as? GroupFragment)?.updateEmptyStateOffset(verticalOffset)
        })

        binding.buttonScanning.setOnClickListener {
            showMagicMenu()
        }
        binding.buttonChooseFamilyMembers.setOnClickListener {
            val fragment = router.getCurrentFragment(supportFragmentManager)
            (fragment as? GroupFragment)?.showDefaultFamilyPicker()
        }

        if (intent.hasExtra("group_after_create")) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        preferenceHelper.saveInvitationCode(null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    private fun showMagicMenu() {
        // The 45 degree turn marks the sheet as open; the ON_DISMISS choice turns the button back
        // to 0.
        binding.buttonScanning.animate().rotation(45f).start()
        val sheet = ScanOptionsSheet.newInstanceWithScreen(true)
        sheet.setResultListener {
            when (it) {
                ScanOptionChoice.ON_DISMISS -> binding.buttonScanning.animate().rotation(0f).start()
                ScanOptionChoice.ON_CLICK_SCAN -> {
                    tourListener.trackEvent("magic_button_clicked")
                    // When isRouterTo() is true the scanner opens directly; otherwise the tutorial
                    // opens.
                    if (preferenceHelper.isRouterTo())
                        router.openDocumentScanner(this)
                    else
                        router.openMagicTutorial(this)
                }
                ScanOptionChoice.ON_CLICK_MANUALLY -> {
                    // Manual entry opens the composer for this group with the current user's id as
                    // the only preselected member.
                    router.openEventCompose(this, groupId, arrayListOf(preferenceHelper.getUserId()))
                }
                else -> {
                }
            }
        }
        sheet.show(supportFragmentManager, ScanOptionsSheet::class.java.simpleName)
    }

    /**
     * Expands the app bar again only when it is collapsed, then returns the scan button to its
     * resting vertical position.
     */
    fun restoreFabPosition() {
        if (collapsed) {
            binding.appBarLayout.setExpanded(true, true)
        }
        binding.buttonScanning.animate().translationY(0f).start()
    }

    fun setFamilyMembersVisible(visible: Boolean) {
        binding.frameChooseFamilyMembers.setVisibleIf(visible)
    }

    fun setMagicButtonVisible(visible: Boolean) {
        binding.buttonScanning.setVisibility(if (visible) View.VISIBLE else View.GONE)
        binding.buttonScanning.animate().translationY(0f).start()
    }

    fun setToolbarTitle(title: String) {
        this.title = title
        // The offset listener later replaces this with an empty title whenever the bar is not
        // collapsed.
        binding.collapsingToolbar.setTitle(title)
    }

    /**
     * Swaps out whatever the toolbar frame held, binds the new view as the group header so the
     * offset listener can fade its groupInfoFrame, and returns the view to the caller.
     */
    fun inflateContentLayout(layoutRes: Int): View {
        binding.frameToolbar.removeAllViews()
        // Inflated without a parent, so no layout params come from the layout root; full-width
        // params are set explicitly below.
        val view = layoutInflater.inflate(layoutRes, null, false)
        view.setLayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        binding.frameToolbar.addView(view)
        supportActionBar?.show()
        inflatedBinding = GroupHeaderBinding.bind(view)
        return view
    }
}
