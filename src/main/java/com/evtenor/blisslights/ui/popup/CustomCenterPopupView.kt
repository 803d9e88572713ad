/*
 * Base for centered popups on XPopup: the content from setLayout(), either a layout resource id or
 * a View, is stored in contentView and added to the center container. onCreate runs initData,
 * initView and initListener in that order, and here every subclass must implement initListener.
 */
package com.evtenor.blisslights.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.lxj.xpopup.core.CenterPopupView

/**
 * 中间弹窗
 */
abstract class CustomCenterPopupView(context: Context) : CenterPopupView(context) {

    /**
     * 初始化布局id或者view
     */
    abstract fun setLayout(): Any

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化listener
     */
    abstract fun initListener()

    override fun addInnerContent() {
        // The result goes into the inherited contentView property instead of a local variable, so
        // that property refers to the subclass content.
        contentView = when (setLayout()) {
            is Int -> {
                // The returned Int is the layout resource that is inflated.
                val contentViewResId: Int = setLayout() as Int
                LayoutInflater.from(context).inflate(contentViewResId, centerPopupContainer, false)
            }
            is View -> {
                // A returned View is used as is and must not already have a parent, or addView
                // below fails.
                setLayout() as View
            }
            else -> {
                // Any other type, such as a String, is rejected before anything is added.
                throw java.lang.ClassCastException("type of setLayout() must be int or View!")
            }
        }

        centerPopupContainer.addView(contentView)
    }

    override fun onCreate() {
        // 初始化Data
        initData()
        // 初始化View
        initView()
        // 初始化listener
        initListener()
    }
}
