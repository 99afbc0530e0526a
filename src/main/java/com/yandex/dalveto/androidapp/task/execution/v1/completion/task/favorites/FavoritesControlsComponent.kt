/*
 * Exposes a favorites-controls presenter built from app-level dependencies and a pool id, and
 * newInstance is the single-call path that sets both on the builder before building.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites

interface FavoritesControlsComponent {

    fun presenter(): FavoritesControlsPresenter

    interface Builder {
        fun poolId(id: Long): Builder
        fun dependencies(dependencies: FavoritesControlsDependencies): Builder
        fun build(): FavoritesControlsComponent
    }
    
    companion object {
        fun newInstance(
            dependencies: FavoritesControlsDependencies,
            poolId: Long,
        ): FavoritesControlsComponent {
            return builder()
                .dependencies(dependencies)
                .poolId(poolId)
                .build()
        }

        /**
         * Call dependencies and poolId before build, as newInstance does.
         */
        fun builder(): Builder {
            return DaggerFavoritesControlsComponent.builder()
        }
    }
}
