/*
 * Concrete binding for the item_center_activity_more layout, with no variables and no observed
 * fields. The constructor maps three slots, root at 0, title at 1 and bottom line at 2, tags the
 * root and schedules a first rebind; mDirtyFlags then holds only bit 0 (0x1) until executeBindings
 * clears it.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ItemCenterActivityMoreBindingImpl extends ItemCenterActivityMoreBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.tv_title,1);
		sViewsWithIds.put(R.id.v_bottom_line,2);
	}


	public ItemCenterActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        // Three slots: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	public ItemCenterActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields, so onFieldChange has nothing to track; slot 0, the root, becomes
		// rlRoot.
		super(bindingComponent, root, 0
        	, (RelativeLayout) bindings[0]
        	, (TextView) bindings[1]
        	, (View) bindings[2]
		);
        // rlRoot is the root, so its tag is cleared before setRootTag stores this binding on it.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x1 is the only flag this binding uses.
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
		boolean variableSet = true;
		return variableSet;
	}

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clears the flag, so hasPendingBindings reports false afterwards.
			mDirtyFlags = 0;
		}
	}
        /**
         * All ones until the constructor's invalidateAll sets it to 0x1.
         */
        public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
     flag mapping end*/
}
