package performancemode

import android.content.SharedPreferences

/** Where the application keeps its performance mode. */
interface PerformanceModeRepository

class PerformanceModeRepositoryImpl(private val preferences: SharedPreferences) : PerformanceModeRepository
