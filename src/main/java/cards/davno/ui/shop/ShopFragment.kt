/*
 * Runs the shop screen: it shows one product from ShopViewModel, either a subscription or a
 * one-time purchase, starts the billing flow for it, and switches between purchase and
 * subscription-management buttons by premium status. onCreate injects dependencies and reads the
 * postcard id; onCreateView inflates the binding, tints the app bar, wires the buttons and then
 * observes the view model's streams. The product and premium streams can arrive in either order,
 * so the product and the premium flag are cached in fields and each handler finishes the
 * free-trial label once both are known. The continue and management buttons do nothing until a
 * product has arrived.
 */
package cards.davno.ui.shop

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import cards.davno.R
import cards.davno.controller.PremiumController
import cards.davno.databinding.FragmentShopBinding
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.base.BaseFragment
import cards.davno.utils.NetworkUtil
import com.android.billingclient.api.ProductDetails
import dagger.android.support.AndroidSupportInjection
import org.threeten.bp.Period
import javax.inject.Inject

class ShopFragment : BaseFragment() {

    /**
     * Null when the fragment has no arguments; addPurchase unwraps it with !!, so a shop that can
     * report a bought postcard must be opened with "postcard_id".
     */
    private var processingPostcardId: Int? = null
    /**
     * Holds the latest product from either the subscription or the one-time stream.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Stays null until the premium stream first emits, so that handleSubscriptions can tell
     * whether the trial label can already be decided.
     */
    private var isPremiumActive: Boolean? = null

    @Inject
    lateinit var viewModel: ShopViewModel

    @Inject
    lateinit var premiumController: PremiumController

    @Inject
    lateinit var visualConfig: VisualConfig

    lateinit var layout: FragmentShopBinding

    override fun getToolbar(): Toolbar = layout.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so that the injected fields are set before onCreateView reads
        // them.
        AndroidSupportInjection.inject(this)
        arguments?.let {
            processingPostcardId = it.getInt("postcard_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before the three setup calls below, because all of them touch
        // layout.
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false)
        setupWithVisualConfig(visualConfig)
        setClickListeners()
        subscribeViewModel()
        return layout.root
    }

    private fun setupWithVisualConfig(visualConfig: VisualConfig) {
        layout.appBar.background = ColorDrawable(visualConfig.actionBarColor)
    }

    private fun setClickListeners() {
        layout.btnContinue.setOnClickListener { onContinueButtonClick() }
        layout.btnOneTimePurchase.setOnClickListener { onContinueButtonClick() }
        layout.btnCancel.setOnClickListener { onCancelButtonClick() }
        layout.btnSubsManagement.setOnClickListener { goToSubscriptionManagement() }
    }

    private fun onContinueButtonClick() {
        productDetails?.let {
            viewModel.launchBillingFlow(requireActivity(), it)
        }
    }

    private fun onCancelButtonClick() {
        findNavController().popBackStack()
    }

    private fun goToSubscriptionManagement() {
        productDetails?.let {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
            openPlayStoreAccount(intent)
        }
    }

