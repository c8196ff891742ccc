/*
 * Binds login_forgot_password_activity, whose root is a CoordinatorLayout holding a LinearLayout,
 * a Button, a TextInputEditText and two included layouts. Each include is wrapped in its own
 * nested binding, LoaderLayoutBinding or ToolbarChevronLeftLayoutBinding, rather than exposed as a
 * bare view. inflate inflates detached, optionally adds the root to the parent, and then calls
 * bind. bind checks the five ids in order, and the first absent one aborts with a
 * NullPointerException that names it.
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
import com.solvevan.coolncamp.R;

public final class LoginForgotPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout forgotPasswordLayout;

  /**
   * Wraps the view with id include_loader_layout, built by LoaderLayoutBinding.bind, so the
   * loader's children are reached through this nested object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Wraps the view with id include_toolbar_layout in the same way, through
   * ToolbarChevronLeftLayoutBinding.bind.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button loginForgotPasswordEnvoyerButton;

  @NonNull
  public final TextInputEditText loginForgotPwdEmailTextinput;

  /**
   * Private, reached only from bind once every lookup and both nested binds have run.
   */
  private LoginForgotPasswordActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout forgotPasswordLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button loginForgotPasswordEnvoyerButton,
      @NonNull TextInputEditText loginForgotPwdEmailTextinput) {
    this.rootView = rootView;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.loginForgotPasswordEnvoyerButton = loginForgotPasswordEnvoyerButton;
    this.loginForgotPwdEmailTextinput = loginForgotPwdEmailTextinput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the inflated view itself, which bind then searches; the parent,
    // if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.login_forgot_password_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.forgot_password_layout;
      LinearLayout forgotPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Fetched as a plain View, because it is handed straight to the nested binding.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Runs immediately after the include is found, so the nested bind executes before the
      // toolbar and the remaining ids are checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.login_forgot_password_envoyer_button;
      Button loginForgotPasswordEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_pwd_email_textinput;
      TextInputEditText loginForgotPwdEmailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPwdEmailTextinput == null) {
        break missingId;
      }

      // ClassCastException if the root is not a CoordinatorLayout.
      return new LoginForgotPasswordActivityBinding((CoordinatorLayout) rootView,
          forgotPasswordLayout, binding_includeLoaderLayout, binding_includeToolbarLayout,
          loginForgotPasswordEnvoyerButton, loginForgotPwdEmailTextinput);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
