/*
 * Holds the views of an inflated custom_filter_criteria_layout tree: a LinearLayout root, a plain
 * View named bar, two ImageViews and a TextView label. Callers either inflate a new tree or pass
 * an existing root to bind. bind resolves the four children by id, stops at the first one it
 * cannot find, and reports that id in the exception. The fields are final and set only through the
 * private constructor.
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

public final class CustomFilterCriteriaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView customPictoImageview;

  @NonNull
  public final TextView customPictoLabel;

  @NonNull
  public final ImageView customPictoOffImageview;

  private CustomFilterCriteriaLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull ImageView customPictoImageview, @NonNull TextView customPictoLabel,
      @NonNull ImageView customPictoOffImageview) {
    this.rootView = rootView;
    this.bar = bar;
    this.customPictoImageview = customPictoImageview;
    this.customPictoLabel = customPictoLabel;
    this.customPictoOffImageview = customPictoOffImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. The optional addView below attaches the
    // view at the end of the parent's children, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_filter_criteria_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterCriteriaLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is reported if a required view is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. The success path
    // can never fall out of the block, because the block ends in a return.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.custom_picto_imageview;
      ImageView customPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoImageview == null) {
        break missingId;
      }

      id = R.id.custom_picto_label;
      TextView customPictoLabel = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabel == null) {
        break missingId;
      }

      id = R.id.custom_picto_off_imageview;
      ImageView customPictoOffImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoOffImageview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type raises
      // ClassCastException here, not the missing-view error.
      return new CustomFilterCriteriaLayoutBinding((LinearLayout) rootView, bar,
          customPictoImageview, customPictoLabel, customPictoOffImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
