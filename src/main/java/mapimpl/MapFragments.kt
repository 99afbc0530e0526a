package mapimpl

import mapfragment.MapFragment

/**
 * A new map fragment, to be added under a container of the screen.
 */
fun MapFragment.Companion.create(): MapFragment = MapFragment()
