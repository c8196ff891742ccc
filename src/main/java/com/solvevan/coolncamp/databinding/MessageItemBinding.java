/*
 * Binds a message list row: a FrameLayout root holding a background RelativeLayout with a delete
 * icon, and a foreground LinearLayout with a card, chevron, sender, text, date and time views and
 * their containers. Keeping both the background and foreground layouts as fields lets callers act
 * on either layer of the row independently. Both inflate overloads funnel into bind, which looks
 * up all twelve children in a fixed order. bind throws on the first one absent and otherwise
 * constructs the instance through the private constructor. The resulting fields are final and
 * non-null for the binding's lifetime.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.linearLayoutDateHeure, whose spelling differs in style from the snake case
   * ids below, so the layout must use exactly that id name.
   */
  @NonNull
  public final LinearLayout linearLayoutDateHeure;

  @NonNull
  public final LinearLayout linearLayoutMessage;

  @NonNull
  public final CardView messageCardView;

  @NonNull
  public final ImageView messageDeleteIcon;

  @NonNull
  public final ImageView messageItemChevron;

  @NonNull
  public final TextView messageItemDate;

  @NonNull
  public final TextView messageItemEmetteur;

  @NonNull
  public final TextView messageItemHeure;

  @NonNull
  public final TextView messageItemTexte;

  /**
   * Both the background and foreground layouts are required lookups; a row layout lacking either
   * one makes bind throw instead of returning a partial binding.
   */
  @NonNull
  public final RelativeLayout messageItemViewBackground;

  @NonNull
  public final LinearLayout messageItemViewForeground;

  @NonNull
  public final ConstraintLayout messageItemViewLayout;

  private MessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayoutDateHeure, @NonNull LinearLayout linearLayoutMessage,
      @NonNull CardView messageCardView, @NonNull ImageView messageDeleteIcon,
      @NonNull ImageView messageItemChevron, @NonNull TextView messageItemDate,
      @NonNull TextView messageItemEmetteur, @NonNull TextView messageItemHeure,
      @NonNull TextView messageItemTexte, @NonNull RelativeLayout messageItemViewBackground,
      @NonNull LinearLayout messageItemViewForeground,
      @NonNull ConstraintLayout messageItemViewLayout) {
    this.rootView = rootView;
    this.linearLayoutDateHeure = linearLayoutDateHeure;
    this.linearLayoutMessage = linearLayoutMessage;
    this.messageCardView = messageCardView;
    this.messageDeleteIcon = messageDeleteIcon;
    this.messageItemChevron = messageItemChevron;
    this.messageItemDate = messageItemDate;
    this.messageItemEmetteur = messageItemEmetteur;
    this.messageItemHeure = messageItemHeure;
    this.messageItemTexte = messageItemTexte;
    this.messageItemViewBackground = messageItemViewBackground;
    this.messageItemViewForeground = messageItemViewForeground;
    this.messageItemViewLayout = messageItemViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes layout params, and
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in a fixed order, each storing its id first. Example: if
    // message_item_date is absent, the block is left with id set to that resource, and the four
    // views before it have already been found.
    missingId: {
      id = R.id.linearLayoutDateHeure;
      LinearLayout linearLayoutDateHeure = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDateHeure == null) {
        break missingId;
      }

      id = R.id.linearLayoutMessage;
      LinearLayout linearLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessage == null) {
        break missingId;
      }

      id = R.id.message_card_view;
      CardView messageCardView = ViewBindings.findChildViewById(rootView, id);
      if (messageCardView == null) {
        break missingId;
      }

      id = R.id.message_delete_icon;
      ImageView messageDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageDeleteIcon == null) {
        break missingId;
      }

      id = R.id.message_item_chevron;
      ImageView messageItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (messageItemChevron == null) {
        break missingId;
      }

      id = R.id.message_item_date;
      TextView messageItemDate = ViewBindings.findChildViewById(rootView, id);
      if (messageItemDate == null) {
        break missingId;
      }

      id = R.id.message_item_emetteur;
      TextView messageItemEmetteur = ViewBindings.findChildViewById(rootView, id);
      if (messageItemEmetteur == null) {
        break missingId;
      }

      id = R.id.message_item_heure;
      TextView messageItemHeure = ViewBindings.findChildViewById(rootView, id);
      if (messageItemHeure == null) {
        break missingId;
      }

      id = R.id.message_item_texte;
      TextView messageItemTexte = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTexte == null) {
        break missingId;
      }

      id = R.id.message_item_view_background;
      RelativeLayout messageItemViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageItemViewBackground == null) {
        break missingId;
      }

      id = R.id.message_item_view_foreground;
      LinearLayout messageItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (messageItemViewForeground == null) {
        break missingId;
      }

      id = R.id.message_item_view_layout;
      ConstraintLayout messageItemViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemViewLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // here, after all twelve children were found.
      return new MessageItemBinding((FrameLayout) rootView, linearLayoutDateHeure,
          linearLayoutMessage, messageCardView, messageDeleteIcon, messageItemChevron,
          messageItemDate, messageItemEmetteur, messageItemHeure, messageItemTexte,
          messageItemViewBackground, messageItemViewForeground, messageItemViewLayout);
    }
    // Reports the missing view by resource name, e.g. "com.solvevan.coolncamp:id/message_item_texte".
    // The exception is a NullPointerException, not a resource lookup error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
