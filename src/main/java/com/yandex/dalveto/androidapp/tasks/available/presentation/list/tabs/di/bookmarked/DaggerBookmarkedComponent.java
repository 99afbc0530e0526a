/*
 * Builds a BookmarkedComponent whose only job is to hand back the BookmarkedTasksDeps supplied to
 * its builder. A caller gets a Builder from builder(), passes a non-null deps object, then calls
 * build(). The resulting component stores that object and returns the same reference from
 * getDeps().
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.bookmarked;

import dagger.internal.Preconditions;

public final class DaggerBookmarkedComponent {
  private DaggerBookmarkedComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BookmarkedTasksDeps bookmarkedTasksDeps;

    private Builder() {}

    public Builder bookmarkedTasksDeps(BookmarkedTasksDeps bookmarkedTasksDeps) {
      this.bookmarkedTasksDeps = Preconditions.checkNotNull(bookmarkedTasksDeps);
      return this;
    }

    public BookmarkedComponent build() {
      // Throws IllegalStateException if bookmarkedTasksDeps() was never called, because the field
      // stays null until then.
      Preconditions.checkBuilderRequirement(bookmarkedTasksDeps, BookmarkedTasksDeps.class);
      return new BookmarkedComponentImpl(bookmarkedTasksDeps);
    }
  }

  private static final class BookmarkedComponentImpl implements BookmarkedComponent {
    private final BookmarkedTasksDeps bookmarkedTasksDeps;

    private final BookmarkedComponentImpl bookmarkedComponentImpl = this;

    private BookmarkedComponentImpl(BookmarkedTasksDeps bookmarkedTasksDepsParam) {

      this.bookmarkedTasksDeps = bookmarkedTasksDepsParam;

    }

    @Override
    public BookmarkedTasksDeps getDeps() {
      return bookmarkedTasksDeps;
    }
  }
}
