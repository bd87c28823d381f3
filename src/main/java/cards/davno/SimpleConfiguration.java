/*
 * Provides shared defaults for configurations: the store intent opens ShopActivity, and billing is
 * on exactly when a store is.
 */
package cards.davno;

import android.content.Context;
import android.content.Intent;

import cards.davno.ui.shop.ShopActivity;

public abstract class SimpleConfiguration implements IConfiguration {
    @Override
    public Intent getStoreIntent(Context context) {
        return new Intent(context, ShopActivity.class);
    }

    @Override
    public boolean hasBilling() {
        // Config returns true from hasStore, so billing is on for it.
        return hasStore();
    }
}
