/*
 * Keeps the greeting cards parsed from the "images_config" preference in a shared instance. The
 * list is rebuilt whenever it is empty, so cards saved by a later config download are picked up.
 */
package cards.davno.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cards.davno.model.Postcard;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImageManager {
    private List<Postcard> postcards;
    private static ImageManager instance;

    private ImageManager(Context context) {
        this.postcards = createImageList(context);
    }

    public List<Postcard> getPostcards() {
        return postcards;
    }

    public static ImageManager getInstance(Context context) {
        // Rebuilding on an empty list lets a call made before the first download succeed once the
        // config arrives.
        if (instance == null || instance.postcards.size() == 0) {
            instance = new ImageManager(context);
        }
        return instance;
    }

    private static List<Postcard> createImageList(Context context) {
        List<Postcard> imageList = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String imageListJson = sp.getString("images_config", null);
        // With no stored config the result is an empty list, which makes the next getInstance call
        // try again.
        if (imageListJson == null) return imageList;
        Gson gson = new GsonBuilder().create();
        Type listType = new TypeToken<ArrayList<Postcard>>(){}.getType();
        imageList = gson.fromJson(imageListJson, listType);
        return imageList;
    }
}
