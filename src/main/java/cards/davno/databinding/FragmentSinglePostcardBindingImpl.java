/*
 * Binds a layout whose root ConstraintLayout holds two Guidelines, six TextViews, a FlexboxLayout,
 * a ViewPager2 and a BannerView, found in one mapBindings pass over 12 slots. The private
 * constructor casts each slot and passes the views in FragmentSinglePostcardBinding's parameter
 * order. Pending state is one dirty flag under the instance lock.
 */
package cards.davno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cards.davno.R;

import com.appodeal.ads.BannerView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * With no variables or observed fields, the only work is finding the root and the views with ids.
 */
public class FragmentSinglePostcardBindingImpl extends FragmentSinglePostcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLeftField, 1);
        sViewsWithIds.put(R.id.imageRightField, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tagBox, 4);
        sViewsWithIds.put(R.id.imageViewPager, 5);
        sViewsWithIds.put(R.id.tvBack, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
        sViewsWithIds.put(R.id.tvDownload, 8);
        sViewsWithIds.put(R.id.tvFacebookShare, 9);
        sViewsWithIds.put(R.id.tvMessengerShare, 10);
        sViewsWithIds.put(R.id.singleCardBannerView, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSinglePostcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the highest slot, 11 for the banner, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSinglePostcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slots: header is slot 3 but
        // comes first, and tvShare, slot 7, comes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (ViewPager2) bindings[5]
            , (BannerView) bindings[11]
            , (FlexboxLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag used to find the root before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the initial all-ones value to 1; any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value dropped, since this binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view needs updating; clearing the flag is the whole effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
