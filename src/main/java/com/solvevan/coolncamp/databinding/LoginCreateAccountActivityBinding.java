/*
 * Binds the account-creation screen's views to typed fields. The inflate overloads load
 * R.layout.login_create_account_activity and hand the root to bind. bind performs nineteen id
 * lookups in field order, wraps the included loader block in a LoaderLayoutBinding, and builds the
 * binding only when every lookup succeeds. Each text entry is exposed twice, as its
 * TextInputEditText and as its TextInputLayout, and the two are found independently. Unlike the
 * login binding, the CoordinatorLayout root is kept only as rootView. The first id that cannot be
 * found ends bind with a NullPointerException naming it, so a binding that is returned never holds
 * a missing view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Holds final references to the create-account views, and instances come only from bind because
 * the constructor is private.
 */
public final class LoginCreateAccountActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field duplicates it, so callers reach the CoordinatorLayout
   * only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This checkbox and createAccountAcceptPolitiqueCheckbox are separate CheckBox fields, looked up
   * by different ids.
   */
  @NonNull
  public final CheckBox createAccountAcceptConditionsCheckbox;

  @NonNull
  public final CheckBox createAccountAcceptPolitiqueCheckbox;

  @NonNull
  public final ImageButton createAccountClose;

  @NonNull
  public final TextView createAccountConditionsLink;

  /**
   * Each TextInputEditText field has a matching TextInputLayout field declared right after it;
   * code that reads text uses the edit field, while the layout field is a separate reference.
   */
  @NonNull
  public final TextInputEditText createAccountFirstnameTextinput;

  @NonNull
  public final TextInputLayout createAccountFirstnameTextinputLayout;

  @NonNull
  public final TextInputEditText createAccountIdentifierTextinput;

  @NonNull
  public final TextInputLayout createAccountIdentifierTextinputLayout;

  @NonNull
  public final TextInputEditText createAccountLastnameTextinput;

  @NonNull
  public final TextInputLayout createAccountLastnameTextinputLayout;

  @NonNull
  public final LinearLayout createAccountLayout;

  /**
   * The password2 pair is a distinct pair of views from the password pair, and it is looked up
   * first only because fields are ordered by name.
   */
  @NonNull
  public final TextInputEditText createAccountPassword2Textinput;

  @NonNull
  public final TextInputLayout createAccountPassword2TextinputLayout;

  @NonNull
  public final TextInputEditText createAccountPasswordTextinput;

  @NonNull
  public final TextInputLayout createAccountPasswordTextinputLayout;

  @NonNull
  public final TextView createAccountPolitiqueLink;

  /**
   * A nested binding for the included loader layout rather than a View, so the views inside it are
   * reached through that object's members.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * This button and loginCreateAccountLoginButton share the Button type, so swapping them in the
   * constructor call would still compile.
   */
  @NonNull
  public final Button loginCreateAccountCreerButton;

  @NonNull
  public final Button loginCreateAccountLoginButton;

  /**
   * Takes twenty arguments with many repeated types (five TextInputEditText, five TextInputLayout,
   * two CheckBox, two TextView, two Button), so the argument order in bind must match this
   * parameter order exactly, or fields of the same type would silently receive each other's views.
   */
  private LoginCreateAccountActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox createAccountAcceptConditionsCheckbox,
      @NonNull CheckBox createAccountAcceptPolitiqueCheckbox, @NonNull ImageButton createAccountClose,
      @NonNull TextView createAccountConditionsLink,
      @NonNull TextInputEditText createAccountFirstnameTextinput,
      @NonNull TextInputLayout createAccountFirstnameTextinputLayout,
      @NonNull TextInputEditText createAccountIdentifierTextinput,
      @NonNull TextInputLayout createAccountIdentifierTextinputLayout,
      @NonNull TextInputEditText createAccountLastnameTextinput,
      @NonNull TextInputLayout createAccountLastnameTextinputLayout,
      @NonNull LinearLayout createAccountLayout,
      @NonNull TextInputEditText createAccountPassword2Textinput,
      @NonNull TextInputLayout createAccountPassword2TextinputLayout,
      @NonNull TextInputEditText createAccountPasswordTextinput,
      @NonNull TextInputLayout createAccountPasswordTextinputLayout,
      @NonNull TextView createAccountPolitiqueLink, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull Button loginCreateAccountCreerButton,
      @NonNull Button loginCreateAccountLoginButton) {
    // Stores each argument unchanged without null checks, relying on bind to pass only views it
    // found.
    this.rootView = rootView;
    this.createAccountAcceptConditionsCheckbox = createAccountAcceptConditionsCheckbox;
    this.createAccountAcceptPolitiqueCheckbox = createAccountAcceptPolitiqueCheckbox;
    this.createAccountClose = createAccountClose;
    this.createAccountConditionsLink = createAccountConditionsLink;
    this.createAccountFirstnameTextinput = createAccountFirstnameTextinput;
    this.createAccountFirstnameTextinputLayout = createAccountFirstnameTextinputLayout;
    this.createAccountIdentifierTextinput = createAccountIdentifierTextinput;
    this.createAccountIdentifierTextinputLayout = createAccountIdentifierTextinputLayout;
    this.createAccountLastnameTextinput = createAccountLastnameTextinput;
    this.createAccountLastnameTextinputLayout = createAccountLastnameTextinputLayout;
    this.createAccountLayout = createAccountLayout;
    this.createAccountPassword2Textinput = createAccountPassword2Textinput;
    this.createAccountPassword2TextinputLayout = createAccountPassword2TextinputLayout;
    this.createAccountPasswordTextinput = createAccountPasswordTextinput;
    this.createAccountPasswordTextinputLayout = createAccountPasswordTextinputLayout;
    this.createAccountPolitiqueLink = createAccountPolitiqueLink;
    this.includeLoaderLayout = includeLoaderLayout;
    this.loginCreateAccountCreerButton = loginCreateAccountCreerButton;
    this.loginCreateAccountLoginButton = loginCreateAccountLoginButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root carries no parent layout params.
   */
  @NonNull
  public static LoginCreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens in one place below, while the parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.login_create_account_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the cast at the end throws ClassCastException, and
   * only after all nineteen lookups have passed.
   */
  @NonNull
  public static LoginCreateAccountActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are missing, the one
      // reported is the earliest in this sequence.
      id = R.id.create_account_accept_conditions_checkbox;
      CheckBox createAccountAcceptConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (createAccountAcceptConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.create_account_accept_politique_checkbox;
      CheckBox createAccountAcceptPolitiqueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (createAccountAcceptPolitiqueCheckbox == null) {
        break missingId;
      }

      id = R.id.create_account_close;
      ImageButton createAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (createAccountClose == null) {
        break missingId;
      }

      id = R.id.create_account_conditions_link;
      TextView createAccountConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (createAccountConditionsLink == null) {
        break missingId;
      }

      // The edit field and its layout are looked up separately, so a layout that keeps the
      // TextInputLayout but drops the inner edit id fails on the edit id here.
      id = R.id.create_account_firstname_textinput;
      TextInputEditText createAccountFirstnameTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountFirstnameTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_firstname_textinput_layout;
      TextInputLayout createAccountFirstnameTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountFirstnameTextinputLayout == null) {
        break missingId;
      }

      id = R.id.create_account_identifier_textinput;
      TextInputEditText createAccountIdentifierTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountIdentifierTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_identifier_textinput_layout;
      TextInputLayout createAccountIdentifierTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountIdentifierTextinputLayout == null) {
        break missingId;
      }

      id = R.id.create_account_lastname_textinput;
      TextInputEditText createAccountLastnameTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLastnameTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_lastname_textinput_layout;
      TextInputLayout createAccountLastnameTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLastnameTextinputLayout == null) {
        break missingId;
      }

      // This container is one of the required children; bind checks only that it exists, not which
      // of the other views it holds.
      id = R.id.create_account_layout;
      LinearLayout createAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLayout == null) {
        break missingId;
      }

      id = R.id.create_account_password2_textinput;
      TextInputEditText createAccountPassword2Textinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPassword2Textinput == null) {
        break missingId;
      }

      id = R.id.create_account_password2_textinput_layout;
      TextInputLayout createAccountPassword2TextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPassword2TextinputLayout == null) {
        break missingId;
      }

      id = R.id.create_account_password_textinput;
      TextInputEditText createAccountPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_password_textinput_layout;
      TextInputLayout createAccountPasswordTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPasswordTextinputLayout == null) {
        break missingId;
      }

      id = R.id.create_account_politique_link;
      TextView createAccountPolitiqueLink = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPolitiqueLink == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // The include is found by the id on the included root, and only that plain View is passed on
      // to be bound.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Anything LoaderLayoutBinding.bind throws leaves this method before the two buttons below
      // are looked up.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.login_create_account_creer_button;
      Button loginCreateAccountCreerButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCreateAccountCreerButton == null) {
        break missingId;
      }

      id = R.id.login_create_account_login_button;
      Button loginCreateAccountLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCreateAccountLoginButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order one for one.
      return new LoginCreateAccountActivityBinding((CoordinatorLayout) rootView,
          createAccountAcceptConditionsCheckbox, createAccountAcceptPolitiqueCheckbox,
          createAccountClose, createAccountConditionsLink, createAccountFirstnameTextinput,
          createAccountFirstnameTextinputLayout, createAccountIdentifierTextinput,
          createAccountIdentifierTextinputLayout, createAccountLastnameTextinput,
          createAccountLastnameTextinputLayout, createAccountLayout, createAccountPassword2Textinput,
          createAccountPassword2TextinputLayout, createAccountPasswordTextinput,
          createAccountPasswordTextinputLayout, createAccountPolitiqueLink,
          binding_includeLoaderLayout, loginCreateAccountCreerButton, loginCreateAccountLoginButton);
    }
    // Reached only through a break, so id names the failed lookup; for example, a missing
    // password2 layout yields a message ending in id/create_account_password2_textinput_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
