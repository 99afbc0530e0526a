// Stand-in for the OpenID sign-in library's generated component (the library is not served): injects
// AuthManagementActivity from the app's AuthDependencies.
package o;

import ai.dalveto.auth.core.openid.AuthManagementActivity;
import dagger.internal.Preconditions;

public final class DaggerAuthComponent {
    private final AuthDependencies authDependencies;

    private DaggerAuthComponent(AuthDependencies authDependencies) {
        this.authDependencies = authDependencies;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AuthManagementActivity instance) {
        instance.setWebRouter(Preconditions.checkNotNullFromComponent(authDependencies.getWebRouter()));
    }

    public static final class Builder {
        private AuthDependencies authDependencies;

        private Builder() {
        }

        public Builder dependencies(AuthDependencies authDependencies) {
            this.authDependencies = Preconditions.checkNotNull(authDependencies);
            return this;
        }

        public DaggerAuthComponent build() {
            Preconditions.checkBuilderRequirement(authDependencies, AuthDependencies.class);
            return new DaggerAuthComponent(authDependencies);
        }
    }
}
