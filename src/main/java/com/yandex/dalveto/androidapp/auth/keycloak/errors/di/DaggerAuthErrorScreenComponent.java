/*
 * Assembles an AuthErrorScreenComponent that exposes only the AuthSupportInteractor taken from an
 * AuthErrorScreenDependencies object. Callers get a Builder from builder(), must supply the
 * dependencies, then call build; the resulting component keeps the dependencies and forwards each
 * request to them.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.di;

import auth.AuthSupportInteractor;

import dagger.internal.Preconditions;

public final class DaggerAuthErrorScreenComponent {
  private DaggerAuthErrorScreenComponent() {
  }

  public static AuthErrorScreenComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AuthErrorScreenComponent.Builder {
    private AuthErrorScreenDependencies authErrorScreenDependencies;

    @Override
    public Builder dependencies(AuthErrorScreenDependencies dependencies) {
      // Rejects null at once with a NullPointerException, so a bad argument fails here rather than
      // later at build.
      this.authErrorScreenDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public AuthErrorScreenComponent build() {
      // Throws IllegalStateException if dependencies was never called, because no component can be
      // created without them.
      Preconditions.checkBuilderRequirement(authErrorScreenDependencies, AuthErrorScreenDependencies.class);
      return new AuthErrorScreenComponentImpl(authErrorScreenDependencies);
    }
  }

  private static final class AuthErrorScreenComponentImpl implements AuthErrorScreenComponent {
    private final AuthErrorScreenDependencies authErrorScreenDependencies;

    private final AuthErrorScreenComponentImpl authErrorScreenComponentImpl = this;

    private AuthErrorScreenComponentImpl(
        AuthErrorScreenDependencies authErrorScreenDependencies) {
      this.authErrorScreenDependencies = authErrorScreenDependencies;
    }

    @Override
    public AuthSupportInteractor getAuthSupportInteractor() {
      // Reads from the dependencies on every call, with no caching, and throws
      // NullPointerException if they return null.
      return Preconditions.checkNotNullFromComponent(authErrorScreenDependencies.getAuthSupportInteractor());
    }
  }
}
