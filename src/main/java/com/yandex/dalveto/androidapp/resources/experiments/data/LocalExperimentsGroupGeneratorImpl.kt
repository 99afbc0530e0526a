/*
 * Chooses one group of a local experiment by a weighted random draw, using a new Random on each
 * call.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data

import collections.CollectionSizes
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.LocalExperiment
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsGroupGenerator
import java.util.Random

class LocalExperimentsGroupGeneratorImpl : LocalExperimentsGroupGenerator {
    // Picks a group at random, each with a chance in proportion to its weight
    override fun <T : LocalExperiment.ExperimentGroup> generateGroup(experiment: LocalExperiment<T>): T {
        val weightTotal = experiment.groups.fold(0.0) { acc, it ->
            acc + experiment.weight(it)
        }
        // With weights 1 and 3, the cumulative sums are 1 and 4, so a seek of 2.5 skips the first
        // group and stops at the second.
        val seek = Random().nextDouble() * weightTotal
        var accuWeight = 0.0
        for (item in experiment.groups) {
            accuWeight += experiment.weight(item)
            if (seek <= accuWeight)
                return item
        }
        // Used when no cumulative sum reaches seek, for example when groups is empty; !! throws if
        // lastElement returns null.
        return CollectionSizes.lastElement(experiment.groups)!!
    }
}
