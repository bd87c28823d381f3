/*
 * Shows one postcard at a time in a circular, swipeable pager over the postcard list from
 * ImageManager, with the card's name as a header, and sends the send button either to
 * MessageEnterActivity or to the store. The field position holds the shared state. It comes from
 * saved state or the IMAGE_ID extra, PageChangeListener moves it on each valid page selection, and
 * sendButtonClicked reads it. onResume drives what happens after that: it replays sending after a
 * premium purchase, shows an after-send interstitial when MessageEnterActivity.sendMessage is set,
 * and finishes once that ad has been shown.
 */
package cards.davno.ui.postcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cards.davno.Config;
import cards.davno.InAppBilling;
import cards.davno.R;
import cards.davno.configs.AppodealManager;
import cards.davno.configs.ImageManager;
import cards.davno.model.Postcard;
import cards.davno.ui.VisualAttr;
import cards.davno.util.Analytics;

import com.tobishiba.circularviewpager.library.CircularViewPagerHandler;

import java.util.List;

import timber.log.Timber;

/**
 * Declares no abstract members; SingleImageActivity is the concrete subclass.
 */
public abstract class AbsSingleImageActivity extends AppCompatActivity {

    /**
     * Intent extra key, also read by MessageEnterActivity; the value it carries is the postcard's
     * index in the ImageManager list, not its id.
     */
    public static String IMAGE_ID = "id";

    /**
     * Index into the postcard list of the card in view; the pager page index is this plus one.
     */
    private int position;

    private TextView header, tvSendViaPost;

    /**
     * shownAfterSendAds turns true once the after-send banner is resolved, so the next onResume
     * finishes the activity; openMessageActivityAfterShop marks a store trip for a premium card
     * and survives recreation through the saved bundle.
     */
    private boolean shownAfterSendAds, openMessageActivityAfterShop;

    private ImageManager imageManager;
    private Analytics analytics;

    private List<Postcard> postcards;

    private ViewPager imageViewPager;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();

