/*
 * Binds a media player screen whose root is a LinearLayout: a frame container, an image, a channel
 * list container, a seek bar, three texts for time and volume, and both a WlSurfaceView and a
 * WlTextureView. inflate builds the tree from R.layout.activity_normal_player_layout and hands it
 * to bind. bind resolves all nine children and returns them together, or throws on the first
 * absent one. Both rendering views are required lookups, so the layout must contain the two.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.ywl5320.wlmedia.surface.WlSurfaceView;
import com.ywl5320.wlmedia.surface.WlTextureView;

public final class ActivityNormalPlayerLayoutBinding implements ViewBinding {
    /**
     * The root type is LinearLayout, and getRoot returns that type, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final LinearLayout lyChannels;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextView tvVolume;

    /**
     * Required by bind just like the texture view; neither rendering view is optional.
     */
    @NonNull
    public final WlSurfaceView wlsurfaceview;

    /**
     * The name matches the ID wltextureveiw as spelled; renaming the field alone would break its
     * callers.
     */
    @NonNull
    public final WlTextureView wltextureveiw;

    /**
     * Private, so every instance comes from bind with all nine references already checked against
     * null.
     */
    private ActivityNormalPlayerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flView, @NonNull ImageView ivPic,
            @NonNull LinearLayout lyChannels, @NonNull SeekBar seekBar, @NonNull TextView tvTime,
            @NonNull TextView tvTotalTime, @NonNull TextView tvVolume,
            @NonNull WlSurfaceView wlsurfaceview, @NonNull WlTextureView wltextureveiw) {
        this.rootView = rootView;
        this.flView = flView;
        this.ivPic = ivPic;
        this.lyChannels = lyChannels;
        this.seekBar = seekBar;
        this.tvTime = tvTime;
        this.tvTotalTime = tvTotalTime;
        this.tvVolume = tvVolume;
        this.wlsurfaceview = wlsurfaceview;
        this.wltextureveiw = wltextureveiw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNormalPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree whose root layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNormalPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent adds the tree here and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_normal_player_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNormalPlayerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its field name first; a missing view breaks out with that name.
        String missingId;
        missingId: {
            missingId = "flView";
            FrameLayout flView = rootView.findViewById(R.id.fl_view);
            if (flView == null) {
                break missingId;
            }

            missingId = "ivPic";
            ImageView ivPic = rootView.findViewById(R.id.iv_pic);
            if (ivPic == null) {
                break missingId;
            }

            missingId = "lyChannels";
            LinearLayout lyChannels = rootView.findViewById(R.id.ly_channels);
            if (lyChannels == null) {
                break missingId;
            }

            missingId = "seekBar";
            // The typed assignment casts the found view, so a non-SeekBar under this ID throws a
            // ClassCastException instead of the missing-view message.
            SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
            if (seekBar == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            missingId = "tvTotalTime";
            TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
            if (tvTotalTime == null) {
                break missingId;
            }

            missingId = "tvVolume";
            TextView tvVolume = rootView.findViewById(R.id.tv_volume);
            if (tvVolume == null) {
                break missingId;
            }

            missingId = "wlsurfaceview";
            // WlSurfaceView and WlTextureView come from an external media library; only their
            // presence and type are checked here.
            WlSurfaceView wlsurfaceview = rootView.findViewById(R.id.wlsurfaceview);
            if (wlsurfaceview == null) {
                break missingId;
            }

            missingId = "wltextureveiw";
            WlTextureView wltextureveiw = rootView.findViewById(R.id.wltextureveiw);
            if (wltextureveiw == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose top element is another type
            // fails here.
            return new ActivityNormalPlayerLayoutBinding((LinearLayout) rootView, flView, ivPic,
                    lyChannels, seekBar, tvTime, tvTotalTime, tvVolume, wlsurfaceview,
                    wltextureveiw);
        }
        // Reached only through a break. For example, a layout lacking the seek bar produces a
        // message ending in seekBar, and the time, volume and rendering views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
