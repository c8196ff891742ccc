/*
 * Binds message_detail_activity, whose root is a LinearLayout, to typed fields for a Button, three
 * TextViews, an ImageView and the included toolbar, the last wrapped in a
 * ToolbarChevronLeftLayoutBinding. inflate always routes the inflated root into bind. bind finds
 * the six ids in order, starting with the toolbar include, and throws a NullPointerException
 * naming the first one that is missing. Only a fully resolved set of views reaches the private
 * constructor.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class MessageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ToolbarChevronLeftLayoutBinding.bind on the view with id include_toolbar_layout, so
   * toolbar children are reached through this object.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button messageDetailButton;

  @NonNull
  public final TextView messageDetailDateHeure;

  @NonNull
  public final TextView messageDetailEmetteur;

  @NonNull
  public final ImageView messageDetailImage;

  @NonNull
  public final TextView messageDetailText;

  /**
   * Private, so every instance comes from bind with all six child references present.
   */
  private MessageDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button messageDetailButton, @NonNull TextView messageDetailDateHeure,
      @NonNull TextView messageDetailEmetteur, @NonNull ImageView messageDetailImage,
      @NonNull TextView messageDetailText) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.messageDetailButton = messageDetailButton;
    this.messageDetailDateHeure = messageDetailDateHeure;
    this.messageDetailEmetteur = messageDetailEmetteur;
    this.messageDetailImage = messageDetailImage;
    this.messageDetailText = messageDetailText;
  }

  /**
   * Narrows the root type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the inflated view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.message_detail_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailActivityBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so a break leaves the missing view's id here.
    int id;
    missingId: {
      // The include is checked first, so when it is absent, no later id is examined or reported.
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The nested binding is created before the button and text lookups run.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.message_detail_button;
      Button messageDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailButton == null) {
        break missingId;
      }

      id = R.id.message_detail_date_heure;
      TextView messageDetailDateHeure = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailDateHeure == null) {
        break missingId;
      }

      id = R.id.message_detail_emetteur;
      TextView messageDetailEmetteur = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailEmetteur == null) {
        break missingId;
      }

      id = R.id.message_detail_image;
      ImageView messageDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailImage == null) {
        break missingId;
      }

      id = R.id.message_detail_text;
      TextView messageDetailText = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MessageDetailActivityBinding((LinearLayout) rootView, binding_includeToolbarLayout,
          messageDetailButton, messageDetailDateHeure, messageDetailEmetteur, messageDetailImage,
          messageDetailText);
    }
    // Reached only after a break. It resolves the stored id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
