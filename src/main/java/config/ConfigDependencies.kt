/*
 * Declares the platform parameters provider that a config component must expose.
 */
package config

import platform.PlatformParamsProvider

interface ConfigDependencies {

    fun platformParamsProvider(): PlatformParamsProvider
}
