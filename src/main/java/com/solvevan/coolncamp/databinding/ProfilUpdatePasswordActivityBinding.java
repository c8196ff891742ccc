/*
 * Gives typed access to the views of the layout profil_update_password_activity: one Button, one
 * LinearLayout, three TextInputEditTexts and two TextInputLayouts, plus bindings for the loader
 * and toolbar includes. inflate builds the tree from that layout resource and passes its root to
 * bind. bind resolves the includes and views in a fixed order and either constructs the object or
 * throws, naming the first absent ID. Because the constructor is private and bind rejects every
 * null, all nine public fields are non-null on any instance a caller can hold.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class ProfilUpdatePasswordActivityBinding implements ViewBinding {
  /**
   * The private root field is returned by getRoot and is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button updatePwdButton;

  @NonNull
  public final LinearLayout updatePwdLayout;

  /**
   * The edit text and its surrounding TextInputLayout are separate fields: typed text lives on
   * this view, while layout-level state such as an error message belongs to
   * updatePwdOldPasswordTextinputLayout.
   */
  @NonNull
  public final TextInputEditText updatePwdOldPasswordTextinput;

  @NonNull
  public final TextInputLayout updatePwdOldPasswordTextinputLayout;

  /**
   * Of the three text inputs, only this one has no TextInputLayout field in the binding.
   */
  @NonNull
  public final TextInputEditText updatePwdPassword2Textinput;

  @NonNull
  public final TextInputEditText updatePwdPasswordTextinput;

  @NonNull
  public final TextInputLayout updatePwdPasswordTextinputLayout;

  private ProfilUpdatePasswordActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button updatePwdButton, @NonNull LinearLayout updatePwdLayout,
      @NonNull TextInputEditText updatePwdOldPasswordTextinput,
      @NonNull TextInputLayout updatePwdOldPasswordTextinputLayout,
      @NonNull TextInputEditText updatePwdPassword2Textinput,
      @NonNull TextInputEditText updatePwdPasswordTextinput,
      @NonNull TextInputLayout updatePwdPasswordTextinputLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.updatePwdButton = updatePwdButton;
    this.updatePwdLayout = updatePwdLayout;
    this.updatePwdOldPasswordTextinput = updatePwdOldPasswordTextinput;
    this.updatePwdOldPasswordTextinputLayout = updatePwdOldPasswordTextinputLayout;
    this.updatePwdPassword2Textinput = updatePwdPassword2Textinput;
    this.updatePwdPasswordTextinput = updatePwdPasswordTextinput;
    this.updatePwdPasswordTextinputLayout = updatePwdPasswordTextinputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a root with no parent-derived LayoutParams that is
    // attached nowhere; the caller must add it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind always receives the layout's own root rather
    // than the parent; when requested, attaching happens in the next step.
    View root = inflater.inflate(R.layout.profil_update_password_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilUpdatePasswordActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it is still readable after a break, where
    // it is turned into the error message.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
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

      // The lookups run in alphabetical order of ID name. If both update_pwd_button and
      // update_pwd_layout are missing, the break happens with id set to update_pwd_button, so only
      // that one is named.
      id = R.id.update_pwd_button;
      Button updatePwdButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdButton == null) {
        break missingId;
      }

      id = R.id.update_pwd_layout;
      LinearLayout updatePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdLayout == null) {
        break missingId;
      }

      id = R.id.update_pwd_old_password_textinput;
      TextInputEditText updatePwdOldPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdOldPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.update_pwd_old_password_textinput_layout;
      TextInputLayout updatePwdOldPasswordTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdOldPasswordTextinputLayout == null) {
        break missingId;
      }

      id = R.id.update_pwd_password2_textinput;
      TextInputEditText updatePwdPassword2Textinput = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPassword2Textinput == null) {
        break missingId;
      }

      id = R.id.update_pwd_password_textinput;
      TextInputEditText updatePwdPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.update_pwd_password_textinput_layout;
      TextInputLayout updatePwdPasswordTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPasswordTextinputLayout == null) {
        break missingId;
      }

      // Only here, after all nine lookups have succeeded, is an instance created. The root cast
      // throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ProfilUpdatePasswordActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout, updatePwdButton,
          updatePwdLayout, updatePwdOldPasswordTextinput, updatePwdOldPasswordTextinputLayout,
          updatePwdPassword2Textinput, updatePwdPasswordTextinput,
          updatePwdPasswordTextinputLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name such as one ending in id/update_pwd_layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
