/*
 * Binds the image and name text views of the switch_item_part_device layout, whose root this class
 * treats as a RelativeLayout rather than a ConstraintLayout. Construction goes from inflate to
 * bind, and bind checks both ids in turn before creating the binding.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class SwitchItemPartDeviceBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot returns that type and bind casts to it.
     */
    private final RelativeLayout rootView;

    public final ImageView imgDevicePlug;

    public final TextView txtDevicePlugName;

    private SwitchItemPartDeviceBinding(RelativeLayout rootView, ImageView imgDevicePlug,
            TextView txtDevicePlugName) {
        this.rootView = rootView;
        this.imgDevicePlug = imgDevicePlug;
        this.txtDevicePlugName = txtDevicePlugName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SwitchItemPartDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach. When attachToParent is true the root is added to
     * parent afterwards, and a null parent then throws.
     */
    public static SwitchItemPartDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_item_part_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchItemPartDeviceBinding bind(View rootView) {
        // Each lookup records its field name, which is reported if the view is missing.
        String missingId;
        // A lookup that returns null breaks out with missingId already naming that field. For
        // example, when img_device_plug is absent the message names imgDevicePlug, and
        // txtDevicePlugName is never looked up.
        missingId: {
            missingId = "imgDevicePlug";
            ImageView imgDevicePlug = rootView.findViewById(R.id.img_device_plug);
            if (imgDevicePlug == null) {
                break missingId;
            }

            missingId = "txtDevicePlugName";
            TextView txtDevicePlugName = rootView.findViewById(R.id.txt_device_plug_name);
            if (txtDevicePlugName == null) {
                break missingId;
            }

            return new SwitchItemPartDeviceBinding((RelativeLayout) rootView, imgDevicePlug, txtDevicePlugName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