        Intent intent = getIntent();
        imageManager = ImageManager.getInstance(this);
        // Saved position wins over the extra, so a card reached by swiping stays selected after
        // recreation; getExtras() is read only on a first launch.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            openMessageActivityAfterShop = savedInstanceState.getBoolean("openMessageActivityAfterShop");
        } else {
            position = intent.getExtras().getInt(IMAGE_ID);
        }

        imageViewPager = (ViewPager) findViewById(R.id.imageViewPager);

        header = (TextView) findViewById(R.id.header);

        // Requires position to be inside the list, otherwise get throws.
        Postcard postcard = imageManager.getPostcards().get(position);
        header.setText(postcard.name);

        analytics = Analytics.with(this);

        analytics.openScreenWithPostLink(postcard.id);

        postcards = ImageManager.getInstance(this).getPostcards();

        // Make view pager with corresponding data
        SwipeImageAdapter adapter = new SwipeImageAdapter(this, getSupportFragmentManager(), postcards);

        // Calculating view pager item width/height and applying it to view pager width/height (params)
        int imageViewSize = adapter.getImageSize();
        // The pager is sized as a square of the adapter's image size, with the VisualAttr padding
        // as left and right margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageViewSize, imageViewSize);
        int padding = VisualAttr.getPadding(this);
        params.setMargins(padding, 0, padding, 0);
        imageViewPager.setLayoutParams(params);

        // Update view pager
        imageViewPager.setAdapter(adapter);

        // The listener is attached before setCurrentItem so the initial selection also updates
        // position and the header.
        imageViewPager.addOnPageChangeListener(new PageChangeListener(imageViewPager));

        // Pages are shifted by one from list indices: postcard 3 sits on page 4, and
        // onPageSelected subtracts one to map back.
        imageViewPager.setCurrentItem(position + 1);

        AppodealManager appodealManager = AppodealManager.getInstance(this);
        // The banner is skipped when no AppodealManager instance is available.
        if (appodealManager != null) appodealManager.resolveCardBottomBanner(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Timber.d("onSaveInstanceState");
        outState.putInt("position", position);
        outState.putBoolean("openMessageActivityAfterShop", openMessageActivityAfterShop);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a premium purchase in the store, the send click is replayed on return; the return
        // skips the interstitial checks for this resume.
        if (needOpenMessageActivityAfterShop()) {
            sendButtonClicked(findViewById(R.id.btnSend));
            return;
        }

        Timber.tag("FinishTag").d("onResume(), shownAfterSendAds = " + shownAfterSendAds);
        // A resume after the after-send ad closes the screen.
        if (shownAfterSendAds) {
            finish();
            return;
        }
        // checking if user send message in previous MessageEnterActivity instance
        if (MessageEnterActivity.sendMessage) {
            showInterstitial();
        } else {
            // else just resume banner

            AppodealManager appodealManager = AppodealManager.getInstance(this);
            if (appodealManager != null) appodealManager.resumeCardBottomBanner(this);
        }
    }

    /**
     * Reads and clears the store flag in one call, so the send is replayed at most once per store
     * trip; e.g. flag true with premium inactive returns false and leaves the flag false.
     */
    private boolean needOpenMessageActivityAfterShop() {
        boolean res = Config.get().hasBilling() && InAppBilling.getInstance().isPremiumActive() && openMessageActivityAfterShop;
        openMessageActivityAfterShop = false;
        return res;
    }

    /**
     * Finishes unless an after-send ad is both needed and resolved; in that case finishing waits
     * for the next onResume through shownAfterSendAds.
     */
    private void showInterstitial() {
        AppodealManager appodealManager = AppodealManager.getInstance(this);

        Timber.tag("FinishTag").d("showInterstitial(), appodealManager = " + appodealManager);
        if (appodealManager == null) {
            finish();
            return;
        }
        Timber.tag("FinishTag").d("showInterstitial(), appodealManager.needAfterSendAds() = " + appodealManager.needAfterSendAds());

        if (appodealManager.needAfterSendAds() && appodealManager.resolveAfterSendBanner(this)) {
            shownAfterSendAds = true;
        } else {
            finish();
        }
    }

    ///////////////   send message, back buttons

    public void sendButtonClicked(View view) {

        // Uses the current pager position; nothing happens until the full card is cached, because
        // MessageEnterActivity shares the cached file.
        Postcard postcard = imageManager.getPostcards().get(position);
        if (!postcard.isCached()) return;

        if (isSendingAllowed(postcard)) {
            startActivity(new Intent(this, MessageEnterActivity.class)
                    .putExtra(IMAGE_ID, position));
        } else {
            // Locked premium card: remember to reopen sending on return, log the attempt and open
            // the store.
            Intent i = (Config.get().getStoreIntent(this));
            openMessageActivityAfterShop = true;
            analytics.trySendPremiumPostcard(postcard.id);
            startActivity(i);
        }
    }

    /**
     * Allowed when billing is off, the card is free, or premium is active; e.g. billing on, a
     * premium card and no active premium give false.
     */
    private boolean isSendingAllowed(Postcard postcard) {
        return !Config.get().hasBilling() || !postcard.isPremium || InAppBilling.getInstance().isPremiumActive();
    }

    public void cancelButtonClicked(View view) {
        Timber.tag("FinishTag").d("cancelButtonClicked()");
        finish();
    }

    /**
     * Maps circular pager callbacks to list indices and reports user swipes to analytics.
     */
    class PageChangeListener extends CircularViewPagerHandler {

        PageChangeListener(ViewPager viewPager) {
            super(viewPager);
        }

        /**
         * Stays -1 until the first scroll state change, so selections made before any scroll, such
         * as the initial setCurrentItem, are not logged as swipes.
         */
        private int lastScrollState = -1;

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Timber.tag("PageTag").d("position = " + position);
            position--;
            // Pages whose shifted index falls outside the list are ignored and change neither
            // position nor header.
            if (position < postcards.size() && position >= 0) {
                AbsSingleImageActivity.this.setPosition(position);

                Postcard postcard = postcards.get(position);
                header.setText(postcard.name);
                if (lastScrollState != -1) {
                    Timber.tag("PageTag").d("postcard swipe, id = " + postcard.id);
                    analytics.postcardSwipe(postcard.id);
                }

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            this.lastScrollState = state;
        }
    }
}
