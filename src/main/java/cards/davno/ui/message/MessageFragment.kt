/*
 * Bottom sheet screen where the user types a message to go with a postcard and hands it to another
 * app to send. onCreate injects the dependencies. onCreateView inflates the binding, restores the
 * view model's saved flag, wires the back and send buttons and subscribes to view model events
 * using the navigation arguments. On API 24 and above, sending goes straight to the view model;
 * older versions first pass a storage permission check, which may detour through the permission
 * result callback. Share intents, finish requests and the two ad checkpoints come back as LiveData
 * events handled here.
 */
package cards.davno.ui.message

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import cards.davno.R
import cards.davno.databinding.FragmentMessageBinding
import cards.davno.ui.ads.AdsDisplayManager
import cards.davno.ui.base.BaseBottomSheetFragment
import cards.davno.ui.base.KeyboardUtil
import cards.davno.ui.single_postcard.component.ProgressDialogManager
import cards.davno.utils.PermissionsUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class MessageFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var adsDisplayer: AdsDisplayManager

    lateinit var layout: FragmentMessageBinding

    @Inject
    lateinit var viewModel: MessageViewModel

    private val args: MessageFragmentArgs by navArgs()

    /**
     * Lazy because requireContext throws until the fragment is attached; the first ad check is
     * what creates it.
     */
    private val progressDialog by lazy { ProgressDialogManager(requireContext()) }

    //<editor-fold desc="Lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish here, before onCreateView reads viewModel and adsDisplayer.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView()")
        layout = DataBindingUtil.inflate<FragmentMessageBinding>(
                inflater,
                R.layout.fragment_message,
                container,
                false
        )

        // Restored before subscribing, so the view model already knows whether a share happened
        // before recreation when its start and resume callbacks run.
        viewModel.restoreInstanceState(savedInstanceState)

        layout.btnBack.setOnClickListener {
            navController().popBackStack()
        }

        layout.btnSend.setOnClickListener {
            onSendClick()
        }

        val postcardPosition = args.postcardPosition
        val postcardFilePath = args.postcardFilePath
        // The position selects the postcard from the repository list, while the file path is kept
        // for building the share intent.
        subscribeViewModel(postcardPosition, postcardFilePath)

        return layout.root
    }
    //</editor-fold>

    private fun subscribeViewModel(postcardPosition: Int, postcardFilePath: String) {
        Timber.tag("AdsTag").d("MessageFragment#subscribeViewModel")
        // Passes the fragment itself, not viewLifecycleOwner, as the lifecycle the view model
        // watches for start and resume; the LiveData observers below use viewLifecycleOwner so
        // they are dropped with the view.
        viewModel.initialize(postcardPosition, postcardFilePath, this)
        viewModel.error().observe(viewLifecycleOwner, Observer { e -> showError(e!!) })
        viewModel.events.finish().observe(viewLifecycleOwner, Observer {
            navController().popBackStack()
        })
        viewModel.events.sharePostcard().observe(viewLifecycleOwner, Observer { intent ->
            sharePostcard(intent!!)
        })

        viewModel.events.onOpenAds().observe(viewLifecycleOwner, Observer {
            Timber.tag("AdsTag").d("onOpenAds()")
            // The Boolean says whether the ad check should run at all; false returns early in the
            // handler.
            handleOnOpenAds(it!!)
        })
        viewModel.events.afterSendAds().observe(viewLifecycleOwner, Observer {
            handleAfterSentAds(it!!)
        })
    }

    private fun onSendClick() {
        KeyboardUtil.hideKeyboard(requireActivity())
        // API 24 and above send without any prompt; older versions need WRITE_EXTERNAL_STORAGE
        // granted first, checked in checkPermissionsAndSend.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val text = layout.editText.text.toString()
            viewModel.onSendClicked(text)
        } else {
            checkPermissionsAndSend()
        }
    }

    private fun checkPermissionsAndSend() {
        val deniedPermissions = PermissionsUtils.checkPermissions(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        Timber.tag("TestTag").d("checkPermissionsAndSend(), deniedPermissions: %s", deniedPermissions)
        // Any denied permission triggers a request, and sending then resumes only from
        // onRequestPermissionsResult.
        if (deniedPermissions.isNotEmpty()) {
            PermissionsUtils.requestPermissions(
                    requireActivity(),
                    deniedPermissions,
                    PERMISSIONS_REQ_CODE
            )
        } else {
            // Permissions granted
            val text = layout.editText.text.toString()
            viewModel.onSendClickedPreNougat(text)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes get only the superclass handling.
        if (requestCode == PERMISSIONS_REQ_CODE) {
            checkPermissionsRequest(permissions, grantResults)
        }
    }

    private fun checkPermissionsRequest(permissions: Array<String>, grantResults: IntArray) {
        PermissionsUtils.checkRequest(permissions, grantResults, object : PermissionsUtils.CheckRequestListener {
            override fun permissionsGranted() {
                // Re-enters the check instead of sending directly, so the send happens once the
                // permission reads as granted.
                checkPermissionsAndSend()
            }

            override fun permissionsNotGranted(permissions: List<String>) {
                Toast.makeText(requireContext(), R.string.toast_permissions_denied, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun sharePostcard(shareIntent: Intent) {
        Timber.tag("TestTag").d("sharePostcard: %s", shareIntent)
        val packageManager = requireContext().packageManager
        // If no installed app can handle the intent, the chooser is not started and nothing is
        // shown to the user.
        if (shareIntent.resolveActivity(packageManager) != null) {
            startActivity(
                    Intent.createChooser(
                            shareIntent,
                            getString(R.string.where_to_send)
                    )
            )
        }
    }

    private fun handleOnOpenAds(needCheck: Boolean) {
        Timber.tag("AdsTag").d("handleOnOpenAds: $needCheck")
        if (!needCheck) {
            return
        }
        // The dialog covers the 400 ms delay before the ad manager decides on the before-send
        // interstitial; it is hidden from the manager's callback and again right after the call
        // returns.
        progressDialog.showDialog()
        // myLooper is non-null here because this runs on the main thread inside a LiveData
        // observer.
        Handler(Looper.myLooper()!!).postDelayed({
            adsDisplayer.decideShowBeforeSendMessageInterstitial {
                progressDialog.hideDialog()
            }
            progressDialog.hideDialog()
        }, 400L)
    }

    private fun handleAfterSentAds(needCheck: Boolean) {
        if (!needCheck) {
            return
        }
        adsDisplayer.decideShowAfterSendMessageInterstitial()
    }

    override  fun onSaveInstanceState(outState: Bundle) {
        // Saved before super so the flag lands in the bundle the system keeps;
        // restoreInstanceState in onCreateView reads it back.
        viewModel.saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Matches permission results in onRequestPermissionsResult to the request made by
         * checkPermissionsAndSend.
         */
        const val PERMISSIONS_REQ_CODE = 4722
    }
}