    private fun openPlayStoreAccount(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "Cant open the browser", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    private fun subscribeViewModel() {
        // Observers are bound to viewLifecycleOwner, so each recreated view registers them again
        // and the old ones stop with the old view.
        viewModel.subscriptions().observe(viewLifecycleOwner) { handleSubscriptions(it) }
        viewModel.oneTimePurchase().observe(viewLifecycleOwner) { handleOneTimePurchase(it) }
        viewModel.premiumActive().observe(viewLifecycleOwner) { handlePremiumActive(it) }
        viewModel.postcardAlreadyBought().observe(viewLifecycleOwner) { addPurchase(it) }
        // The emitted value is ignored; connectivity is checked again at the moment of emission.
        viewModel.internetConnection().observe(viewLifecycleOwner) { checkInternetConnection() }
        viewModel.closeShop().observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.error().observe(viewLifecycleOwner) { handleError(it) }
    }

    /**
     * The progress bar is hidden even for an empty list, and only the first product is shown.
     */
    private fun handleSubscriptions(skuDetails: List<ProductDetails>) {
        layout.progressBar.visibility = View.GONE
        if (skuDetails.isNotEmpty()) {
            layout.subsInfo.visibility = View.VISIBLE
            productDetails = skuDetails[0]
            setupSubscriptionInfo()
            // When premium status arrived first, the trial label is set here; otherwise
            // handlePremiumActive sets it later.
            isPremiumActive?.let { setupSubscriptionTrial(it) }
        }
    }

    private fun addPurchase(result: Boolean) {
        if (result) {
            premiumController.addPurchase(processingPostcardId!!)
        }
    }

    private fun checkInternetConnection() {
        if (!NetworkUtil.isOnline(requireContext())) {
            Toast.makeText(
                requireContext(),
                R.string.check_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun setupSubscriptionInfo() {
        productDetails?.let {
            layout.tvName.text = it.title
            layout.tvDescription.text = it.description
            // Only the first offer is read, and it must exist. The first call below throws if
            // every phase's formatted price contains "Free".
            val priceList = it.subscriptionOfferDetails!![0]
            // price of the first phase that isn't the free trial
            val price = priceList.pricingPhases.pricingPhaseList.first { it.formattedPrice.contains("Free").not() }.formattedPrice
            layout.tvPrice.text = getString(R.string.shop_subs_price_pattern, price)
        }
    }

    private fun handleOneTimePurchase(skuDetails: ProductDetails?) {
        layout.progressBar.visibility = View.GONE
        if (skuDetails != null) {
            layout.subsInfo.visibility = View.VISIBLE
            productDetails = skuDetails
            setupOneTimePurchaseInfo()
        }
    }

    private fun setupOneTimePurchaseInfo() {
        productDetails?.let {
            layout.tvName.text = it.title
            layout.tvDescription.text = it.description
            // Uses the one-time offer's price and reveals the dedicated one-time button next to
            // continue.
            layout.tvPrice.text = getString(R.string.shop_subs_one_time_price_pattern, productDetails?.oneTimePurchaseOfferDetails?.formattedPrice)
            layout.btnOneTimePurchase.visibility = View.VISIBLE
        }
    }

    private fun handleError(throwable: Throwable) {
        layout.progressBar.visibility = View.GONE
        showError(throwable)
    }

    /**
     * Caches the flag for handleSubscriptions and updates the trial label only when a product is
     * already present.
     */
    private fun handlePremiumActive(isPremiumActive: Boolean) {
        this.isPremiumActive = isPremiumActive
        if (productDetails != null) {
            setupSubscriptionTrial(isPremiumActive)
        }
        // An active premium hides the purchase buttons and offers subscription management instead.
        if (isPremiumActive) {
            layout.subsButtons.visibility = View.GONE
            layout.btnSubsManagement.visibility = View.VISIBLE
        } else {
            layout.btnSubsManagement.visibility = View.GONE
            layout.subsButtons.visibility = View.VISIBLE
        }
    }

    /**
     * The label shows only for a non-empty day count on a non-premium user; the same count fills
     * both placeholders of the pattern.
     */
    private fun setupSubscriptionTrial(isPremiumActive: Boolean) {
        val days = extractTrialDays()
        if (days.isNotEmpty() && isPremiumActive.not())  {
            layout.tvFreeTrial.visibility = View.VISIBLE
            layout.tvFreeTrial.text = getString(R.string.shop_subs_free_trial_pattern, days, days)
        } else {
            layout.tvFreeTrial.visibility = View.GONE
        }
    }

    /**
     * Returns "" for non-subscription products or a paid first phase. For a free first phase with
     * billingPeriod "P7D", Period.parse gives 7 days and the result is "7"; only the days field is
     * read, so "P1M" yields "0".
     */
    private fun extractTrialDays(): String {
        if ("subs" == productDetails!!.productType) {
            val pricingPlan = productDetails!!.subscriptionOfferDetails?.get(0)!!
            val firstPricingPhase = pricingPlan.pricingPhases.pricingPhaseList[0]
            if (firstPricingPhase.priceAmountMicros == 0L) {
                return Period.parse(firstPricingPhase.billingPeriod).days.toString()
            }
        }
        return ""
    }

    /**
     * The toolbar's home arrow leaves the shop the same way as the cancel button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun homeAsUpEnabled(): Boolean = true
}
