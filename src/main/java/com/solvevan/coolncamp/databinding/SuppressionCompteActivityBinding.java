/*
 * Binds the views of R.layout.suppression_compte_activity, a LinearLayout root holding a password
 * field with its TextInputLayout, a button, a description and two included layouts, to typed
 * fields. inflate builds the tree and passes it to bind. bind looks up each child by id in a fixed
 * order, wraps both includes in their own binding classes, and either returns the filled instance
 * or throws a NullPointerException naming the first id it could not find. Fields are final and set
 * once, so an instance mirrors one inflated tree.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * The constructor is private, so instances come only from bind.
 */
public final class SuppressionCompteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings for the two includes; the views inside them are reached through these objects,
   * not through fields of this class.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * The same object as getRoot(): bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout profilProgrammeFideliteContent;

  @NonNull
  public final Button suppressionCompteButton;

  @NonNull
  public final TextView suppressionCompteDescription;

  @NonNull
  public final ConstraintLayout suppressionCompteLayout;

  @NonNull
  public final TextInputEditText suppressionComptePasswordTextinput;

  /**
   * Looked up last in bind, so a tree missing only this layout fails after every other check has
   * passed.
   */
  @NonNull
  public final TextInputLayout suppressionComptePasswordTextinputlayout;

  private SuppressionCompteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout profilProgrammeFideliteContent, @NonNull Button suppressionCompteButton,
      @NonNull TextView suppressionCompteDescription,
      @NonNull ConstraintLayout suppressionCompteLayout,
      @NonNull TextInputEditText suppressionComptePasswordTextinput,
      @NonNull TextInputLayout suppressionComptePasswordTextinputlayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.profilProgrammeFideliteContent = profilProgrammeFideliteContent;
    this.suppressionCompteButton = suppressionCompteButton;
    this.suppressionCompteDescription = suppressionCompteDescription;
    this.suppressionCompteLayout = suppressionCompteLayout;
    this.suppressionComptePasswordTextinput = suppressionComptePasswordTextinput;
    this.suppressionComptePasswordTextinputlayout = suppressionComptePasswordTextinputlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuppressionCompteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuppressionCompteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed so the root gets layout parameters matching
    // it, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.suppression_compte_activity, parent, false);
    // attachToParent true requires a non-null parent, else addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuppressionCompteActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      // The view with the include id is the included layout's root and is handed to
      // LoaderLayoutBinding.bind right away, before the toolbar include is looked up.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // No lookup here: the root fills this field, since findChildViewById searches only
      // descendants and would not find the root's own id. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout profilProgrammeFideliteContent = (LinearLayout) rootView;

      id = R.id.suppression_compte_button;
      Button suppressionCompteButton = ViewBindings.findChildViewById(rootView, id);
      if (suppressionCompteButton == null) {
        break missingId;
      }

      id = R.id.suppression_compte_description;
      TextView suppressionCompteDescription = ViewBindings.findChildViewById(rootView, id);
      if (suppressionCompteDescription == null) {
        break missingId;
      }

      id = R.id.suppression_compte_layout;
      ConstraintLayout suppressionCompteLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppressionCompteLayout == null) {
        break missingId;
      }

      id = R.id.suppression_compte_password_textinput;
      TextInputEditText suppressionComptePasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (suppressionComptePasswordTextinput == null) {
        break missingId;
      }

      id = R.id.suppression_compte_password_textinputlayout;
      TextInputLayout suppressionComptePasswordTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (suppressionComptePasswordTextinputlayout == null) {
        break missingId;
      }

      // Reached once all seven lookups succeed; the root is cast a second time for rootView, so
      // this field and getRoot() share one object.
      return new SuppressionCompteActivityBinding((LinearLayout) rootView, binding_includeLoaderLayout,
          binding_includeToolbarLayout, profilProgrammeFideliteContent, suppressionCompteButton,
          suppressionCompteDescription, suppressionCompteLayout, suppressionComptePasswordTextinput,
          suppressionComptePasswordTextinputlayout);
    }
    // Only the first missing id is reported, e.g.
    // "com.solvevan.coolncamp:id/suppression_compte_button". Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: a tree lacking both suppression_compte_description and the password field
    // reports only the description, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
