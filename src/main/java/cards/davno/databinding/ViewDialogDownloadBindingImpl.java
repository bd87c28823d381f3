/*
 * Connects the download dialog's view tree to its binding class. mapBindings places the root in
 * slot 0 and the ten views with ids in slots 1 to 10. The private constructor then sends each slot
 * to the parent in the parent's parameter order. Marking the binding dirty queues a rebind, and
 * that rebind only clears the flag.
 */
package cards.davno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cards.davno.R;

/**
 * With no variables or observed fields, the only work is finding the root and the views with ids.
 */
public class ViewDialogDownloadBindingImpl extends ViewDialogDownloadBinding {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSavePath, 1);
        sViewsWithIds.put(R.id.tvBitmapPath, 2);
        sViewsWithIds.put(R.id.ivDirIcon, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.groupSave, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tvImagePath, 8);
        sViewsWithIds.put(R.id.tvOpen, 9);
        sViewsWithIds.put(R.id.groupOpen, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewDialogDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 is the root slot plus ten id slots. A new id with slot 11 would need
        // this raised to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewDialogDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, the first
        // argument, btnCancel, takes slot 5, and the third, groupOpen, takes slot 10. Each cast
        // must match the widget type in the layout, or it throws.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Group) bindings[10]
            , (Group) bindings[6]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (Button) bindings[9]
            , (TextView) bindings[1]
            );
        // This layout's root is a ConstraintLayout, unlike the LinearLayout roots of the other
        // dialogs.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the dirty flag and calls requestRebind, which queues executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock so that a concurrent executeBindings cannot
                // interleave with the write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings resets the flag, and true again after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
