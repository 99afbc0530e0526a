// Stand-in for the maker's antifraud library's dependencies (the library is not served): the mark under which
// the application component registers itself for it.
package common.library.core.base.di

import dependencies.AppDependencies

interface AntifraudDependencies : AppDependencies
