package statistics

/**
 * The statistics that the personal-data anonymizer keeps of its runs, in the shared database.
 */
interface StatisticsRepository
