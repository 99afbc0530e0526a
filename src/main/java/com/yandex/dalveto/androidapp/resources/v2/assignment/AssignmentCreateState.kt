/*
 * States of assignment creation for a pool and task suite. The shown repository returns IDLE when
 * nothing is recorded.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

enum class AssignmentCreateState {
    IDLE,
    CREATING
}
