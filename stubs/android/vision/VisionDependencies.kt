// Stand-in for the maker's vision library's dependencies (the library is not served): the mark by which
// TaskWorkspaceServicesView finds the application component to build the vision component from.
package vision

import dependencies.AppDependencies

interface VisionDependencies : AppDependencies
