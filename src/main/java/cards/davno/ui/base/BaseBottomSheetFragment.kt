/*
 * Base for bottom-sheet dialogs that applies the app's dialog style on creation, opens the sheet
 * fully expanded each time it is shown, and exposes navigation and error display to subclasses.
 * The BaseFragmentDelegate it creates registers itself on this fragment's lifecycle, so
 * options-menu and toolbar setup need no calls from subclasses.
 */
package cards.davno.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cards.davno.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), ToolbarOwner {

    private val fragmentDelegate = BaseFragmentDelegate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built from it.
        setStyle(
            STYLE_NORMAL,
            R.style.DialogStyle
        )
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)

        // Open the bottom sheet fully expanded once the dialog is shown
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // super.onGetLayoutInflater has already created the dialog, so the show listener can
            // be attached to it here.
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { view ->
                if (view is FrameLayout) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(view)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return layoutInflater
    }

    /**
     * Uses the Navigation KTX lookup on this fragment instead of the delegate's view-based lookup.
     */
    protected fun navController(): NavController = findNavController()

    protected fun showError(throwable: Throwable) {
        fragmentDelegate.showError(throwable)
    }
}
