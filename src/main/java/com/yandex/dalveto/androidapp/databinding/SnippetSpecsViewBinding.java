/*
 * Binds a layout that is inflated directly into an existing parent rather than producing a root of
 * its own. inflate adds the layout's content under parent and then binds against parent. As a
 * result, getRoot() returns that parent, and the active indicator and top attributes views are
 * looked up from it by ID.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;

import views.ViewFinder;

public final class SnippetSpecsViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView activeIndicator;

  @NonNull
  public final SelfhiddingTextView topAttributes;

  private SnippetSpecsViewBinding(@NonNull View rootView, @NonNull ImageView activeIndicator,
      @NonNull SelfhiddingTextView topAttributes) {
    this.rootView = rootView;
    this.activeIndicator = activeIndicator;
    this.topAttributes = topAttributes;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetSpecsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is attached to it. This check turns a null into
    // an immediate NullPointerException naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent and not the returned view.
    inflater.inflate(R.layout.snippet_specs_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SnippetSpecsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.active_indicator;
      ImageView activeIndicator = ViewFinder.findViewById(rootView, id);
      if (activeIndicator == null) {
        break missingId;
      }

      id = R.id.top_attributes;
      SelfhiddingTextView topAttributes = ViewFinder.findViewById(rootView, id);
      if (topAttributes == null) {
        break missingId;
      }

      // This is reached only after both lookups succeed; rootView is stored uncast, so any view
      // type is accepted as the root.
      return new SnippetSpecsViewBinding(rootView, activeIndicator, topAttributes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
