/*
 * Inflates every generated view-binding class under Robolectric, so any layout that references a
 * missing view, style or resource fails this test. Binding classes are found by listing the
 * compiled class directories of two binding packages, loaded by name and inflated by reflection.
 * Every failure is collected, and one assertion at the end reports them all together, so one
 * broken layout does not hide the others.
 */
package com.elderix.shix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout inflates through its binding class, so no screen lacks a view or a resource. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapped in the app theme so layouts that resolve theme attributes inflate as they do in
        // the running app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"com.elderix.shix.databinding", "com.evtenor.lib.databinding"}) {
            // The path is relative to the working directory, so the compiled classes must already
            // exist under target/classes when the test runs.
            String[] files = new File("target/classes/" + pkg.replace('.', '/')).list();
            for (String file : files) {
                // Only classes ending in Binding are counted; nested and other generated classes
                // in the directory are skipped.
                if (!file.endsWith("Binding.class")) {
                    continue;
                }
                Class<?> binding = Class.forName(pkg + "." + file.replace(".class", ""));
                count++;
                try {
                    Method inflate;
                    try {
                        // Ordinary layouts have inflate(inflater, parent, attachToParent); a
                        // merge-rooted layout has only the two-argument form, so
                        // NoSuchMethodException falls through to that.
                        inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        inflate.invoke(null, inflater, new FrameLayout(context), false);
                    } catch (NoSuchMethodException merge) {
                        inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        inflate.invoke(null, inflater, new FrameLayout(context));
                    }
                } catch (Exception e) {
                    // Reflection wraps the layout's own exception in InvocationTargetException, so
                    // the cause carries the message worth reporting.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(binding.getSimpleName() + ": " + cause);
                }
            }
        }
        // Guards the scan itself: if fewer binding classes were found, for example because the
        // directory moved, the empty failure list alone would still pass.
        assertEquals(153, count);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
