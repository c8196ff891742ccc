/*
 * Binds the login screen's view tree to typed fields. The inflate overloads load
 * R.layout.login_activity and pass the root to bind. bind resolves each id, wraps the included
 * loader block in its own LoaderLayoutBinding, and builds the binding only after all twelve child
 * lookups succeed. The root must be a CoordinatorLayout and serves as both rootView and
 * loginCoordinatorLayout. A missing id stops bind with a NullPointerException naming that id, so a
 * binding that is returned has every field set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds final references to the login screen's views, and instances are created only through bind.
 */
public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is a nested binding object for the included loader layout, not a View, so the views
   * inside that include are reached through its own members.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ImageButton loginClose;

  @NonNull
  public final Button loginConnexionButton;

  /**
   * The same object as rootView, because bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout loginCoordinatorLayout;

  @NonNull
  public final Button loginCreateAccountButton;

  @NonNull
  public final Button loginForgotPasswordButton;

  @NonNull
  public final TextInputEditText loginIdentifierTextinput;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextInputEditText loginPasswordTextinput;

  @NonNull
  public final TextView loginSousTitre;

  /**
   * A separate reference from loginIdentifierTextinput; bind looks each one up by its own id and
   * does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout loginTextinputlayout;

  @NonNull
  public final TextView loginTitre;

  @NonNull
  public final TextInputLayout passwordTextinputlayout;

  /**
   * Assigns its fourteen arguments as given; the parameter order must match the call at the end of
   * bind, or fields of the same type would silently swap.
   */
  private LoginActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull ImageButton loginClose,
      @NonNull Button loginConnexionButton, @NonNull CoordinatorLayout loginCoordinatorLayout,
      @NonNull Button loginCreateAccountButton, @NonNull Button loginForgotPasswordButton,
      @NonNull TextInputEditText loginIdentifierTextinput, @NonNull LinearLayout loginLayout,
      @NonNull TextInputEditText loginPasswordTextinput, @NonNull TextView loginSousTitre,
      @NonNull TextInputLayout loginTextinputlayout, @NonNull TextView loginTitre,
      @NonNull TextInputLayout passwordTextinputlayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.loginClose = loginClose;
    this.loginConnexionButton = loginConnexionButton;
    this.loginCoordinatorLayout = loginCoordinatorLayout;
    this.loginCreateAccountButton = loginCreateAccountButton;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginIdentifierTextinput = loginIdentifierTextinput;
    this.loginLayout = loginLayout;
    this.loginPasswordTextinput = loginPasswordTextinput;
    this.loginSousTitre = loginSousTitre;
    this.loginTextinputlayout = loginTextinputlayout;
    this.loginTitre = loginTitre;
    this.passwordTextinputlayout = passwordTextinputlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no parent layout
   * params.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; it is attached separately below, so the returned
    // binding wraps the login root whether or not it was attached.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout that contains every id looked up below.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      // The include is found by the id that sits on the included root, and the plain View found
      // there is then bound separately.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included subtree goes to LoaderLayoutBinding.bind, and anything it throws leaves this
      // method before the remaining login views are looked up.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.login_close;
      ImageButton loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.login_connexion_button;
      Button loginConnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (loginConnexionButton == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id unchanged, so a wrong root type surfaces as
      // ClassCastException, not through the missing-id message.
      CoordinatorLayout loginCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.login_create_account_button;
      Button loginCreateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_button;
      Button loginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_identifier_textinput;
      TextInputEditText loginIdentifierTextinput = ViewBindings.findChildViewById(rootView, id);
      if (loginIdentifierTextinput == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_password_textinput;
      TextInputEditText loginPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.login_sous_titre;
      TextView loginSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (loginSousTitre == null) {
        break missingId;
      }

      id = R.id.login_textinputlayout;
      TextInputLayout loginTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTextinputlayout == null) {
        break missingId;
      }

      id = R.id.login_titre;
      TextView loginTitre = ViewBindings.findChildViewById(rootView, id);
      if (loginTitre == null) {
        break missingId;
      }

      id = R.id.password_textinputlayout;
      TextInputLayout passwordTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextinputlayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root is cast again for the rootView
      // parameter.
      return new LoginActivityBinding((CoordinatorLayout) rootView, binding_includeLoaderLayout,
          loginClose, loginConnexionButton, loginCoordinatorLayout, loginCreateAccountButton,
          loginForgotPasswordButton, loginIdentifierTextinput, loginLayout, loginPasswordTextinput,
          loginSousTitre, loginTextinputlayout, loginTitre, passwordTextinputlayout);
    }
    // id holds the failed lookup's id; for example, a layout lacking login_titre produces a
    // message ending in id/login_titre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
