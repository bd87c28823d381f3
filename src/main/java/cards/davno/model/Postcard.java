/*
 * Models a postcard that Gson fills from JSON and that is passed between Android components as a
 * Parcelable. It also keeps a local copy of the full image in a "cards_cache" folder under the
 * app's files directory, named after the last path segment of fullURI. Every cache method finds
 * the file the same way, and each one that finds or writes the file sets cached to true, which is
 * also carried through the parcel. Equality and hashing use only id.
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

public class Postcard implements Parcelable {

    @SerializedName("IsPremium")
    public boolean isPremium;

    @SerializedName("IsAnimated")
    public String animated;
    @SerializedName("Sticker")
    public String sticker;

    private int preview;
    private int fullImage;

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("prevURI")
    public String prevURI;
    @SerializedName("imgURI")
    public String fullURI;

    /**
     * Starts false and only ever becomes true here, when a cache lookup finds the file or a save
     * succeeds; nothing in this class resets it.
     */
    public boolean cached = false;


    public Postcard() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans as 1/0 ints;
     * reordering one side without the other shifts every later field.
     */
    protected Postcard(Parcel in) {
        preview = in.readInt();
        fullImage = in.readInt();
        id = in.readInt();
        name = in.readString();
        prevURI = in.readString();
        fullURI = in.readString();
        cached = (in.readInt() == 1);
        isPremium = (in.readInt() == 1);
        animated = in.readString();
        sticker = in.readString();
    }

    public static final Creator<Postcard> CREATOR = new Creator<Postcard>() {
        @Override
        public Postcard createFromParcel(Parcel in) {
            return new Postcard(in);
        }

        @Override
        public Postcard[] newArray(int size) {
            return new Postcard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Consistent with equals: both use only id, so cards with the same id collapse into one entry
     * in a HashSet or HashMap even if their other fields differ.
     */
    @Override
    public int hashCode() {

        return id;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj)
            return true;

        if (obj == null)
            return false;

        if (getClass() != obj.getClass())
            return false;

        Postcard other = (Postcard) obj;

        return id == other.id;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(preview);
        parcel.writeInt(fullImage);

        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(prevURI);
        parcel.writeString(fullURI);

        parcel.writeInt(cached ? 1 : 0);
        parcel.writeInt(isPremium ? 1 : 0);
        parcel.writeString(animated);
        parcel.writeString(sticker);
    }


    /**
     * Creates the folder on first use and ignores the result of mkdirs; a failure shows up later
     * as a missing file or a failed write.
     */
    private static File getCardsCacheDir(Context context) {

        File cacheDir = new File(context.getFilesDir(), "cards_cache");

        if(!cacheDir.exists()) {

            cacheDir.mkdirs();
        }

        return cacheDir;
    }


    /**
     * fullURI must be non-null and contain a slash; the name keeps the leading slash, e.g.
     * "img/cards/a.jpg" gives "/a.jpg", which new File still resolves inside the cache folder.
     * Returns null on a miss, and decodeFile also returns null for a file it cannot decode.
     */
    public Bitmap getCacheFullCard(Context context) {

        int pos = fullURI.lastIndexOf("/");
        String fileName = fullURI.substring(pos);

        File cachedFullCard = new File(getCardsCacheDir(context), fileName);

        if(!cachedFullCard.exists()) {

            return null;
        }

        cached = true;

        return BitmapFactory.decodeFile(cachedFullCard.getAbsolutePath());
    }


    public String getCacheFullCardPath(Context context) {

        File file = getCacheFullCardFile(context);
        if(file == null) {
            return null;
        }

        return file.getAbsolutePath();
    }


    /**
     * Same lookup as getCacheFullCard but without decoding, so a caller can hand the path on; a
     * hit still sets cached.
     */
    public File getCacheFullCardFile(Context context) {

        int pos = fullURI.lastIndexOf("/");
        String fileName = fullURI.substring(pos);

        File cachedFullCard = new File(getCardsCacheDir(context), fileName);

        if(!cachedFullCard.exists()) {

            return null;
        }

        cached = true;

        return cachedFullCard;
    }


    /**
     * Re-encodes as JPEG at quality 100 under the URI's name, whatever the extension says. Any
     * exception is only logged, a partly written file is removed, and cached keeps its previous
     * value.
     */
    public void saveCacheFullCard(Context context, Bitmap bm) {

        int pos = fullURI.lastIndexOf("/");
        String fileName = fullURI.substring(pos);

        File cachedFullCard = new File(getCardsCacheDir(context), fileName);

        try (FileOutputStream fos = new FileOutputStream(cachedFullCard)) {

            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.flush();
            fos.close();

            cached = true;

        } catch (Exception e) {

            e.printStackTrace();
            cachedFullCard.delete();
        }
    }


    /**
     * Writes the bytes exactly as given, so the stored file keeps its source format, unlike the
     * Bitmap overload, which re-encodes to JPEG. On any exception the partly written file is
     * deleted and cached is left unchanged.
     */
    public void saveCacheFullCard(Context context, byte[] bArray) {

        int pos = fullURI.lastIndexOf("/");
        String fileName = fullURI.substring(pos);

        File cachedFullCard = new File(getCardsCacheDir(context), fileName);

        BufferedOutputStream bos;

        try (FileOutputStream fos = new FileOutputStream(cachedFullCard)) {

            bos = new BufferedOutputStream(fos);
            bos.write(bArray);
            bos.flush();

            fos.flush();
            fos.close();

            cached = true;

        } catch (Exception e) {

            e.printStackTrace();
            cachedFullCard.delete();
        }
    }


    public boolean isCached() {

        return cached;
    }


    /**
     * Takes the text after the last dot, e.g. "a.GIF" gives "GIF"; with no dot, lastIndexOf is -1,
     * so the whole URI is returned.
     */
    public String getImageExtension() {

        return fullURI.substring(fullURI.lastIndexOf(".") + 1);
    }


    public boolean isGif() {

        return getImageExtension().equalsIgnoreCase("gif");
    }


    /**
     * Only null and "0" count as not animated; any other string, including an empty one, counts as
     * animated.
     */
    public boolean isAnimated() {

        return animated != null && !animated.equals("0");
    }


    /**
     * Turns an empty string into null, so callers need to check only for null.
     */
    public String getSticker() {

        if (sticker == null || sticker.isEmpty()) {
            return null;
        }

        return sticker;
    }
}
