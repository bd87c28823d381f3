/*
 * Declares the switches and values the rest of the app reads from the active configuration.
 */
package cards.davno;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface IConfiguration {
    boolean hasStore();
    boolean hasBilling();
    boolean needAppRated();
    List<String> getSkuList();
    String getLanguage();
    Intent getStoreIntent(Context context);
}
