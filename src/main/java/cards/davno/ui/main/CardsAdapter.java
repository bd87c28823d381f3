/*
 * Feeds a RecyclerView of postcard tiles, with an optional extra slot for a survey or native ad.
 * When surveys are enabled and at least six cards are loaded, adapter position 6 becomes that slot
 * and every later position maps back by one to its card, so getItemViewType, getItemCount and
 * getCardPosition must agree on that offset. Tile height comes from a half-screen width worked out
 * once in the constructor and applied in each holder. Card taps go through CardHolder to the
 * registered OnItemClickListener with the card's index in the card list.
 */
package cards.davno.ui.main;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cards.davno.R;
import cards.davno.model.Postcard;
import cards.davno.model.Stickers;
import cards.davno.ui.VisualAttr;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeAdView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_POSTCARD = 0;
    public static final int TYPE_SURVEY = 1;

    private Context context;
    private List<Postcard> cardList;
    private List<NativeAd> nativeAdList;

    private int cardViewSize;

    /**
     * Fixed at construction; switching surveys on or off needs a new adapter.
     */
    private boolean enabledSurveys;
    private OnItemClickListener itemClickListener;

    private final LayoutInflater inflater;

    /**
     * Counts cards only; the survey slot is not included.
     */
    public boolean isEmptyCards() {
        return cardList.isEmpty();
    }

    private final Stickers stickers;

    public CardsAdapter(Context context, boolean enabledSurveys) {
        this.context = context;
        cardList = new ArrayList<>();
        nativeAdList = new ArrayList<>();
        this.enabledSurveys = enabledSurveys;
        inflater = LayoutInflater.from(context);
        calculateViewsSizes(context);
        stickers = Stickers.fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString("stickers", ""));
    }

    private void calculateViewsSizes(Context context) {

        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

        int padding = VisualAttr.getPadding(context);

        // Two columns with three gaps (left, middle, right): width 1080 and padding 30 give (1080
        // - 90) / 2 = 495.
        cardViewSize = displayWidth - (padding * 3);
        cardViewSize = cardViewSize / 2;

        Timber.d("calculateViewsSizes(), displayWidth " + displayWidth);
        Timber.d("calculateViewsSizes(), padding = " + VisualAttr.getPadding(context));
        Timber.d("calculateViewsSizes(), cardViewSize = " + cardViewSize);
    }

    public void setPostcards(List<Postcard> postcards) {
        Timber.d("setPostcards(), postcards size = " + postcards.size());
        // Copied into the adapter's own list, so later changes to the caller's list show only
        // after another setPostcards.
        cardList.clear();
        cardList.addAll(postcards);
        initSurveys();
        notifyDataSetChanged();
    }

    private void initSurveys() {
        if (!enabledSurveys) return;
    }

    public void setOnCardClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (enabledSurveys) {
            // The slot sits after the first six cards in adapter order.
            if (position == 6) return TYPE_SURVEY;
        }

        return TYPE_POSTCARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SURVEY) {
            // Inflated with no parent, so each holder constructor sets its layout params itself.
            View view = inflater.inflate(R.layout.adapter_native_ads, null);
            return new AdsHolder(view);
        }

        View view = inflater.inflate(R.layout.adapter_list_image, null);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position and must match what onCreateViewHolder made for
        // it, or the casts below fail.
        final int type = getItemViewType(position);
        if (type == TYPE_POSTCARD) {
            bindCardHolder((CardHolder) holder, position);
        } else {
            bindAdsHolder((AdsHolder) holder, position);
        }
    }

    private void bindCardHolder(CardHolder holder, int position) {

        // With surveys on, position 7 maps to card index 6.
        int pos = getCardPosition(position);

        Postcard postcard = cardList.get(pos);

        // Stores the card-list index, not the adapter position, for the click callback.
        holder.setCard(postcard, pos);

        holder.tv.setText(postcard.name);

        Glide.with(context).asBitmap().load(postcard.prevURI).into(holder.img);
        // Warms Glide's cache with the full-size image without showing it.
        Glide.with(context).load(postcard.fullURI).preload();

        if (postcard.isAnimated()) {
            holder.ivAnimatedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivAnimatedIcon.setVisibility(View.GONE);
        }

        // Holders are recycled, so the old sticker is cleared first; otherwise a card with no
        // sticker would keep the previous card's one.
        Glide.with(context).clear(holder.ivSticker);

        String picUrl = postcard.getSticker();
        if (picUrl != null) {
            Glide.with(context).asBitmap().load(picUrl).into(holder.ivSticker);
        }
    }

    private void bindAdsHolder(CardsAdapter.AdsHolder holder, int position) {
    }

    /**
     * The survey position itself never reaches here, since onBindViewHolder sends it to
     * bindAdsHolder.
     */
    private int getCardPosition(int position) {
        if (!enabledSurveys) return position;

        if (position >= 6) return (position - 1);

        return position;
    }

    @Override
    public int getItemCount() {
        int size = cardList.size();
        // the survey slot at position 6 exists only when there are enough cards before it
        if (enabledSurveys && size >= 6) size++;
        return size;
    }

    public interface OnItemClickListener {
        /**
         * pos is the index in the card list, which differs from the adapter position after the
         * survey slot.
         */
        void onCardClick(Postcard postcard, int pos);

        void onAdClick(NativeAd nativeAd);
    }

    public class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img;
        ImageView ivSticker;
        TextView tv;
        ImageView ivAnimatedIcon;

        Postcard card;

        int cardPosition;

        public CardHolder(View v) {
            super(v);

            v.setOnClickListener(this);

            int padding = VisualAttr.getPadding(context);
            Timber.d("calculateViewsSizes holder, padding = " + padding);
            // Height is cardViewSize plus the top padding so the padding does not shrink the tile:
            // 495 + 30 = 525.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardViewSize + padding));

            int topPadding = padding;
            int rightPadding = 0;
            int botPadding = 0;
            int leftPadding = padding;

            v.setPadding(leftPadding, topPadding, rightPadding, botPadding);

            tv = v.findViewById(R.id.textView1);
            img = v.findViewById(R.id.imageView1);
            ivAnimatedIcon = v.findViewById(R.id.ivAnimatedIcon);
            ivSticker = v.findViewById(R.id.ivSticker);

            // The animated-badge image is loaded once per holder; binding only toggles its
            // visibility.
            String picUrl = stickers.getAnimatedIcon();
            if (picUrl != null) {
                Glide.with(context).asBitmap().load(picUrl).into(ivAnimatedIcon);
            }
        }

        public void setCard(Postcard card, int cardPosition) {
            this.card = card;
            this.cardPosition = cardPosition;
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; taps before one is set are ignored.
            if (itemClickListener != null) {
                itemClickListener.onCardClick(card, cardPosition);
            }
        }
    }

    public class AdsHolder extends RecyclerView.ViewHolder {

        NativeAdView nativeAdView;

        ImageView ivIcon;
        TextView tvTitle;
        TextView tvDescription;

        private NativeAd ad;
        TextView tvOpenAds;

        public void setAd(NativeAd nativeAd) {
            nativeAdView.registerView(nativeAd);
            ad = nativeAd;
        }

        public AdsHolder(View v) {
            super(v);

            int padding = VisualAttr.getPadding(context);
            // Same size and padding as a card tile so the slot lines up with its neighbours.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardViewSize + padding));

            int topPadding = padding;
            int rightPadding = 0;
            int botPadding = 0;
            int leftPadding = padding;

            v.setPadding(leftPadding, topPadding, rightPadding, botPadding);

            ivIcon = v.findViewById(R.id.ivIcon);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvDescription = v.findViewById(R.id.tvDescription);
            tvOpenAds = v.findViewById(R.id.tvOpenAds);

            nativeAdView = v.findViewById(R.id.nativeAdView);
            // Hands the child views to the NativeAdView so registerView in setAd can fill them.
            nativeAdView.setTitleView(tvTitle);
            nativeAdView.setDescriptionView(tvDescription);
            nativeAdView.setCallToActionView(tvOpenAds);
        }
    }
}
