/*
 * Assembles the training result presenter from the injected money formatter and the bound result.
 * It wraps the result in a stream and uses the Android main thread as the presenter's scheduler.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.TrainingResultStreamImpl
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
abstract class TrainingResultModule {
 companion object {
     @Provides
     @JvmStatic
     fun presenter(
         moneyFormatter: MoneyFormatter,
         trainingResult: FinishTrainingResult
     ): TrainingResultPresenter {
         // A new TrainingResultStreamImpl wraps the same bound result on every call. Results from
         // the stream are observed on the main thread before they become actions.
         return TrainingResultPresenter(
             moneyFormatter = moneyFormatter,
             trainingResultStream = TrainingResultStreamImpl(trainingResult),
             mainScheduler = AndroidSchedulers.mainThread()
         )
     }
 }
}
