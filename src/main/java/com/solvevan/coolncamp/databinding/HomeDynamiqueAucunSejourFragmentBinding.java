/*
 * Binds the home_dynamique_aucun_sejour_fragment layout, whose LinearLayout root holds a welcome
 * TextView and three buttons. inflate creates the view tree and passes it to bind. bind finds each
 * of the four children by id in turn. The binding is built only when all are present. Otherwise
 * bind throws a NullPointerException naming the first child not found, so each public field is
 * non-null once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class HomeDynamiqueAucunSejourFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aucunSejourAideButton;

  @NonNull
  public final Button aucunSejourAnciensSejoursButton;

  @NonNull
  public final TextView aucunSejourMessageBienvenue;

  @NonNull
  public final Button aucunSejourReserverButton;

  private HomeDynamiqueAucunSejourFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button aucunSejourAideButton, @NonNull Button aucunSejourAnciensSejoursButton,
      @NonNull TextView aucunSejourMessageBienvenue, @NonNull Button aucunSejourReserverButton) {
    this.rootView = rootView;
    this.aucunSejourAideButton = aucunSejourAideButton;
    this.aucunSejourAnciensSejoursButton = aucunSejourAnciensSejoursButton;
    this.aucunSejourMessageBienvenue = aucunSejourMessageBienvenue;
    this.aucunSejourReserverButton = aucunSejourReserverButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamiqueAucunSejourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamiqueAucunSejourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added to it afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dynamique_aucun_sejour_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamiqueAucunSejourFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup inside this labelled block breaks out on null. id then still holds the id being
    // looked for, and the code after the block uses it to name the absent view.
    missingId: {
      // The lookups run in a fixed order, so when several views are absent the message names the
      // first in this order.
      id = R.id.aucun_sejour_aide_button;
      Button aucunSejourAideButton = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourAideButton == null) {
        break missingId;
      }

      id = R.id.aucun_sejour_anciens_sejours_button;
      Button aucunSejourAnciensSejoursButton = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourAnciensSejoursButton == null) {
        break missingId;
      }

      id = R.id.aucun_sejour_message_bienvenue;
      TextView aucunSejourMessageBienvenue = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourMessageBienvenue == null) {
        break missingId;
      }

      id = R.id.aucun_sejour_reserver_button;
      Button aucunSejourReserverButton = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourReserverButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new HomeDynamiqueAucunSejourFragmentBinding((LinearLayout) rootView,
          aucunSejourAideButton, aucunSejourAnciensSejoursButton, aucunSejourMessageBienvenue,
          aucunSejourReserverButton);
    }
    // getResourceName gives the id's full resource name, so the message tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
