/*
 * Collects the 25 child views of layout activity_select_language into public final fields: one
 * TitleBar plus twelve ImageView and twelve TextView fields sharing the suffixes Cn, De, El, En,
 * Es, Fr, It, Ja, Nl, Pl, Pt and Ru. inflate produces the view tree and hands it to bind, and bind
 * may also wrap a tree inflated elsewhere. bind looks up each view by ID in a fixed order and
 * constructs the object only when none is missing; otherwise it throws, naming the first absent
 * field. Fields, constructor parameters and lookups all use the same alphabetical order: img
 * fields, then tb, then txt.
 */
package com.elderix.shix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elderix.shix.R;
import com.evtenor.lib.ui.TitleBar;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. Every other field was found by searching this
   * view and its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of the twelve ImageView fields. Each suffix here also ends one TextView field, so an
   * image and a text view can be matched by suffix, as with imgSelectLanguagesCn and
   * txtSelectLanguagesCn.
   */
  @NonNull
  public final ImageView imgSelectLanguagesCn;

  @NonNull
  public final ImageView imgSelectLanguagesDe;

  @NonNull
  public final ImageView imgSelectLanguagesEl;

  @NonNull
  public final ImageView imgSelectLanguagesEn;

  @NonNull
  public final ImageView imgSelectLanguagesEs;

  @NonNull
  public final ImageView imgSelectLanguagesFr;

  @NonNull
  public final ImageView imgSelectLanguagesIt;

  @NonNull
  public final ImageView imgSelectLanguagesJa;

  @NonNull
  public final ImageView imgSelectLanguagesNl;

  @NonNull
  public final ImageView imgSelectLanguagesPl;

  @NonNull
  public final ImageView imgSelectLanguagesPt;

  @NonNull
  public final ImageView imgSelectLanguagesRu;

  /**
   * The lone TitleBar sits between the two groups only because of the alphabetical order, which
   * the constructor and bind repeat.
   */
  @NonNull
  public final TitleBar tbSelectLanguages;

  /**
   * First of the twelve TextView fields, in the same suffix order as the images above.
   */
  @NonNull
  public final TextView txtSelectLanguagesCn;

  @NonNull
  public final TextView txtSelectLanguagesDe;

  @NonNull
  public final TextView txtSelectLanguagesEl;

  @NonNull
  public final TextView txtSelectLanguagesEn;

  @NonNull
  public final TextView txtSelectLanguagesEs;

  @NonNull
  public final TextView txtSelectLanguagesFr;

  @NonNull
  public final TextView txtSelectLanguagesIt;

  @NonNull
  public final TextView txtSelectLanguagesJa;

  @NonNull
  public final TextView txtSelectLanguagesNl;

  @NonNull
  public final TextView txtSelectLanguagesPl;

  @NonNull
  public final TextView txtSelectLanguagesPt;

  @NonNull
  public final TextView txtSelectLanguagesRu;

  /**
   * Takes the root and the 25 views in field order, 26 arguments in all. Being private, it is
   * called only from bind, after every lookup has passed.
   */
  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectLanguagesCn, @NonNull ImageView imgSelectLanguagesDe,
      @NonNull ImageView imgSelectLanguagesEl, @NonNull ImageView imgSelectLanguagesEn,
      @NonNull ImageView imgSelectLanguagesEs, @NonNull ImageView imgSelectLanguagesFr,
      @NonNull ImageView imgSelectLanguagesIt, @NonNull ImageView imgSelectLanguagesJa,
      @NonNull ImageView imgSelectLanguagesNl, @NonNull ImageView imgSelectLanguagesPl,
      @NonNull ImageView imgSelectLanguagesPt, @NonNull ImageView imgSelectLanguagesRu,
      @NonNull TitleBar tbSelectLanguages, @NonNull TextView txtSelectLanguagesCn,
      @NonNull TextView txtSelectLanguagesDe, @NonNull TextView txtSelectLanguagesEl,
      @NonNull TextView txtSelectLanguagesEn, @NonNull TextView txtSelectLanguagesEs,
      @NonNull TextView txtSelectLanguagesFr, @NonNull TextView txtSelectLanguagesIt,
      @NonNull TextView txtSelectLanguagesJa, @NonNull TextView txtSelectLanguagesNl,
      @NonNull TextView txtSelectLanguagesPl, @NonNull TextView txtSelectLanguagesPt,
      @NonNull TextView txtSelectLanguagesRu) {
    // Each field is assigned exactly once here and is final, so the references cannot change after
    // bind returns, though the views themselves stay mutable.
    this.rootView = rootView;
    this.imgSelectLanguagesCn = imgSelectLanguagesCn;
    this.imgSelectLanguagesDe = imgSelectLanguagesDe;
    this.imgSelectLanguagesEl = imgSelectLanguagesEl;
    this.imgSelectLanguagesEn = imgSelectLanguagesEn;
    this.imgSelectLanguagesEs = imgSelectLanguagesEs;
    this.imgSelectLanguagesFr = imgSelectLanguagesFr;
    this.imgSelectLanguagesIt = imgSelectLanguagesIt;
    this.imgSelectLanguagesJa = imgSelectLanguagesJa;
    this.imgSelectLanguagesNl = imgSelectLanguagesNl;
    this.imgSelectLanguagesPl = imgSelectLanguagesPl;
    this.imgSelectLanguagesPt = imgSelectLanguagesPt;
    this.imgSelectLanguagesRu = imgSelectLanguagesRu;
    this.tbSelectLanguages = tbSelectLanguages;
    this.txtSelectLanguagesCn = txtSelectLanguagesCn;
    this.txtSelectLanguagesDe = txtSelectLanguagesDe;
    this.txtSelectLanguagesEl = txtSelectLanguagesEl;
    this.txtSelectLanguagesEn = txtSelectLanguagesEn;
    this.txtSelectLanguagesEs = txtSelectLanguagesEs;
    this.txtSelectLanguagesFr = txtSelectLanguagesFr;
    this.txtSelectLanguagesIt = txtSelectLanguagesIt;
    this.txtSelectLanguagesJa = txtSelectLanguagesJa;
    this.txtSelectLanguagesNl = txtSelectLanguagesNl;
    this.txtSelectLanguagesPl = txtSelectLanguagesPl;
    this.txtSelectLanguagesPt = txtSelectLanguagesPt;
    this.txtSelectLanguagesRu = txtSelectLanguagesRu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; nothing is re-inflated or searched again.
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment, so the root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent, and parent
    // only supplies layout params. With attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order inside this labeled block. The first null assigns its field name
    // to missingId and breaks straight to the throw, so no later view is searched.
    missingId: {
      id = R.id.img_select_languages_cn;
      // If the tree holds two views with this ID, findViewById returns the first one its search
      // reaches, so only that one is bound.
      ImageView imgSelectLanguagesCn = rootView.findViewById(id);
      if (imgSelectLanguagesCn == null) {
        missingId = "imgSelectLanguagesCn";
        break missingId;
      }

      id = R.id.img_select_languages_de;
      ImageView imgSelectLanguagesDe = rootView.findViewById(id);
      if (imgSelectLanguagesDe == null) {
        missingId = "imgSelectLanguagesDe";
        break missingId;
      }

      id = R.id.img_select_languages_el;
      ImageView imgSelectLanguagesEl = rootView.findViewById(id);
      if (imgSelectLanguagesEl == null) {
        missingId = "imgSelectLanguagesEl";
        break missingId;
      }

      id = R.id.img_select_languages_en;
      ImageView imgSelectLanguagesEn = rootView.findViewById(id);
      if (imgSelectLanguagesEn == null) {
        missingId = "imgSelectLanguagesEn";
        break missingId;
      }

      id = R.id.img_select_languages_es;
      ImageView imgSelectLanguagesEs = rootView.findViewById(id);
      if (imgSelectLanguagesEs == null) {
        missingId = "imgSelectLanguagesEs";
        break missingId;
      }

      id = R.id.img_select_languages_fr;
      ImageView imgSelectLanguagesFr = rootView.findViewById(id);
      if (imgSelectLanguagesFr == null) {
        missingId = "imgSelectLanguagesFr";
        break missingId;
      }

      id = R.id.img_select_languages_it;
      ImageView imgSelectLanguagesIt = rootView.findViewById(id);
      if (imgSelectLanguagesIt == null) {
        missingId = "imgSelectLanguagesIt";
        break missingId;
      }

      // For example, if img_select_languages_ja is absent, the seven image lookups Cn through It
      // succeed and the scan stops here at the eighth. The remaining 17 lookups are then skipped:
      // four images, the TitleBar and twelve text views.
      id = R.id.img_select_languages_ja;
      ImageView imgSelectLanguagesJa = rootView.findViewById(id);
      if (imgSelectLanguagesJa == null) {
        missingId = "imgSelectLanguagesJa";
        break missingId;
      }

      id = R.id.img_select_languages_nl;
      ImageView imgSelectLanguagesNl = rootView.findViewById(id);
      if (imgSelectLanguagesNl == null) {
        missingId = "imgSelectLanguagesNl";
        break missingId;
      }

      id = R.id.img_select_languages_pl;
      ImageView imgSelectLanguagesPl = rootView.findViewById(id);
      if (imgSelectLanguagesPl == null) {
        missingId = "imgSelectLanguagesPl";
        break missingId;
      }

      id = R.id.img_select_languages_pt;
      ImageView imgSelectLanguagesPt = rootView.findViewById(id);
      if (imgSelectLanguagesPt == null) {
        missingId = "imgSelectLanguagesPt";
        break missingId;
      }

      id = R.id.img_select_languages_ru;
      ImageView imgSelectLanguagesRu = rootView.findViewById(id);
      if (imgSelectLanguagesRu == null) {
        missingId = "imgSelectLanguagesRu";
        break missingId;
      }

      // The TitleBar is checked between the image and text groups, matching the field order. A
      // missing tb_select_languages is reported as tbSelectLanguages before any text view is
      // tried.
      id = R.id.tb_select_languages;
      TitleBar tbSelectLanguages = rootView.findViewById(id);
      if (tbSelectLanguages == null) {
        missingId = "tbSelectLanguages";
        break missingId;
      }

      // From here the twelve text views are checked in the same Cn to Ru order as the images.
      id = R.id.txt_select_languages_cn;
      TextView txtSelectLanguagesCn = rootView.findViewById(id);
      if (txtSelectLanguagesCn == null) {
        missingId = "txtSelectLanguagesCn";
        break missingId;
      }

      id = R.id.txt_select_languages_de;
      TextView txtSelectLanguagesDe = rootView.findViewById(id);
      if (txtSelectLanguagesDe == null) {
        missingId = "txtSelectLanguagesDe";
        break missingId;
      }

      id = R.id.txt_select_languages_el;
      TextView txtSelectLanguagesEl = rootView.findViewById(id);
      if (txtSelectLanguagesEl == null) {
        missingId = "txtSelectLanguagesEl";
        break missingId;
      }

      id = R.id.txt_select_languages_en;
      TextView txtSelectLanguagesEn = rootView.findViewById(id);
      if (txtSelectLanguagesEn == null) {
        missingId = "txtSelectLanguagesEn";
        break missingId;
      }

      id = R.id.txt_select_languages_es;
      TextView txtSelectLanguagesEs = rootView.findViewById(id);
      if (txtSelectLanguagesEs == null) {
        missingId = "txtSelectLanguagesEs";
        break missingId;
      }

      id = R.id.txt_select_languages_fr;
      TextView txtSelectLanguagesFr = rootView.findViewById(id);
      if (txtSelectLanguagesFr == null) {
        missingId = "txtSelectLanguagesFr";
        break missingId;
      }

      id = R.id.txt_select_languages_it;
      TextView txtSelectLanguagesIt = rootView.findViewById(id);
      if (txtSelectLanguagesIt == null) {
        missingId = "txtSelectLanguagesIt";
        break missingId;
      }

      id = R.id.txt_select_languages_ja;
      TextView txtSelectLanguagesJa = rootView.findViewById(id);
      if (txtSelectLanguagesJa == null) {
        missingId = "txtSelectLanguagesJa";
        break missingId;
      }

      id = R.id.txt_select_languages_nl;
      TextView txtSelectLanguagesNl = rootView.findViewById(id);
      if (txtSelectLanguagesNl == null) {
        missingId = "txtSelectLanguagesNl";
        break missingId;
      }

      id = R.id.txt_select_languages_pl;
      TextView txtSelectLanguagesPl = rootView.findViewById(id);
      if (txtSelectLanguagesPl == null) {
        missingId = "txtSelectLanguagesPl";
        break missingId;
      }

      id = R.id.txt_select_languages_pt;
      TextView txtSelectLanguagesPt = rootView.findViewById(id);
      if (txtSelectLanguagesPt == null) {
        missingId = "txtSelectLanguagesPt";
        break missingId;
      }

      // Last of the 25 checks; getting past it means every constructor argument is non-null.
      id = R.id.txt_select_languages_ru;
      TextView txtSelectLanguagesRu = rootView.findViewById(id);
      if (txtSelectLanguagesRu == null) {
        missingId = "txtSelectLanguagesRu";
        break missingId;
      }

      // Arguments are listed in constructor order. The cast needs rootView itself to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead of the
      // NullPointerException below.
      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, imgSelectLanguagesCn,
          imgSelectLanguagesDe, imgSelectLanguagesEl, imgSelectLanguagesEn, imgSelectLanguagesEs,
          imgSelectLanguagesFr, imgSelectLanguagesIt, imgSelectLanguagesJa, imgSelectLanguagesNl,
          imgSelectLanguagesPl, imgSelectLanguagesPt, imgSelectLanguagesRu, tbSelectLanguages,
          txtSelectLanguagesCn, txtSelectLanguagesDe, txtSelectLanguagesEl, txtSelectLanguagesEn,
          txtSelectLanguagesEs, txtSelectLanguagesFr, txtSelectLanguagesIt, txtSelectLanguagesJa,
          txtSelectLanguagesNl, txtSelectLanguagesPl, txtSelectLanguagesPt, txtSelectLanguagesRu);
    }
    // This line is only reached through a break, so missingId is always set here. The message
    // names a single field, for example Missing required view with ID: txtSelectLanguagesRu when
    // only the last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
