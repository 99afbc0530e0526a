/*
 * Router for the next-assignment request RIB; it ties the interactor to its Dagger component and
 * does no child routing.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request

import com.uber.rib.core.Router

class NextAssignmentRequestRouter(
    interactor: NextAssignmentRequestInteractor,
    component: NextAssignmentRequestBuilder.Component
) : Router<NextAssignmentRequestInteractor>(interactor, component)
