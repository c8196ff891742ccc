/*
 * Binds the views of the home_mespromos_fragment layout, whose root is a RelativeLayout, to typed
 * final fields. The inflate overloads build the tree and pass its root to bind. bind looks up
 * fourteen required views in a fixed order and wraps the included loader layout in its own
 * binding. It builds an instance only when all lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * Every field is final and set once by the private constructor. Only bind reaches it, after
 * checking each view, so an instance never holds a null view.
 */
public final class HomeMespromosFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentLayout;

  /**
   * Despite its name, this field is a ConstraintLayout, and bind requests that type. Code using it
   * must treat it as a container, not as an image view.
   */
  @NonNull
  public final ConstraintLayout homeMespromosAucunHoteImageview;

  @NonNull
  public final TextView homeMespromosAucunHoteTextview;

  @NonNull
  public final LinearLayout homeMespromosContentLayout;

  @NonNull
  public final ConstraintLayout homeMespromosLayout;

  @NonNull
  public final LinearLayout homeMespromosRecapCriteriaContentLayout;

  @NonNull
  public final LinearLayout homeMespromosRecapCriteriaLayout;

  @NonNull
  public final Button homeMespromosRecapCriteriaUpdateButton;

  @NonNull
  public final RecyclerView homeMespromosRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeMespromosSwipeRefreshLayout;

  @NonNull
  public final ImageView imageView1;

  /**
   * Holds the binding of the included loader layout, whose children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Only assigns references; bind is responsible for ensuring none of them is null.
   */
  private HomeMespromosFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentLayout,
      @NonNull ConstraintLayout homeMespromosAucunHoteImageview,
      @NonNull TextView homeMespromosAucunHoteTextview,
      @NonNull LinearLayout homeMespromosContentLayout,
      @NonNull ConstraintLayout homeMespromosLayout,
      @NonNull LinearLayout homeMespromosRecapCriteriaContentLayout,
      @NonNull LinearLayout homeMespromosRecapCriteriaLayout,
      @NonNull Button homeMespromosRecapCriteriaUpdateButton,
      @NonNull RecyclerView homeMespromosRecyclerview,
      @NonNull SwipeRefreshLayout homeMespromosSwipeRefreshLayout,
      @NonNull ImageView imageView1, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.homeMespromosAucunHoteImageview = homeMespromosAucunHoteImageview;
    this.homeMespromosAucunHoteTextview = homeMespromosAucunHoteTextview;
    this.homeMespromosContentLayout = homeMespromosContentLayout;
    this.homeMespromosLayout = homeMespromosLayout;
    this.homeMespromosRecapCriteriaContentLayout = homeMespromosRecapCriteriaContentLayout;
    this.homeMespromosRecapCriteriaLayout = homeMespromosRecapCriteriaLayout;
    this.homeMespromosRecapCriteriaUpdateButton = homeMespromosRecapCriteriaUpdateButton;
    this.homeMespromosRecyclerview = homeMespromosRecyclerview;
    this.homeMespromosSwipeRefreshLayout = homeMespromosSwipeRefreshLayout;
    this.imageView1 = imageView1;
    this.includeLoaderLayout = includeLoaderLayout;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMespromosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMespromosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while attachToRoot is false gives the root matching
    // LayoutParams, and the call returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.home_mespromos_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMespromosFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup breaks out here, skipping the return. id keeps the last ID tried, which
    // the throw at the end reports.
    missingId: {
      // fragment_layout is checked first, so it is the ID reported whenever it is missing,
      // whatever else is also absent.
      id = R.id.fragment_layout;
      LinearLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_aucun_hote_imageview;
      // If the view with this ID is of a class other than ConstraintLayout, the assignment fails
      // with ClassCastException, not the missing-view exception.
      ConstraintLayout homeMespromosAucunHoteImageview = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosAucunHoteImageview == null) {
        break missingId;
      }

      id = R.id.home_mespromos_aucun_hote_textview;
      TextView homeMespromosAucunHoteTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosAucunHoteTextview == null) {
        break missingId;
      }

      id = R.id.home_mespromos_content_layout;
      LinearLayout homeMespromosContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosContentLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_layout;
      ConstraintLayout homeMespromosLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_recap_criteria_content_layout;
      LinearLayout homeMespromosRecapCriteriaContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosRecapCriteriaContentLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_recap_criteria_layout;
      LinearLayout homeMespromosRecapCriteriaLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosRecapCriteriaLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_recap_criteria_update_button;
      Button homeMespromosRecapCriteriaUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosRecapCriteriaUpdateButton == null) {
        break missingId;
      }

      id = R.id.home_mespromos_recyclerview;
      RecyclerView homeMespromosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_mespromos_swipe_refresh_layout;
      SwipeRefreshLayout homeMespromosSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosSwipeRefreshLayout == null) {
        break missingId;
      }

      // These generic IDs are required like the rest; dropping any of them from the layout makes
      // bind fail.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested bind validates the loader layout's own children and may throw its own
      // NullPointerException before textView is even looked up.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Every other argument
      // has passed its null check.
      return new HomeMespromosFragmentBinding((RelativeLayout) rootView, fragmentLayout,
          homeMespromosAucunHoteImageview, homeMespromosAucunHoteTextview,
          homeMespromosContentLayout, homeMespromosLayout, homeMespromosRecapCriteriaContentLayout,
          homeMespromosRecapCriteriaLayout, homeMespromosRecapCriteriaUpdateButton,
          homeMespromosRecyclerview, homeMespromosSwipeRefreshLayout, imageView1,
          binding_includeLoaderLayout, textView, textView2);
    }
    // Resolves the numeric id to its package:type/entry name, for example ending in id/textView2
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
