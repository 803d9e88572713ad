/*
 * Collects typed references for a video playback screen: a GLSurfaceView, four direction arrows,
 * battery and recording indicators, status texts, a loading indicator and two nested bindings for
 * the landscape and portrait menus. inflate builds the tree from
 * R.layout.activity_listening_play_bell2 and forwards it to bind, which can also be called on a
 * tree built elsewhere. bind walks the children in a fixed order and turns each menu container
 * into its own binding object as soon as it is found. It stops at the first view that is absent.
 * The resulting instance holds nothing but these final references.
 */
package com.elderix.shix.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.elderix.shix.widget.PowerBatteryView;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityListeningPlayBell2Binding implements ViewBinding {
    /**
     * Top of the bound tree, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding built from the view under cl_play_menu_root_land rather than that view
     * itself, so callers reach the landscape menu through the nested binding's type.
     */
    @NonNull
    public final PlayMenuButtonLandNewBinding clPlayMenuRootLand;

    /**
     * Same arrangement for the portrait menu, built from the view under cl_play_menu_root_port.
     */
    @NonNull
    public final PlayMenuButtonPortNewBinding clPlayMenuRootPort;

    @NonNull
    public final GLSurfaceView glsPlayView;

    @NonNull
    public final ImageView imgMoveDown;

    @NonNull
    public final ImageView imgMoveLeft;

    @NonNull
    public final ImageView imgMoveRight;

    @NonNull
    public final ImageView imgMoveUp;

    @NonNull
    public final ImageView imgPlayBatteryCharge;

    @NonNull
    public final ImageView imgPlayTakeVideoDotRed;

    /**
     * Declared as a TextView although its name starts with img, so code using it must treat it as
     * text, not as an image.
     */
    @NonNull
    public final TextView imgPlayTakeVideoTime;

    @NonNull
    public final ImageView imgScreenSwitchingPort;

    @NonNull
    public final LinearLayout llPlayTakeVideoRoot;

    @NonNull
    public final PowerBatteryView pbvPlayBattery;

    /**
     * Typed as ConstraintLayout. bind assigns whatever view carries the ID play, so a view of
     * another class under that ID fails on the cast.
     */
    @NonNull
    public final ConstraintLayout play;

    @NonNull
    public final TextView txtPlayBattery;

    @NonNull
    public final TextView txtPlayDevice;

    @NonNull
    public final TextView txtPlayResolution;

    @NonNull
    public final AVLoadingIndicatorView viewVideoLoading;

    /**
     * Private, so instances only come from bind after all eighteen child references have passed
     * their null checks.
     */
    private ActivityListeningPlayBell2Binding(@NonNull ConstraintLayout rootView,
            @NonNull PlayMenuButtonLandNewBinding clPlayMenuRootLand,
            @NonNull PlayMenuButtonPortNewBinding clPlayMenuRootPort,
            @NonNull GLSurfaceView glsPlayView, @NonNull ImageView imgMoveDown,
            @NonNull ImageView imgMoveLeft, @NonNull ImageView imgMoveRight,
            @NonNull ImageView imgMoveUp, @NonNull ImageView imgPlayBatteryCharge,
            @NonNull ImageView imgPlayTakeVideoDotRed, @NonNull TextView imgPlayTakeVideoTime,
            @NonNull ImageView imgScreenSwitchingPort, @NonNull LinearLayout llPlayTakeVideoRoot,
            @NonNull PowerBatteryView pbvPlayBattery, @NonNull ConstraintLayout play,
            @NonNull TextView txtPlayBattery, @NonNull TextView txtPlayDevice,
            @NonNull TextView txtPlayResolution, @NonNull AVLoadingIndicatorView viewVideoLoading) {
        this.rootView = rootView;
        this.clPlayMenuRootLand = clPlayMenuRootLand;
        this.clPlayMenuRootPort = clPlayMenuRootPort;
        this.glsPlayView = glsPlayView;
        this.imgMoveDown = imgMoveDown;
        this.imgMoveLeft = imgMoveLeft;
        this.imgMoveRight = imgMoveRight;
        this.imgMoveUp = imgMoveUp;
        this.imgPlayBatteryCharge = imgPlayBatteryCharge;
        this.imgPlayTakeVideoDotRed = imgPlayTakeVideoDotRed;
        this.imgPlayTakeVideoTime = imgPlayTakeVideoTime;
        this.imgScreenSwitchingPort = imgScreenSwitchingPort;
        this.llPlayTakeVideoRoot = llPlayTakeVideoRoot;
        this.pbvPlayBattery = pbvPlayBattery;
        this.play = play;
        this.txtPlayBattery = txtPlayBattery;
        this.txtPlayDevice = txtPlayDevice;
        this.txtPlayResolution = txtPlayResolution;
        this.viewVideoLoading = viewVideoLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListeningPlayBell2Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; without a parent, the root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListeningPlayBell2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation rather than by the inflater. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_listening_play_bell2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListeningPlayBell2Binding bind(@NonNull View rootView) {
        // Each lookup records its field name first; a missing view breaks out with that name.
        String missingId;
        missingId: {
            missingId = "clPlayMenuRootLand";
            // The container is fetched as a plain View because it only needs to be non-null before
            // it is handed to the nested binding.
            View clPlayMenuRootLand = rootView.findViewById(R.id.cl_play_menu_root_land);
            if (clPlayMenuRootLand == null) {
                break missingId;
            }
            // Delegates to PlayMenuButtonLandNewBinding.bind with the container as that binding's
            // root. The nested layout is therefore resolved before the outer lookups continue, and
            // nothing here catches a failure from that call.
            PlayMenuButtonLandNewBinding binding_clPlayMenuRootLand = PlayMenuButtonLandNewBinding.bind(clPlayMenuRootLand);

            missingId = "clPlayMenuRootPort";
            View clPlayMenuRootPort = rootView.findViewById(R.id.cl_play_menu_root_port);
            if (clPlayMenuRootPort == null) {
                break missingId;
            }
            // Both menus are bound every time, whatever the current orientation, so the layout
            // must contain both containers.
            PlayMenuButtonPortNewBinding binding_clPlayMenuRootPort = PlayMenuButtonPortNewBinding.bind(clPlayMenuRootPort);

            missingId = "glsPlayView";
            // The typed assignment casts the found view; a view of another class under this ID
            // fails with a ClassCastException instead of the missing-view message.
            GLSurfaceView glsPlayView = rootView.findViewById(R.id.gls_play_view);
            if (glsPlayView == null) {
                break missingId;
            }

            missingId = "imgMoveDown";
            ImageView imgMoveDown = rootView.findViewById(R.id.img_move_down);
            if (imgMoveDown == null) {
                break missingId;
            }

            missingId = "imgMoveLeft";
            ImageView imgMoveLeft = rootView.findViewById(R.id.img_move_left);
            if (imgMoveLeft == null) {
                break missingId;
            }

            missingId = "imgMoveRight";
            ImageView imgMoveRight = rootView.findViewById(R.id.img_move_right);
            if (imgMoveRight == null) {
                break missingId;
            }

            missingId = "imgMoveUp";
            ImageView imgMoveUp = rootView.findViewById(R.id.img_move_up);
            if (imgMoveUp == null) {
                break missingId;
            }

            missingId = "imgPlayBatteryCharge";
            ImageView imgPlayBatteryCharge = rootView.findViewById(R.id.img_play_battery_charge);
            if (imgPlayBatteryCharge == null) {
                break missingId;
            }

            missingId = "imgPlayTakeVideoDotRed";
            ImageView imgPlayTakeVideoDotRed = rootView.findViewById(R.id.img_play_take_video_dot_red);
            if (imgPlayTakeVideoDotRed == null) {
                break missingId;
            }

            missingId = "imgPlayTakeVideoTime";
            // Stored in a TextView local to match its field type, so the layout's view under this
            // ID must be a TextView or a subclass.
            TextView imgPlayTakeVideoTime = rootView.findViewById(R.id.img_play_take_video_time);
            if (imgPlayTakeVideoTime == null) {
                break missingId;
            }

            missingId = "imgScreenSwitchingPort";
            ImageView imgScreenSwitchingPort = rootView.findViewById(R.id.img_screen_switching_port);
            if (imgScreenSwitchingPort == null) {
                break missingId;
            }

            missingId = "llPlayTakeVideoRoot";
            LinearLayout llPlayTakeVideoRoot = rootView.findViewById(R.id.ll_play_take_video_root);
            if (llPlayTakeVideoRoot == null) {
                break missingId;
            }

            missingId = "pbvPlayBattery";
            // PowerBatteryView is a project widget; only its presence and type are checked here,
            // and nothing is configured on it.
            PowerBatteryView pbvPlayBattery = rootView.findViewById(R.id.pbv_play_battery);
            if (pbvPlayBattery == null) {
                break missingId;
            }

            missingId = "play";
            ConstraintLayout play = rootView.findViewById(R.id.play);
            if (play == null) {
                break missingId;
            }

            missingId = "txtPlayBattery";
            TextView txtPlayBattery = rootView.findViewById(R.id.txt_play_battery);
            if (txtPlayBattery == null) {
                break missingId;
            }

            missingId = "txtPlayDevice";
            TextView txtPlayDevice = rootView.findViewById(R.id.txt_play_device);
            if (txtPlayDevice == null) {
                break missingId;
            }

            missingId = "txtPlayResolution";
            TextView txtPlayResolution = rootView.findViewById(R.id.txt_play_resolution);
            if (txtPlayResolution == null) {
                break missingId;
            }

            missingId = "viewVideoLoading";
            // Last lookup; once it passes, every field has a non-null value for the constructor.
            AVLoadingIndicatorView viewVideoLoading = rootView.findViewById(R.id.view_video_loading);
            if (viewVideoLoading == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; another root
            // type fails here rather than in a lookup.
            return new ActivityListeningPlayBell2Binding((ConstraintLayout) rootView,
                    binding_clPlayMenuRootLand, binding_clPlayMenuRootPort, glsPlayView,
                    imgMoveDown, imgMoveLeft, imgMoveRight, imgMoveUp, imgPlayBatteryCharge,
                    imgPlayTakeVideoDotRed, imgPlayTakeVideoTime, imgScreenSwitchingPort,
                    llPlayTakeVideoRoot, pbvPlayBattery, play, txtPlayBattery, txtPlayDevice,
                    txtPlayResolution, viewVideoLoading);
        }
        // Reached only through a break. If the landscape menu container is absent, for example,
        // the message ends in clPlayMenuRootLand and no later view, including the portrait menu,
        // is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
