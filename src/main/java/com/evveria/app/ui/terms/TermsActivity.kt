/*
 * Shows the terms screen full-screen and collects a group ID and invitation code from the launch
 * intent's extras or link. On Next it marks the terms as read and passes both values, which may
 * still be null, to the group joiner.
 */
package com.evveria.app.ui.terms

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import app.ui.binding.TermsBinding
import com.evveria.app.base.BaseActivity
import group.GroupJoiner
import javax.inject.Inject
import app.util.AppPreferences

class TermsActivity : BaseActivity() {

    private var groupId: String? = null
    private var invitationCode: String? = null

    @Inject
    lateinit var router: GroupJoiner

    @Inject
    lateinit var preferenceHelper: AppPreferences

    private lateinit var binding: TermsBinding

    private fun readIntentExtras(intent: Intent) {
        intent.extras?.let {
            // Every extra, whatever its type, is turned into text by a string template, so an
            // extra holding null becomes the text "null".
            for (key in it.keySet()) {
                when (key) {
                    "group_id" -> groupId = "${it.get(key)}"
                    "code_group" -> invitationCode = "${it.get(key)}"
                }
            }
        }

        intent.data?.let {
            // Link values are read after the extras and override them. For
            // .../join?id=42&invitation_code=ab the split gives ["...join?", "42", "ab"], so
            // groupId is 42 and the code is ab; with fewer than three parts nothing changes.
            if (it.toString().contains("join")) {
                val input = it.toString()
                input.split("(?:id=)|(?:&invitation_code=)".toRegex()).apply {
                    if (size > 2) {
                        groupId = get(1)
                        invitationCode = get(2)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, which is why this comes before
        // the layout is inflated and attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = TermsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntentExtras(intent)

        binding.buttonNext.setOnClickListener {
            preferenceHelper.setTermsRead(true)
            router.joinGroup(this, groupId, invitationCode)
        }

        binding.frSignUpChkTermsAndPolicy.apply {
            // The Next button follows the terms checkbox and is enabled only while it is checked.
            setOnCheckedChangeListener { _, checked ->
                binding.buttonNext.isEnabled = checked
            }
        }
    }
}
