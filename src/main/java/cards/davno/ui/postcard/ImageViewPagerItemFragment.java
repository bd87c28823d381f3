/*
 * Shows one full-size postcard inside the pager, taking the Postcard from its arguments and
 * marking premium cards with an icon. Loading goes through Glide in two ways. When the full card
 * is already cached, it is loaded from that path. Otherwise it is fetched from fullURI into a
 * custom target that first saves the result to the cache. GIFs are fetched as raw bytes and then
 * played from the saved file, while other images are decoded as a Bitmap, saved, and set on the
 * view directly.
 */
package cards.davno.ui.postcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cards.davno.R;
import cards.davno.model.Postcard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import timber.log.Timber;

public class ImageViewPagerItemFragment extends Fragment {

    private Postcard postcard;

    private Context context;

    /**
     * Passes the postcard as a Parcelable argument, so onCreate can read it back even when the
     * system recreates the fragment.
     */
    public static ImageViewPagerItemFragment newInstance(Postcard postcard) {
        ImageViewPagerItemFragment f = new ImageViewPagerItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("image", postcard);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set through newInstance; without them getArguments() is null.
        postcard = getArguments().getParcelable("image");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.adapter_swipe_image, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView premiumIcon = view.findViewById(R.id.ivPremiumIcon);
        // The icon is made visible only here; non-premium cards keep the layout's visibility.
        if (postcard.isPremium) {
            premiumIcon.setVisibility(View.VISIBLE);
        }
        // Stored before loading because both load methods and their targets use it.
        context = getContext();

        if (postcard.isGif()) {
            loadGif(imageView);
        } else {
            loadBitmap(imageView);
        }
        return view;
    }

    private void loadGif(ImageView imageView) {
        // A non-null cache path is taken to mean the full card is on disk and can be played
        // directly.
        String path = postcard.getCacheFullCardPath(context);
        Timber.d("postcard.cacheImagePath = " + path);
        if (path != null) {
            Glide.with(context)
                    .asGif()
                    .load(path)
                    .into(imageView);
        } else {
            // Raw bytes are requested so GifTarget can write them to the cache unchanged before
            // playback.
            GifTarget target = new GifTarget(context, postcard, imageView);
            imageView.setTag(target); // save the strong ref to the target
            Glide.with(context)
                    .as(byte[].class)
                    .load(postcard.fullURI)
                    .into(target); // loads SimpleTarget<byte[]>
        }
    }

    private void loadBitmap(ImageView imageView) {
        String path = postcard.getCacheFullCardPath(context);
        if (path != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .into(imageView);
        } else {
            BitmapTarget target = new BitmapTarget(context, postcard, imageView);
            imageView.setTag(target); // save the strong ref to the target
            Glide.with(context)
                    .asBitmap()
                    .load(postcard.fullURI)
                    .into(target); // loads SimpleTarget<Bitmap>
        }
    }

    /**
     * Keeps the card and view it was made for; on completion it writes the bytes to the cache and
     * replays them from the cached path.
     */
    private class GifTarget extends SimpleTarget<byte[]> {

        private final Postcard postcard;
        private final ImageView imageView;
        private final Context context;

        GifTarget(Context context, Postcard postcard, ImageView imageView) {
            this.context = context;
            this.postcard = postcard;
            this.imageView = imageView;
        }

        @Override
        public void onResourceReady(byte[] resource, Transition<? super byte[]> transition) {
            // cache loaded gif and show it from cache
            postcard.saveCacheFullCard(context, resource);
            imageView.setTag(null); // remove cyclic ref
            // Playback then takes the same cached-path route that loadGif uses when the card is
            // already cached.
            Glide.with(context)
                    .asGif()
                    .load(postcard.getCacheFullCardPath(context))
                    .into(imageView);
        }
    }

    /**
     * Caches the decoded bitmap through the postcard and shows that same bitmap at once, without a
     * second load.
     */
    private class BitmapTarget extends SimpleTarget<Bitmap> {

        private final Postcard postcard;
        private final ImageView imageView;
        private final Context context;

        BitmapTarget(Context context, Postcard postcard, ImageView imageView) {
            this.context = context;
            this.postcard = postcard;
            this.imageView = imageView;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // apply loaded bitmap
            postcard.saveCacheFullCard(context, resource);
            imageView.setImageBitmap(resource);
        }
    }
}
