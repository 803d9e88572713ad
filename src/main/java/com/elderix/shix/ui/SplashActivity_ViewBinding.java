/*
 * Attaches SplashActivity's version TextView by id, using the window's decor view as the search
 * root when only the activity is given. unbind clears the field and the target, and a second call
 * throws IllegalStateException.
 */
package com.elderix.shix.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.shix.R;

public class SplashActivity_ViewBinding implements Unbinder{
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target,View source){
        this.target = target;

        target.mTxtVersion = Utils.findRequiredViewAsType(source,R.id.txt_current_version,"field 'mTxtVersion'",TextView.class);
    }

    @Override
    public void unbind(){
        SplashActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxtVersion = null;
    }
}
