// Stand-in for the vision library's generated component (the library is not served), in Dagger's
// generated style.
package vision;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import visioncore.VisionService;

/**
 * Entry point for the vision component. One component hands out one VisionService.
 */
public final class DaggerVisionComponent {
  private DaggerVisionComponent() {
  }

  public static VisionComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements VisionComponent.Builder {
    private VisionDependencies visionDependencies;

    @Override
    public Builder visionDependencies(VisionDependencies visionDependencies) {
      this.visionDependencies = (VisionDependencies) Preconditions.checkNotNull(visionDependencies);
      return this;
    }

    @Override
    public VisionComponent build() {
      Preconditions.checkBuilderRequirement(visionDependencies, VisionDependencies.class);
      return new VisionComponentImpl(visionDependencies);
    }
  }

  private static final class VisionComponentImpl implements VisionComponent {
    private Provider<VisionService> visionServiceProvider;

    private VisionComponentImpl(VisionDependencies visionDependenciesParam) {
      initialize(visionDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VisionDependencies visionDependenciesParam) {
      this.visionServiceProvider = DoubleCheck.provider(VisionService::new);
    }

    @Override
    public VisionService visionService() {
      return visionServiceProvider.get();
    }
  }
}
