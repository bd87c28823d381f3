package cards.davno.ui.gdpr

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import cards.davno.R

/**
 * Hosts the consent screens (gdpr_graph in activity_gdpr). They close it themselves once the
 * answer is given.
 */
class GDPRActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gdpr)

        // With "back_enabled" false, Back on the agreement screen stays there. The callback is
        // added without a lifecycle owner, so callbacks the screens add later still come first.
        val backEnabled = intent.getBooleanExtra(EXTRA_BACK_ENABLED, true)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(!backEnabled) {
            override fun handleOnBackPressed() {}
        })
    }

    companion object {
        const val EXTRA_BACK_ENABLED = "back_enabled"
    }
}
