/*
 * Holds one animated icon string that Gson parses from JSON. fromJson never returns null: when
 * Gson yields null, as for null or empty input, it falls back to an empty instance whose icon is
 * null.
 */
package cards.davno.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

public class Stickers {

    @SerializedName("animatedIcon")
    private String animatedIcon;


    private Stickers() {
    }


    public String getAnimatedIcon() {
        return animatedIcon;
    }

    public static Stickers fromJson(String json) {
        Timber.d("Stickers fromJson: " + json);
        Stickers stickers = new Gson().fromJson(json, Stickers.class);
        if (stickers == null) {
            stickers = new Stickers();
        }
        return stickers;
    }
}
