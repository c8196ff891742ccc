/*
 * Binds a custom_note_detail_layout tree: a LinearLayout root holding an ImageView indicator and
 * two TextViews, custom_note_detail_label and custom_note_detail_sans_opinion. The inflate
 * overloads create the tree and pass its root to bind. bind checks each required child in order
 * and builds the holder only when all three are present; otherwise it throws with the missing id's
 * resource name.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomNoteDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customNoteDetailIndic;

  @NonNull
  public final TextView customNoteDetailLabel;

  @NonNull
  public final TextView customNoteDetailSansOpinion;

  private CustomNoteDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customNoteDetailIndic, @NonNull TextView customNoteDetailLabel,
      @NonNull TextView customNoteDetailSansOpinion) {
    this.rootView = rootView;
    this.customNoteDetailIndic = customNoteDetailIndic;
    this.customNoteDetailLabel = customNoteDetailLabel;
    this.customNoteDetailSansOpinion = customNoteDetailSansOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is a detached tree whose root has
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNoteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_note_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoteDetailLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is reported if a required view is missing.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if
    // custom_note_detail_indic is present and custom_note_detail_label is absent,
    // custom_note_detail_sans_opinion is never searched and the label id is reported.
    missingId: {
      id = R.id.custom_note_detail_indic;
      ImageView customNoteDetailIndic = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailIndic == null) {
        break missingId;
      }

      id = R.id.custom_note_detail_label;
      TextView customNoteDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailLabel == null) {
        break missingId;
      }

      id = R.id.custom_note_detail_sans_opinion;
      TextView customNoteDetailSansOpinion = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailSansOpinion == null) {
        break missingId;
      }

      return new CustomNoteDetailLayoutBinding((LinearLayout) rootView, customNoteDetailIndic,
          customNoteDetailLabel, customNoteDetailSansOpinion);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The error is an unchecked NullPointerException, so callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
