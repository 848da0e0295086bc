/*
 * Shows the calendar sync instructions and lets the user add their ICS feed to Google Calendar or
 * copy it, either in full or filtered with "&filter=me". onViewCreated binds the view model, which
 * loads the user. The observers keep featureEnabled in step with syncEnabled, and the click
 * handlers read the cached user from the view model. Any action taken before the user has loaded
 * does nothing.
 */
package app.injection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.tour.LinkClickListener
import app.tour.ShowcaseFragment

import app.di3.AppFlags

import app.extensions.fromHtmlCompat

import app.ui.binding.SynchronizeBinding

import app.usecase.UserRequest

import app.util.AppPreferences
import app.util.ConnectivityLiveData

import com.muehlemann.evveria.app.R

import java.net.URLEncoder

import javax.inject.Inject

class TutorialFragment : ShowcaseFragment() {

    lateinit var presenter: AppPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: CalendarSyncViewModel

    private lateinit var binding: SynchronizeBinding

    /**
     * Mirrors the view model's loading value through applySynced.
     */
    private var synced = false

    @Inject
    lateinit var connectivityLiveData: ConnectivityLiveData

    @Inject
    lateinit var router: SynchronizationRouter

    /**
     * When AppFlags.enabled is false, this starts true and applyEnabled never changes it. When the
     * flag is true, it starts false and becomes true only after syncEnabled emits true.
     */
    private var featureEnabled = !AppFlags.enabled

    companion object {

        /**
         * The fragment is created with an empty arguments bundle.
         */
        fun newInstance(): TutorialFragment {
            val args = Bundle()
            val fragment = TutorialFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun openGoogleCalendar() {
        if (featureEnabled) {
            val user = viewModel.user.value
            if (user != null) {
                val icsUrl = user.icsUrl
                // The first five characters of the feed URL are dropped and the rest is appended after "webcal"
                val link = "https://calendar.google.com/calendar/render?cid=webcal" + URLEncoder.encode(icsUrl.substring(5), "utf-8")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }

        } else {
            showSnackbarDuration(activity, getString(R.string.this_is_premium), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Example: with filterMe set, "u?k=1" becomes "u?k=1&filter=me" before it is copied. The
     * analytics event is logged only after the copy.
     */
    private fun shareIcsLink(filterMe: Boolean) {
        if (featureEnabled) {
            val user = viewModel.user.value
            if (user != null) {
                var url = user.icsUrl
                if (filterMe) {
                    url = "$url&filter=me"
                }
                router.copyToClipboard(requireActivity(), url)
                tracker.logEvent("ics_feed_activated")

            }
        } else {
            showSnackbarDuration(activity, getString(R.string.this_is_premium), Toast.LENGTH_SHORT)
        }
    }


    /**
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. The
     * user is reloaded every time the view is created.
     */
    private fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(CalendarSyncViewModel::class.java)
        viewModel.message.observe(viewLifecycleOwner, Observer { this.handleMessage(it) })
        viewModel.loading.observe(viewLifecycleOwner, Observer { this.applySynced(it) })
        viewModel.syncEnabled.observe(viewLifecycleOwner, Observer { this.applyEnabled(it) })
        viewModel.loadUser(UserRequest())
    }

    private fun handleMessage(message: String) {
        showToast(message)
    }

    private fun applySynced(value: Boolean) {
        synced = value
    }

    /**
     * When AppFlags.enabled is false, the sync flag is ignored and featureEnabled keeps its
     * initial value.
     */
    private fun applyEnabled(value: Boolean) {
        if (AppFlags.enabled) {
            featureEnabled = value
        }
    }

    private fun onGoogleClick(view: View) {
        openGoogleCalendar()
    }

    private fun onCopyClick(view: View) {
        shareIcsLink(false)
    }

    private fun onShareFilteredClick(view: View) {
        shareIcsLink(true)
    }

    override fun getTitleRes(): Int {
        return R.string.synchronize
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SynchronizeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        bindViewModel()

        binding.textSyncDesc.text = getString(R.string.this_is_very_easy).fromHtmlCompat()

        // Linkify runs after the HTML text is set, so plain addresses in the text also become
        // clickable spans.
        Linkify.addLinks(binding.textSyncDesc, Linkify.ALL)


        binding.textSyncDesc.movementMethod = object : LinkClickListener() {

            // URLs containing the sync page path go to router.openUrl. Every other link, such as
            // mail, phone or web, goes to openLink.
            override fun onLinkClick(url: String) {
                if (url.contains("www.planner.example/sync")){
                    router.openUrl(activity, url)
                } else {
                    router.openLink(activity, url)
                }
            }
        }

        binding.tvOutlookDesc.text = getString(R.string.copy_the_link_below_and_send).fromHtmlCompat()

        binding.tvAddCalendar.setOnClickListener(this::onGoogleClick)
        binding.tvCopyLinkAllFamily.setOnClickListener(this::onCopyClick)
        binding.tvCopyLinkOnlyMy.setOnClickListener(this::onShareFilteredClick)
    }


}
