/*
 * Answers each environment check by parsing the fixed string "PRODUCTION" through
 * Environment.valueOfSafe. As a result isProduction returns true, while isSandbox and
 * isRegressionBuild return false.
 */
package com.yandex.dalveto.androidapp.utils.environment

class EnvironmentUtilsImpl : EnvironmentUtils {

    override fun isProduction(): Boolean {
        return Environment.valueOfSafe("PRODUCTION") == Environment.PRODUCTION
    }

    override fun isTestBuild(): Boolean {
        // Defined as the negation of isProduction, so it is false whenever isProduction is true.
        return !isProduction()
    }

    override fun isSandbox(): Boolean {
        return Environment.valueOfSafe("PRODUCTION") == Environment.SANDBOX
    }

    override fun isRegressionBuild(): Boolean {
        return Environment.valueOfSafe("PRODUCTION").let { environment ->
            environment == Environment.TEST ||
                environment == Environment.TEST2
        }
    }
}
