/*
 * Holds one card's data, filled by Gson from JSON keys such as prevURI and imgURI, and passes it
 * between Android components through a Parcel. It also keeps the full card image in a cards_cache
 * folder under the app's files directory. Each cache method names its file from the last
 * slash-delimited part of fullURI, so cards sharing that part share one file. The cached flag is
 * set by a successful save or by a lookup that finds the file, and it travels with the parcel.
 */
package cards.davno.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class Image implements Parcelable {

    public Image (){
    }

    private int preview;
    private int fullImage;

    /**
     * Set to true by a successful save or by a lookup that finds the cache file; no method here
     * sets it back to false.
     */
    public boolean cached;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("prevURI")
    public String prevURI;

    /**
     * The JSON key imgURI fills this field. Its last slash part names the cache file, and the text
     * after its last dot gives the extension.
     */
    @SerializedName("imgURI")
    public String fullURI;

    @SerializedName("IsPremium")
    public boolean isPremium;

    @SerializedName("Sticker")
    public String sticker;

    @SerializedName("IsAnimated")
    public String animated;

    /**
     * Read order must mirror writeToParcel.
     */
    protected Image(Parcel in) {
        preview = in.readInt();
        fullImage = in.readInt();
        id = in.readString();
        name = in.readString();
        prevURI = in.readString();
        fullURI = in.readString();
        cached = in.readInt() == 1;
        isPremium = in.readInt() == 1;
        sticker = in.readString();
        animated = in.readString();
    }

    /**
     * Equality and hash both use id alone, so two images with the same id match in sets and maps
     * whatever their other fields hold; id must be non-null.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Image extData = (Image) obj;
        return id.equals(extData.id);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them, with booleans as 1
     * or 0. A new field must go in at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(preview);
        dest.writeInt(fullImage);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(prevURI);
        dest.writeString(fullURI);
        dest.writeInt(cached ? 1 : 0);
        dest.writeInt(isPremium ? 1 : 0);
        dest.writeString(sticker);
        dest.writeString(animated);
    }
    /**
     * Returns the cards_cache folder inside the app's files directory, creating it on first use.
     */
    private static File getCardsCacheDir(Context context) {
        File result = new File(context.getFilesDir(), "cards_cache");
        if (!result.exists()) {
            result.mkdirs();
        }
        return result;
    }

    public Bitmap getCacheFullCard(Context context) {
        // For fullURI x/a1.jpg this gives /a1.jpg, slash included, and File resolves it under the
        // folder as cards_cache/a1.jpg.
        String imgCache = fullURI.substring(fullURI.lastIndexOf("/"));
        File cacheFile = new File(getCardsCacheDir(context), imgCache);
        Bitmap bmpCache;
        // A missing file yields null and leaves cached unchanged.
        if(!cacheFile.exists()) {
            bmpCache = null;
        }
        else {
            cached = true;
            bmpCache = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        }

        return bmpCache;
    }

    public String getCacheFullCardPath(Context context){
        String imgCache = fullURI.substring(fullURI.lastIndexOf("/"));
        File cacheFile = new File(getCardsCacheDir(context), imgCache);
        String bmpCache;
        // Same lookup as getCacheFullCard, but it returns the absolute path instead of decoding
        // the file.
        if(!cacheFile.exists()) {
            bmpCache = null;
        }
        else {
            cached = true;
            bmpCache = cacheFile.getAbsolutePath();
        }

        return bmpCache;
    }

    public void saveCacheFullCard(Context context, Bitmap bmp) {
        String imgCache = fullURI.substring(fullURI.lastIndexOf("/"));
        File cacheFile = new File(getCardsCacheDir(context), imgCache);
        try (FileOutputStream out = new FileOutputStream(cacheFile)) {
            // Re-encodes as JPEG at quality 100, whatever extension fullURI has.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Set only after the stream closes without error; failures are printed, and a partly
            // written file is removed so it is not read later as the card.
            cached = true;
        } catch (Exception e) {
            e.printStackTrace();
            cacheFile.delete();
        }
    }

    /**
     * Stores the bytes as given, so the file keeps its original format, for example a GIF.
     */
    public void saveCacheFullCard(Context context, byte[] data) {
        String imgCache = fullURI.substring(fullURI.lastIndexOf("/"));
        File cacheFile = new File(getCardsCacheDir(context), imgCache);
        try (FileOutputStream fileOutput = new FileOutputStream(cacheFile)) {
            BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutput);
            bufferedOutput.write(data);
            bufferedOutput.flush();
            bufferedOutput.close();
            cached = true;
        } catch (Exception e) {
            e.printStackTrace();
            cacheFile.delete();
        }
    }

    public boolean isCached() {
        return cached;
    }

    public String getImageExtension(){
        // x/a1.GIF gives GIF. With no dot, lastIndexOf returns -1, so the start is 0 and the whole
        // URI comes back.
        int extStartIndex = fullURI.lastIndexOf(".") + 1;
        return fullURI.substring(extStartIndex);
    }

    public boolean isGif(){
        return getImageExtension().equalsIgnoreCase("gif");
    }

    public boolean isAnimated() {
        // Only null or exactly "0" means not animated; "1", "" or any other text counts as
        // animated.
        return animated != null && !animated.equals("0");
    }

    public String getSticker() {
        // Turns an empty sticker into null, so callers need only check for null.
        return sticker != null && !sticker.isEmpty() ? sticker : null;
    }
}
