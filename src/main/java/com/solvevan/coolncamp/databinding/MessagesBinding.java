/*
 * Wraps the messages layout's view tree in typed references, so callers reach its views without
 * repeated lookups. Both inflate overloads end in bind, which checks that every required view
 * exists before the private constructor stores them; the instance holds no other state. The root
 * must be a FrameLayout. The included loader section is exposed as its own nested binding rather
 * than as a plain view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class MessagesBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; typed as FrameLayout because bind casts it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentLayout;

  /**
   * Nested binding built from the included loader view, so that section's children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ConstraintLayout messageAucunMessageImageview;

  @NonNull
  public final RecyclerView messageRecyclerview;

  @NonNull
  public final SwipeRefreshLayout messageSwipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument;
   * nothing is checked again here.
   */
  private MessagesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout fragmentLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ConstraintLayout messageAucunMessageImageview,
      @NonNull RecyclerView messageRecyclerview,
      @NonNull SwipeRefreshLayout messageSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.messageAucunMessageImageview = messageAucunMessageImageview;
    this.messageRecyclerview = messageRecyclerview;
    this.messageSwipeRefreshLayout = messageSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout
   * parameters; attaching is done separately by addView. A null parent with attachToParent true
   * throws NullPointerException at addView.
   */
  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.fragment_layout;
      LinearLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included view is bound here, before the remaining lookups run, so any failure in
      // LoaderLayoutBinding.bind surfaces first.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.message_aucun_message_imageview;
      ConstraintLayout messageAucunMessageImageview = ViewBindings.findChildViewById(rootView, id);
      if (messageAucunMessageImageview == null) {
        break missingId;
      }

      id = R.id.message_recyclerview;
      RecyclerView messageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerview == null) {
        break missingId;
      }

      id = R.id.message_swipe_refresh_layout;
      SwipeRefreshLayout messageSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new MessagesBinding((FrameLayout) rootView, fragmentLayout,
          binding_includeLoaderLayout, messageAucunMessageImageview, messageRecyclerview,
          messageSwipeRefreshLayout);
    }
    // Example: if fragment_layout is found but include_loader_layout is not, id still holds
    // R.id.include_loader_layout, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
