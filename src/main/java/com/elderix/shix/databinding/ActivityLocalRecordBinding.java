/*
 * Holds typed references to a screen with a title bar, two text tabs, two divider views and a
 * ViewPager, laid out in R.layout.activity_local_record. inflate creates the tree and passes it to
 * bind, and bind can also be given a tree created elsewhere. bind checks the six children in field
 * order. It returns an instance only when all six are present and otherwise throws, naming the
 * first absent one.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivityLocalRecordBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar tbLocalRecord;

    @NonNull
    public final TextView txtLocalRecordPhoto;

    @NonNull
    public final TextView txtLocalRecordVideo;

    /**
     * Typed as plain View, so any view class under this ID is accepted.
     */
    @NonNull
    public final View viewLocalRecordBottomLine;

    @NonNull
    public final View viewLocalRecordTitleLine;

    @NonNull
    public final ViewPager vpLocalRecord;

    /**
     * Private, so every instance passes through the null checks in bind.
     */
    private ActivityLocalRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBar tbLocalRecord, @NonNull TextView txtLocalRecordPhoto,
            @NonNull TextView txtLocalRecordVideo, @NonNull View viewLocalRecordBottomLine,
            @NonNull View viewLocalRecordTitleLine, @NonNull ViewPager vpLocalRecord) {
        this.rootView = rootView;
        this.tbLocalRecord = tbLocalRecord;
        this.txtLocalRecordPhoto = txtLocalRecordPhoto;
        this.txtLocalRecordVideo = txtLocalRecordVideo;
        this.viewLocalRecordBottomLine = viewLocalRecordBottomLine;
        this.viewLocalRecordTitleLine = viewLocalRecordTitleLine;
        this.vpLocalRecord = vpLocalRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent, so the root's layout parameters are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent adds the tree afterwards and so needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_local_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its field name first; a missing view breaks out with that name.
        String missingId;
        missingId: {
            missingId = "tbLocalRecord";
            // TitleBar comes from an external UI library; the assignment casts the found view, so
            // a different class under this ID throws a ClassCastException.
            TitleBar tbLocalRecord = rootView.findViewById(R.id.tb_local_record);
            if (tbLocalRecord == null) {
                break missingId;
            }

            missingId = "txtLocalRecordPhoto";
            TextView txtLocalRecordPhoto = rootView.findViewById(R.id.txt_local_record_photo);
            if (txtLocalRecordPhoto == null) {
                break missingId;
            }

            missingId = "txtLocalRecordVideo";
            TextView txtLocalRecordVideo = rootView.findViewById(R.id.txt_local_record_video);
            if (txtLocalRecordVideo == null) {
                break missingId;
            }

            missingId = "viewLocalRecordBottomLine";
            // Typed as View, so unlike the other lookups this one can only fail on absence, never
            // on the cast.
            View viewLocalRecordBottomLine = rootView.findViewById(R.id.view_local_record_bottom_line);
            if (viewLocalRecordBottomLine == null) {
                break missingId;
            }

            missingId = "viewLocalRecordTitleLine";
            View viewLocalRecordTitleLine = rootView.findViewById(R.id.view_local_record_title_line);
            if (viewLocalRecordTitleLine == null) {
                break missingId;
            }

            missingId = "vpLocalRecord";
            ViewPager vpLocalRecord = rootView.findViewById(R.id.vp_local_record);
            if (vpLocalRecord == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which the layout's top element must be.
            return new ActivityLocalRecordBinding((ConstraintLayout) rootView, tbLocalRecord,
                    txtLocalRecordPhoto, txtLocalRecordVideo, viewLocalRecordBottomLine,
                    viewLocalRecordTitleLine, vpLocalRecord);
        }
        // Reached only via break. For example, a layout without the ViewPager yields a message
        // ending in vpLocalRecord after the other five lookups have succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
