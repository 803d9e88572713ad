/*
 * Makes URL links in a TextView respond to touch and lets a listener intercept the URL first. On
 * press, the touched link is selected. On release, the URL goes to the LinkClickListener, and the
 * link's own onClick runs unless the listener returns true. Touches that hit no link clear the
 * selection and fall through to the default LinkMovementMethod handling.
 */
package com.elderix.shix.listener;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 实现textView中的超链接点击
 */
@SuppressWarnings("all")
public class LinkMovementMethodEx extends LinkMovementMethod
{

    private LinkClickListener listener;

    public LinkMovementMethodEx(LinkClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)
        {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point from view to layout coordinates by removing padding and
            // adding scroll, e.g. a tap at x=50 with 16 px left padding and no scroll maps to
            // x=34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0)
            {
                if (action == MotionEvent.ACTION_UP)
                {
                    // Only the first span at the offset is used; a ClickableSpan that is not a
                    // URLSpan does nothing on release but still consumes the event.
                    if (links[0] instanceof URLSpan)
                    {
                        URLSpan urlSpan = (URLSpan) links[0];

                        //添加链接点击监听回调，处理特殊问题
                        if(listener == null || !listener.onLinkClick(urlSpan.getURL()))
                        {
                            links[0].onClick(widget);
                        }
                    }
                }
                else if (action == MotionEvent.ACTION_DOWN)
                {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                return true;
            }
            else
            {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
