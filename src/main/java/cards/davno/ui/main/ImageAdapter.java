/*
 * Supplies postcard tiles to an AdapterView such as a grid, reading straight from the list the
 * caller passed in. getView recycles rows through a Holder kept in the view tag: new rows are
 * inflated, sized and padded once, and each call then rebinds title, preview image, animated badge
 * and sticker for its position. Because the list is shared rather than copied, callers change it
 * and then call updateImages to redraw.
 */
package cards.davno.ui.main;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cards.davno.R;
import cards.davno.model.Postcard;
import cards.davno.model.Stickers;
import cards.davno.ui.VisualAttr;

import com.bumptech.glide.Glide;

import java.util.List;

import timber.log.Timber;

public class ImageAdapter extends BaseAdapter {
    private Context context;
    private List<Postcard> postcardList;
    /**
     * Static, so it is shared by all instances and replaced each time one is constructed.
     */
    private static LayoutInflater inflater = null;
    private int imgSize;
    private Stickers stickers;

    public ImageAdapter(Context context, List<Postcard> postcardList) {
        this.context = context;
        this.postcardList = postcardList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same two-column rule as the card tiles: width 720 and padding 20 give (720 - 60) / 2 =
        // 330 pixels a side.
        imgSize = (int) ((float) context.getResources().getDisplayMetrics().widthPixels - (VisualAttr.getPadding(context) * 3));
        imgSize /= 2;
        Timber.tag("ImgAdapTag").d("construct postcardList size" + postcardList.size());
        stickers = Stickers.fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString("stickers", ""));
    }

    public void updateImages() {
        Timber.tag("ImgAdapTag").d("update postcardList size" + postcardList.size());
        notifyDataSetChanged();
    }

    public int getCount() {
        return postcardList.size();
    }

    public Object getItem(int position) {
        // Returns the index, not the Postcard; callers look the card up in their own list.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView tv;
        ImageView img;
        RelativeLayout layListImage;
        ImageView ivAnimatedIcon;
        ImageView ivSticker;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_list_image, null);

            // Set only when a row is created; recycled rows keep it.
            convertView.setPadding(0, VisualAttr.getPadding(context), 0, 0);

            holder = new Holder();
            holder.layListImage = convertView.findViewById(R.id.layListImage);
            holder.tv = convertView.findViewById(R.id.textView1);
            holder.img = convertView.findViewById(R.id.imageView1);
            holder.ivAnimatedIcon = convertView.findViewById(R.id.ivAnimatedIcon);
            holder.ivSticker = convertView.findViewById(R.id.ivSticker);

            // Makes each cell a square of imgSize by imgSize.
            holder.layListImage.setLayoutParams(new AbsListView.LayoutParams(imgSize, imgSize));

            String picUrl = stickers.getAnimatedIcon();
            if (picUrl != null) {
                Glide.with(context).asBitmap().load(picUrl).into(holder.ivAnimatedIcon);
            }

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        Postcard postcard = postcardList.get(position);

        holder.tv.setText(postcard.name);

        Glide.with(context).asBitmap().load(postcard.prevURI).into(holder.img);
        // Warms Glide's cache with the full-size image without showing it.
        Glide.with(context).load(postcard.fullURI).preload();

        if (postcard.isAnimated()) {
            holder.ivAnimatedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivAnimatedIcon.setVisibility(View.GONE);
        }

        // Cleared first because rows are recycled; without it a card with no sticker would show
        // the previous row's sticker.
        Glide.with(context).clear(holder.ivSticker);

        String picUrl = postcard.getSticker();
        if (picUrl != null) {
            Glide.with(context).asBitmap().load(picUrl).into(holder.ivSticker);
        }

        return convertView;
    }
}
