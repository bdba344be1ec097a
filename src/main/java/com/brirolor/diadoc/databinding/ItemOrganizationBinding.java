/*
 * Base binding for an organization row with an untyped item and parent. The second constructor
 * fixes the local field count at 1 and stores the given image view in mItem.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrganizationBinding extends ViewDataBinding {
    public Object mItem;
    public Object mParent;

    public ItemOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ItemOrganizationBinding(Object _bindingComponent, View _root, AppCompatImageView ItemObject) {
        super(_bindingComponent, _root, 1);
        mItem = (Object)ItemObject;
    }
}
