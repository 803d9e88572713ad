/*
 * Base for full-width bottom popups on XPopup: subclasses return a layout resource id or a ready
 * View from setLayout(), which is placed in the bottom container. onCreate then runs initData,
 * initView and initListener in that order, so views can use the prepared data.
 */
package com.evtenor.blisslights.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 自定义底部弹窗
 */
abstract class CustomBottomPopupView(context: Context) : BottomPopupView(context) {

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
    open fun initListener() {}

    override fun addInnerContent() {
        // setLayout() is called again inside the chosen branch, so it must return the same value
        // on every call.
        val view: View = when (setLayout()) {
            is Int -> {
                val contentViewResId: Int = setLayout() as Int

                // Inflating with the container as parent but not attached keeps the layout's root
                // params. The view is attached by addView below.
                LayoutInflater.from(context).inflate(contentViewResId, bottomPopupContainer, false)
            }
            is View -> {
                setLayout() as View
            }
            else -> {
                // Any other return type fails as soon as the popup builds its content.
                throw ClassCastException("type of setLayout() must be int or View!")
            }
        }

        bottomPopupContainer.addView(view)
    }

    override fun onCreate() {
        // 初始化Data
        initData()
        // 初始化View
        initView()
        // 初始化listener
        initListener()
    }

    /**
     * 该方法使弹窗宽度为屏幕宽度
     */
    override fun getPopupWidth(): Int {
        // Overrides the library width so the popup spans the whole window.
        return XPopupUtils.getWindowWidth(context)
    }
}
