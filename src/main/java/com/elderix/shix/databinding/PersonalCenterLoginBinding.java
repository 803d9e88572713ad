/*
 * Gives typed access to the views of the inflated personal_center_login layout: two Buttons, two
 * EditTexts, four TextViews, two ImageViews and four layout containers under a LinearLayout root.
 * Both inflate overloads build the view tree and pass its root to bind. bind resolves each child
 * by ID and hands them, with the root, to the private constructor. A caller that already holds an
 * inflated tree can call bind directly. An instance only stores references, so its fields are the
 * same view objects that appear on screen.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;

public final class PersonalCenterLoginBinding implements ViewBinding {
    /**
     * bind fills this by casting the view it was given, so getRoot returns exactly the object that
     * was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and every public field below is set once from a successful lookup in bind and is
     * final afterwards; bind throws instead of storing null, so none of them is ever null on a
     * live instance.
     */
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRegisters;

    @NonNull
    public final ConstraintLayout clReadPrivacy;

    @NonNull
    public final ImageView imgPasswordSee;

    @NonNull
    public final ImageView imgReadPrivacyState;

    @NonNull
    public final LinearLayout llRegisterPassword;

    @NonNull
    public final LinearLayout llRegisterUsername;

    @NonNull
    public final RelativeLayout rlRegisterTitle;

    @NonNull
    public final TextView tvCurVersion;

    @NonNull
    public final TextView tvDeviceTitle;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final EditText tvPassword;

    @NonNull
    public final EditText tvUsername;

    @NonNull
    public final TextView txtReadPrivacy;

    /**
     * The constructor is private, so the only way to get an instance is through bind, which has
     * already checked every argument for null.
     */
    private PersonalCenterLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull Button btnRegisters, @NonNull ConstraintLayout clReadPrivacy,
            @NonNull ImageView imgPasswordSee, @NonNull ImageView imgReadPrivacyState,
            @NonNull LinearLayout llRegisterPassword, @NonNull LinearLayout llRegisterUsername,
            @NonNull RelativeLayout rlRegisterTitle, @NonNull TextView tvCurVersion,
            @NonNull TextView tvDeviceTitle, @NonNull TextView tvForgetPassword,
            @NonNull EditText tvPassword, @NonNull EditText tvUsername,
            @NonNull TextView txtReadPrivacy) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRegisters = btnRegisters;
        this.clReadPrivacy = clReadPrivacy;
        this.imgPasswordSee = imgPasswordSee;
        this.imgReadPrivacyState = imgReadPrivacyState;
        this.llRegisterPassword = llRegisterPassword;
        this.llRegisterUsername = llRegisterUsername;
        this.rlRegisterTitle = rlRegisterTitle;
        this.tvCurVersion = tvCurVersion;
        this.tvDeviceTitle = tvDeviceTitle;
        this.tvForgetPassword = tvForgetPassword;
        this.tvPassword = tvPassword;
        this.tvUsername = tvUsername;
        this.txtReadPrivacy = txtReadPrivacy;
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers need no cast to use the
     * root as a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater gives the root no layout params derived from a parent, and the
     * caller must attach the root itself.
     */
    @NonNull
    public static PersonalCenterLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent with attachToParent false still lets the inflater build layout params
     * suited to that parent without adding the root to it.
     */
    @NonNull
    public static PersonalCenterLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false; inflating with attach true would
        // return the parent rather than the layout's root, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.personal_center_login, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing, the exception is
        // thrown with the root already attached to the parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView and all of its descendants. The lookups run in the same order
     * as the fields, and the final cast of rootView to LinearLayout throws ClassCastException for
     * any other root type, even when every lookup succeeded.
     */
    @NonNull
    public static PersonalCenterLoginBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its name.
        String missingId;
        // Each failed check sets missingId and breaks out of this labeled block, which skips the
        // return. Control reaches the throw below only after a miss, and on success the return
        // inside the block leaves the method. For example, if tv_password and tv_username are both
        // absent, the lookups stop at tvPassword and the message names only that field.
        missingId: {
            Button btnLogin = rootView.findViewById(R.id.btn_login);
            if (btnLogin == null) {
                missingId = "btnLogin";
                break missingId;
            }

            Button btnRegisters = rootView.findViewById(R.id.btn_registers);
            if (btnRegisters == null) {
                missingId = "btnRegisters";
                break missingId;
            }

            ConstraintLayout clReadPrivacy = rootView.findViewById(R.id.cl_read_privacy);
            if (clReadPrivacy == null) {
                missingId = "clReadPrivacy";
                break missingId;
            }

            ImageView imgPasswordSee = rootView.findViewById(R.id.img_password_see);
            if (imgPasswordSee == null) {
                missingId = "imgPasswordSee";
                break missingId;
            }

            ImageView imgReadPrivacyState = rootView.findViewById(R.id.img_read_privacy_state);
            if (imgReadPrivacyState == null) {
                missingId = "imgReadPrivacyState";
                break missingId;
            }

            LinearLayout llRegisterPassword = rootView.findViewById(R.id.ll_register_password);
            if (llRegisterPassword == null) {
                missingId = "llRegisterPassword";
                break missingId;
            }

            LinearLayout llRegisterUsername = rootView.findViewById(R.id.ll_register_username);
            if (llRegisterUsername == null) {
                missingId = "llRegisterUsername";
                break missingId;
            }

            RelativeLayout rlRegisterTitle = rootView.findViewById(R.id.rl_register_title);
            if (rlRegisterTitle == null) {
                missingId = "rlRegisterTitle";
                break missingId;
            }

            TextView tvCurVersion = rootView.findViewById(R.id.tv_cur_version);
            if (tvCurVersion == null) {
                missingId = "tvCurVersion";
                break missingId;
            }

            TextView tvDeviceTitle = rootView.findViewById(R.id.tv_device_title);
            if (tvDeviceTitle == null) {
                missingId = "tvDeviceTitle";
                break missingId;
            }

            TextView tvForgetPassword = rootView.findViewById(R.id.tv_forget_password);
            if (tvForgetPassword == null) {
                missingId = "tvForgetPassword";
                break missingId;
            }

            EditText tvPassword = rootView.findViewById(R.id.tv_password);
            if (tvPassword == null) {
                missingId = "tvPassword";
                break missingId;
            }

            EditText tvUsername = rootView.findViewById(R.id.tv_username);
            if (tvUsername == null) {
                missingId = "tvUsername";
                break missingId;
            }

            TextView txtReadPrivacy = rootView.findViewById(R.id.txt_read_privacy);
            if (txtReadPrivacy == null) {
                missingId = "txtReadPrivacy";
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new PersonalCenterLoginBinding((LinearLayout) rootView, btnLogin, btnRegisters,
                    clReadPrivacy, imgPasswordSee, imgReadPrivacyState, llRegisterPassword,
                    llRegisterUsername, rlRegisterTitle, tvCurVersion, tvDeviceTitle,
                    tvForgetPassword, tvPassword, tvUsername, txtReadPrivacy);
        }
        // missingId is always assigned here, because the only other exit from the block is the
        // return. For a layout without btn_login, the message reads "Missing required view with
        // ID: btnLogin".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
