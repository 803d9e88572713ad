/*
 * Wires the language screen's views into a SelectLanguageActivity. The constructor finds the title
 * bar and 24 clickable views in a given root, casts each to its declared type, stores it in the
 * activity's field and sends every tap to the activity's onViewClicked. The clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners and clear
 * the references on both sides. Construction comes first, and unbind may run at most once
 * afterwards, since a second call throws.
 */
package com.elderix.shix.ui.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

/**
 * Implements Unbinder; unbind is the only place the stored references are released.
 */
public class SelectLanguageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private SelectLanguageActivity target;

    /**
     * One field per clickable view, in the same language order as the constructor. Each exists
     * only so that unbind can remove its click listener after the activity's own field has been
     * cleared.
     */
    private View viewImgSelectLanguagesCn;
    private View viewTxtSelectLanguagesCn;
    private View viewImgSelectLanguagesDe;
    private View viewTxtSelectLanguagesDe;
    private View viewImgSelectLanguagesEn;
    private View viewTxtSelectLanguagesEn;
    private View viewImgSelectLanguagesEl;
    private View viewTxtSelectLanguagesEl;
    private View viewImgSelectLanguagesEs;
    private View viewTxtSelectLanguagesEs;
    private View viewImgSelectLanguagesFr;
    private View viewTxtSelectLanguagesFr;
    private View viewImgSelectLanguagesIt;
    private View viewTxtSelectLanguagesIt;
    private View viewImgSelectLanguagesNl;
    private View viewTxtSelectLanguagesNl;
    private View viewImgSelectLanguagesPt;
    private View viewTxtSelectLanguagesPt;
    private View viewImgSelectLanguagesPl;
    private View viewTxtSelectLanguagesPl;
    private View viewImgSelectLanguagesJa;
    private View viewTxtSelectLanguagesJa;
    private View viewImgSelectLanguagesRu;
    private View viewTxtSelectLanguagesRu;

    /**
     * Must run on the UI thread. source is the root searched by id. A missing id makes
     * findRequiredView throw IllegalStateException naming the field, so a layout that lacks any of
     * these 25 views fails at bind time.
     */
    @UiThread
    public SelectLanguageActivity_ViewBinding(final SelectLanguageActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; it holds the view found for an id until that view is
        // cast, stored and given a listener.
        View view;
        // The title bar is the only bound view without a click listener, so unbind just nulls its
        // field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_select_languages, "field 'mTitleBar'", TitleBar.class);
        // The description string names both the field and the handler; it only appears in the
        // exception text when the id is missing.
        view = Utils.findRequiredView(source, R.id.img_select_languages_cn, "field 'mImgCn' and method 'onViewClicked'");
        // castView throws if the view under this id is not an ImageView; on success the activity's
        // mImgCn refers to the same view object.
        target.mImgCn = Utils.castView(view, R.id.img_select_languages_cn, "field 'mImgCn'", ImageView.class);
        // The raw reference is kept here because unbind clears mImgCn on the activity before it
        // removes listeners.
        viewImgSelectLanguagesCn = view;
        // ButterKnife's DebouncingOnClickListener keeps its enabled flag static. After a tap on
        // any debounced view, further taps on all of them are ignored until the re-enable runnable
        // posted to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the 24 listeners calls this same method with the tapped view, so the
                // activity has to tell views apart by id, for example
                // R.id.img_select_languages_cn.
                target.onViewClicked(p0);
            }
        });
        // The text view of each pair is bound the same way but cast to TextView; it gets its own
        // listener object with the same handler.
        view = Utils.findRequiredView(source, R.id.txt_select_languages_cn, "field 'mTxtCn' and method 'onViewClicked'");
        target.mTxtCn = Utils.castView(view, R.id.txt_select_languages_cn, "field 'mTxtCn'", TextView.class);
        viewTxtSelectLanguagesCn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _de pair repeats the same four steps: find, cast into the activity field, keep for
        // unbind, attach the debounced listener.
        view = Utils.findRequiredView(source, R.id.img_select_languages_de, "field 'mImgDe' and method 'onViewClicked'");
        target.mImgDe = Utils.castView(view, R.id.img_select_languages_de, "field 'mImgDe'", ImageView.class);
        viewImgSelectLanguagesDe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A layout without txt_select_languages_de fails here even when the image view above was
        // found.
        view = Utils.findRequiredView(source, R.id.txt_select_languages_de, "field 'mTxtDe' and method 'onViewClicked'");
        target.mTxtDe = Utils.castView(view, R.id.txt_select_languages_de, "field 'mTxtDe'", TextView.class);
        viewTxtSelectLanguagesDe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _en pair; the order of these blocks matches the field list and the sequence in
        // unbind.
        view = Utils.findRequiredView(source, R.id.img_select_languages_en, "field 'mImgEn' and method 'onViewClicked'");
        target.mImgEn = Utils.castView(view, R.id.img_select_languages_en, "field 'mImgEn'", ImageView.class);
        viewImgSelectLanguagesEn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Adding a language means one more pair like this one, two more fields above, and the
        // matching null assignments and listener removals in unbind.
        view = Utils.findRequiredView(source, R.id.txt_select_languages_en, "field 'mTxtEn' and method 'onViewClicked'");
        target.mTxtEn = Utils.castView(view, R.id.txt_select_languages_en, "field 'mTxtEn'", TextView.class);
        viewTxtSelectLanguagesEn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _el pair; as with every pair, both the image and the text view take taps.
        view = Utils.findRequiredView(source, R.id.img_select_languages_el, "field 'mImgEl' and method 'onViewClicked'");
        target.mImgEl = Utils.castView(view, R.id.img_select_languages_el, "field 'mImgEl'", ImageView.class);
        viewImgSelectLanguagesEl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mTxtEl gets the view found under txt_select_languages_el; the cast throws if the layout
        // declares another view type under that id.
        view = Utils.findRequiredView(source, R.id.txt_select_languages_el, "field 'mTxtEl' and method 'onViewClicked'");
        target.mTxtEl = Utils.castView(view, R.id.txt_select_languages_el, "field 'mTxtEl'", TextView.class);
        viewTxtSelectLanguagesEl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _es pair, bound image first and text second like all the others.
        view = Utils.findRequiredView(source, R.id.img_select_languages_es, "field 'mImgEs' and method 'onViewClicked'");
        target.mImgEs = Utils.castView(view, R.id.img_select_languages_es, "field 'mImgEs'", ImageView.class);
        viewImgSelectLanguagesEs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewTxtSelectLanguagesEs keeps this view so unbind can remove the listener attached just
        // below.
        view = Utils.findRequiredView(source, R.id.txt_select_languages_es, "field 'mTxtEs' and method 'onViewClicked'");
        target.mTxtEs = Utils.castView(view, R.id.txt_select_languages_es, "field 'mTxtEs'", TextView.class);
        viewTxtSelectLanguagesEs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _fr pair. Like all the others, its listener objects capture the final target, so
        // they keep the activity reachable until unbind removes them.
        view = Utils.findRequiredView(source, R.id.img_select_languages_fr, "field 'mImgFr' and method 'onViewClicked'");
        target.mImgFr = Utils.castView(view, R.id.img_select_languages_fr, "field 'mImgFr'", ImageView.class);
        viewImgSelectLanguagesFr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_languages_fr, "field 'mTxtFr' and method 'onViewClicked'");
        target.mTxtFr = Utils.castView(view, R.id.txt_select_languages_fr, "field 'mTxtFr'", TextView.class);
        viewTxtSelectLanguagesFr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _it pair binds mImgIt and mTxtIt; their taps reach onViewClicked only through the
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.img_select_languages_it, "field 'mImgIt' and method 'onViewClicked'");
        target.mImgIt = Utils.castView(view, R.id.img_select_languages_it, "field 'mImgIt'", ImageView.class);
        viewImgSelectLanguagesIt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_languages_it, "field 'mTxtIt' and method 'onViewClicked'");
        target.mTxtIt = Utils.castView(view, R.id.txt_select_languages_it, "field 'mTxtIt'", TextView.class);
        viewTxtSelectLanguagesIt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _nl pair, with the same find, cast, store and listen sequence.
        view = Utils.findRequiredView(source, R.id.img_select_languages_nl, "field 'mImgNl' and method 'onViewClicked'");
        target.mImgNl = Utils.castView(view, R.id.img_select_languages_nl, "field 'mImgNl'", ImageView.class);
        viewImgSelectLanguagesNl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_languages_nl, "field 'mTxtNl' and method 'onViewClicked'");
        target.mTxtNl = Utils.castView(view, R.id.txt_select_languages_nl, "field 'mTxtNl'", TextView.class);
        viewTxtSelectLanguagesNl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _pt pair; a wrong view type under img_select_languages_pt throws from castView
        // before any listener is attached to it.
        view = Utils.findRequiredView(source, R.id.img_select_languages_pt, "field 'mImgPt' and method 'onViewClicked'");
        target.mImgPt = Utils.castView(view, R.id.img_select_languages_pt, "field 'mImgPt'", ImageView.class);
        viewImgSelectLanguagesPt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_languages_pt, "field 'mTxtPt' and method 'onViewClicked'");
        target.mTxtPt = Utils.castView(view, R.id.txt_select_languages_pt, "field 'mTxtPt'", TextView.class);
        viewTxtSelectLanguagesPt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _pl pair, bound in the same way.
        view = Utils.findRequiredView(source, R.id.img_select_languages_pl, "field 'mImgPl' and method 'onViewClicked'");
        target.mImgPl = Utils.castView(view, R.id.img_select_languages_pl, "field 'mImgPl'", ImageView.class);
        viewImgSelectLanguagesPl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_languages_pl, "field 'mTxtPl' and method 'onViewClicked'");
        target.mTxtPl = Utils.castView(view, R.id.txt_select_languages_pl, "field 'mTxtPl'", TextView.class);
        viewTxtSelectLanguagesPl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _ja pair, bound in the same way.
        view = Utils.findRequiredView(source, R.id.img_select_languages_ja, "field 'mImgJa' and method 'onViewClicked'");
        target.mImgJa = Utils.castView(view, R.id.img_select_languages_ja, "field 'mImgJa'", ImageView.class);
        viewImgSelectLanguagesJa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_languages_ja, "field 'mTxtJa' and method 'onViewClicked'");
        target.mTxtJa = Utils.castView(view, R.id.txt_select_languages_ja, "field 'mTxtJa'", TextView.class);
        viewTxtSelectLanguagesJa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The _ru pair is the last; after it all 24 clickable views and the title bar are bound.
        view = Utils.findRequiredView(source, R.id.img_select_languages_ru, "field 'mImgRu' and method 'onViewClicked'");
        target.mImgRu = Utils.castView(view, R.id.img_select_languages_ru, "field 'mImgRu'", ImageView.class);
        viewImgSelectLanguagesRu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_languages_ru, "field 'mTxtRu' and method 'onViewClicked'");
        target.mTxtRu = Utils.castView(view, R.id.txt_select_languages_ru, "field 'mTxtRu'", TextView.class);
        viewTxtSelectLanguagesRu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything in three steps: forget the target, null the activity's view fields, then
     * detach each stored view's listener and drop the view.
     */
    @Override
    public void unbind() {
        SelectLanguageActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a repeat call always fails at the check above.
        this.target = null;

        // The activity's view fields, the title bar included, become null; activity code that runs
        // after unbind must not use them.
        target.mTitleBar = null;
        target.mImgCn = null;
        target.mTxtCn = null;
        target.mImgDe = null;
        target.mTxtDe = null;
        target.mImgEn = null;
        target.mTxtEn = null;
        target.mImgEl = null;
        target.mTxtEl = null;
        target.mImgEs = null;
        target.mTxtEs = null;
        target.mImgFr = null;
        target.mTxtFr = null;
        target.mImgIt = null;
        target.mTxtIt = null;
        target.mImgNl = null;
        target.mTxtNl = null;
        target.mImgPt = null;
        target.mTxtPt = null;
        target.mImgPl = null;
        target.mTxtPl = null;
        target.mImgJa = null;
        target.mTxtJa = null;
        target.mImgRu = null;
        target.mTxtRu = null;

        // Removing the listener breaks the link from the view to the listener, whose captured
        // target still refers to the activity.
        viewImgSelectLanguagesCn.setOnClickListener(null);
        // The reference is dropped only after the listener is cleared, because setOnClickListener
        // needs the view.
        viewImgSelectLanguagesCn = null;
        viewTxtSelectLanguagesCn.setOnClickListener(null);
        viewTxtSelectLanguagesCn = null;
        viewImgSelectLanguagesDe.setOnClickListener(null);
        viewImgSelectLanguagesDe = null;
        viewTxtSelectLanguagesDe.setOnClickListener(null);
        viewTxtSelectLanguagesDe = null;
        viewImgSelectLanguagesEn.setOnClickListener(null);
        viewImgSelectLanguagesEn = null;
        viewTxtSelectLanguagesEn.setOnClickListener(null);
        viewTxtSelectLanguagesEn = null;
        viewImgSelectLanguagesEl.setOnClickListener(null);
        viewImgSelectLanguagesEl = null;
        viewTxtSelectLanguagesEl.setOnClickListener(null);
        viewTxtSelectLanguagesEl = null;
        viewImgSelectLanguagesEs.setOnClickListener(null);
        viewImgSelectLanguagesEs = null;
        viewTxtSelectLanguagesEs.setOnClickListener(null);
        viewTxtSelectLanguagesEs = null;
        viewImgSelectLanguagesFr.setOnClickListener(null);
        viewImgSelectLanguagesFr = null;
        viewTxtSelectLanguagesFr.setOnClickListener(null);
        viewTxtSelectLanguagesFr = null;
        viewImgSelectLanguagesIt.setOnClickListener(null);
        viewImgSelectLanguagesIt = null;
        viewTxtSelectLanguagesIt.setOnClickListener(null);
        viewTxtSelectLanguagesIt = null;
        // The _nl through _ru views are released in the same way and order as they were bound.
        viewImgSelectLanguagesNl.setOnClickListener(null);
        viewImgSelectLanguagesNl = null;
        viewTxtSelectLanguagesNl.setOnClickListener(null);
        viewTxtSelectLanguagesNl = null;
        viewImgSelectLanguagesPt.setOnClickListener(null);
        viewImgSelectLanguagesPt = null;
        viewTxtSelectLanguagesPt.setOnClickListener(null);
        viewTxtSelectLanguagesPt = null;
        viewImgSelectLanguagesPl.setOnClickListener(null);
        viewImgSelectLanguagesPl = null;
        viewTxtSelectLanguagesPl.setOnClickListener(null);
        viewTxtSelectLanguagesPl = null;
        viewImgSelectLanguagesJa.setOnClickListener(null);
        viewImgSelectLanguagesJa = null;
        viewTxtSelectLanguagesJa.setOnClickListener(null);
        viewTxtSelectLanguagesJa = null;
        viewImgSelectLanguagesRu.setOnClickListener(null);
        viewImgSelectLanguagesRu = null;
        // Last pair; after this, no field of this object refers to a view and target is null.
        viewTxtSelectLanguagesRu.setOnClickListener(null);
        viewTxtSelectLanguagesRu = null;
    }
}
