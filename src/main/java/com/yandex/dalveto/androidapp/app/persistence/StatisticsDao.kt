package com.yandex.dalveto.androidapp.app.persistence

import androidx.room.Dao

@Dao
interface StatisticsDao : StatisticsRepository
