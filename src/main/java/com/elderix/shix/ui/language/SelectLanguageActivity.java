/*
 * Lets the user pick the app's display language from twelve rows, each made of a check image and a
 * label. On start, initView reads the language code of the app context's locale and passes it to
 * updateSelectUi. That method shows the image and tints the label of the matching row, and hides
 * or greys every other row. A tap on either view of a row goes through onViewClicked, which first
 * applies a language-only Locale through LanguageUtils and then redraws the rows with the same
 * code. No selection is stored; the highlighted row is recomputed from a code on each call.
 */
package com.elderix.shix.ui.language;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LanguageUtils;
import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;

import java.util.Locale;

/**
 * Implements the title bar listener so the bar's left button can close the screen; initView
 * registers this activity as that listener.
 */
public class SelectLanguageActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_select_languages)
    TitleBar mTitleBar;

    /**
     * Each row pairs an ImageView that marks the selection with a TextView label; ButterKnife
     * needs these fields to stay non-private, and each id must exist in activity_select_language.
     */
    @BindView(R.id.img_select_languages_cn)
    ImageView mImgCn;
    @BindView(R.id.txt_select_languages_cn)
    TextView mTxtCn;
    @BindView(R.id.img_select_languages_de)
    ImageView mImgDe;
    @BindView(R.id.txt_select_languages_de)
    TextView mTxtDe;
    @BindView(R.id.img_select_languages_en)
    ImageView mImgEn;
    @BindView(R.id.txt_select_languages_en)
    TextView mTxtEn;
    @BindView(R.id.img_select_languages_el)
    ImageView mImgEl;
    @BindView(R.id.txt_select_languages_el)
    TextView mTxtEl;
    @BindView(R.id.img_select_languages_es)
    ImageView mImgEs;
    @BindView(R.id.txt_select_languages_es)
    TextView mTxtEs;
    @BindView(R.id.img_select_languages_fr)
    ImageView mImgFr;
    @BindView(R.id.txt_select_languages_fr)
    TextView mTxtFr;
    @BindView(R.id.img_select_languages_it)
    ImageView mImgIt;
    @BindView(R.id.txt_select_languages_it)
    TextView mTxtIt;
    @BindView(R.id.img_select_languages_nl)
    ImageView mImgNl;
    @BindView(R.id.txt_select_languages_nl)
    TextView mTxtNl;
    @BindView(R.id.img_select_languages_pt)
    ImageView mImgPt;
    @BindView(R.id.txt_select_languages_pt)
    TextView mTxtPt;
    @BindView(R.id.img_select_languages_pl)
    ImageView mImgPl;
    @BindView(R.id.txt_select_languages_pl)
    TextView mTxtPl;

    @BindView(R.id.img_select_languages_ja)
    ImageView mImgJa;
    @BindView(R.id.txt_select_languages_ja)
    TextView mTxtJa;
    @BindView(R.id.img_select_languages_ru)
    ImageView mImgRu;
    @BindView(R.id.txt_select_languages_ru)
    TextView mTxtRu;

    @Override
    public Object setLayout() {
        return R.layout.activity_select_language;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);

        // Only the language part of the locale is kept, so a country variant such as zh_TW still
        // yields "zh" and highlights the zh row.
        String currentLanguage = LanguageUtils.getAppContextLanguage().getLanguage();
        ByoneLogger.e(TAG, "language = %s", currentLanguage);
        updateSelectUi(currentLanguage);
    }

    @Override
    public void leftTitleBarClick() {
        // Closing needs no extra step, because a language tapped earlier was already applied at
        // click time.
        finish();
    }

    /**
     * The right button has no action on this screen.
     */
    @Override
    public void rightTitleBarClick() {

    }

    /**
     * The list holds both the image and the label id of every row, so a tap anywhere on a row
     * reaches onViewClicked. A view added to the layout responds only if it is listed here and
     * also given a case in the switch.
     */
    @OnClick({R.id.txt_select_languages_cn, R.id.img_select_languages_cn, R.id.txt_select_languages_de, R.id.img_select_languages_de, R.id.txt_select_languages_en,
            R.id.img_select_languages_en, R.id.txt_select_languages_el, R.id.img_select_languages_el, R.id.txt_select_languages_es, R.id.img_select_languages_es,
            R.id.txt_select_languages_fr, R.id.img_select_languages_fr, R.id.txt_select_languages_it, R.id.img_select_languages_it, R.id.txt_select_languages_nl,
            R.id.img_select_languages_nl, R.id.txt_select_languages_pt, R.id.img_select_languages_pt, R.id.txt_select_languages_pl, R.id.img_select_languages_pl,
            R.id.txt_select_languages_ja, R.id.img_select_languages_ja, R.id.txt_select_languages_ru, R.id.img_select_languages_ru})
    public void onViewClicked(View view) {
        // Each case groups the two ids of one row and runs two steps in order: it applies a Locale
        // built from the bare language code with an empty country, then redraws the rows with that
        // same code. The string passed to updateSelectUi must match the one tested there, or the
        // tapped row would stay unhighlighted. An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.txt_select_languages_cn:
            case R.id.img_select_languages_cn:
                // The cn row maps to the ISO code "zh". Every language in this switch passes true
                // as the second argument to applyLanguage.
                LanguageUtils.applyLanguage(new Locale("zh", ""), true);
                updateSelectUi("zh");
                break;
            case R.id.txt_select_languages_de:
            case R.id.img_select_languages_de:
                LanguageUtils.applyLanguage(new Locale("de", ""), true);
                updateSelectUi("de");
                break;
            case R.id.txt_select_languages_en:
            case R.id.img_select_languages_en:
                LanguageUtils.applyLanguage(new Locale("en", ""), true);
                updateSelectUi("en");
                break;
            case R.id.txt_select_languages_el:
            case R.id.img_select_languages_el:
                LanguageUtils.applyLanguage(new Locale("el", ""), true);
                updateSelectUi("el");
                break;
            case R.id.txt_select_languages_es:
            case R.id.img_select_languages_es:
                LanguageUtils.applyLanguage(new Locale("es", ""), true);
                updateSelectUi("es");
                break;
            case R.id.txt_select_languages_fr:
            case R.id.img_select_languages_fr:
                LanguageUtils.applyLanguage(new Locale("fr", ""), true);
                updateSelectUi("fr");
                break;
            case R.id.txt_select_languages_it:
            case R.id.img_select_languages_it:
                LanguageUtils.applyLanguage(new Locale("it", ""), true);
                updateSelectUi("it");
                break;
            case R.id.txt_select_languages_nl:
            case R.id.img_select_languages_nl:
                LanguageUtils.applyLanguage(new Locale("nl", ""), true);
                updateSelectUi("nl");
                break;
            case R.id.txt_select_languages_pt:
            case R.id.img_select_languages_pt:
                LanguageUtils.applyLanguage(new Locale("pt", ""), true);
                updateSelectUi("pt");
                break;
            case R.id.txt_select_languages_pl:
            case R.id.img_select_languages_pl:
                LanguageUtils.applyLanguage(new Locale("pl", ""), true);
                updateSelectUi("pl");
                break;
            case R.id.txt_select_languages_ja:
            case R.id.img_select_languages_ja:
                LanguageUtils.applyLanguage(new Locale("ja", ""), true);
                updateSelectUi("ja");
                break;
            case R.id.txt_select_languages_ru:
            case R.id.img_select_languages_ru:
                LanguageUtils.applyLanguage(new Locale("ru", ""), true);
                updateSelectUi("ru");
                break;
        }
    }

    /**
     * Every row gets the same test. The row whose code matches language gets a visible image and
     * an app_theme_color label, and every other row gets a GONE image and a text_black_3d label.
     * For example, "fr" shows only mImgFr and colours only mTxtFr. A code outside the twelve, such
     * as "ko", leaves all images hidden and all labels black. So does null, since equals and
     * equalsIgnoreCase return false for it.
     */
    private void updateSelectUi(String language) {

        // GONE, unlike INVISIBLE, removes the image from layout, so only the selected row reserves
        // space for its check mark.
        mImgCn.setVisibility("zh".equalsIgnoreCase(language) ? View.VISIBLE : View.GONE);
        // EvteNor.getColor turns the colour resource id into the value passed to setTextColor. The
        // label colour is chosen with a case-insensitive comparison.
        mTxtCn.setTextColor(EvteNor.getColor("zh".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgDe.setVisibility("de".equalsIgnoreCase(language) ? View.VISIBLE : View.GONE);
        mTxtDe.setTextColor(EvteNor.getColor("de".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgEn.setVisibility("en".equals(language) ? View.VISIBLE : View.GONE);
        mTxtEn.setTextColor(EvteNor.getColor("en".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgEl.setVisibility("el".equals(language) ? View.VISIBLE : View.GONE);
        mTxtEl.setTextColor(EvteNor.getColor("el".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgEs.setVisibility("es".equals(language) ? View.VISIBLE : View.GONE);
        mTxtEs.setTextColor(EvteNor.getColor("es".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgFr.setVisibility("fr".equals(language) ? View.VISIBLE : View.GONE);
        mTxtFr.setTextColor(EvteNor.getColor("fr".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgIt.setVisibility("it".equals(language) ? View.VISIBLE : View.GONE);
        mTxtIt.setTextColor(EvteNor.getColor("it".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgNl.setVisibility("nl".equals(language) ? View.VISIBLE : View.GONE);
        mTxtNl.setTextColor(EvteNor.getColor("nl".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgPt.setVisibility("pt".equals(language) ? View.VISIBLE : View.GONE);
        mTxtPt.setTextColor(EvteNor.getColor("pt".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgPl.setVisibility("pl".equals(language) ? View.VISIBLE : View.GONE);
        mTxtPl.setTextColor(EvteNor.getColor("pl".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        mImgJa.setVisibility("ja".equals(language) ? View.VISIBLE : View.GONE);
        mTxtJa.setTextColor(EvteNor.getColor("ja".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));

        // The ru row comes last. A new language needs its own pair of lines here, as well as two
        // bound fields, two ids in the @OnClick list and a case in the switch.
        mImgRu.setVisibility("ru".equals(language) ? View.VISIBLE : View.GONE);
        mTxtRu.setTextColor(EvteNor.getColor("ru".equalsIgnoreCase(language) ? R.color.app_theme_color : R.color.text_black_3d));
    }
}
