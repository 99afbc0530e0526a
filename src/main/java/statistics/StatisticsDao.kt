package statistics

import androidx.room.Dao

/**
 * The shared database's access to the anonymizer's statistics table.
 */
@Dao
interface StatisticsDao : StatisticsRepository
