/*
 * Hangs one NavHostFragment per navigation graph in the container, keyed by the graph's id, and
 * keeps only the selected one attached and primary so back presses go to it. The returned LiveData
 * carries the selected host's NavController and changes on each tab switch. Reselecting a tab pops
 * its stack to the start destination. Menu item ids have to equal graph ids, since items are
 * looked up by them.
 */
package com.quadavik.extension

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each tab its own NavHostFragment (and so its own back stack) in the container, shows the
 * selected one and publishes its NavController.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val hostsByGraphId = linkedMapOf<Int, NavHostFragment>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        // Reusing a host found by its tag keeps the fragment, and its back stack, that the manager
        // restored after recreation, instead of adding a second one.
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        hostsByGraphId[host.navController.graph.id] = host
        host.navController.handleDeepLink(intent)
    }

    fun select(graphId: Int) {
        val selected = hostsByGraphId[graphId] ?: return
        fragmentManager.beginTransaction().apply {
            hostsByGraphId.values.filter { it != selected }.forEach { detach(it) }
            attach(selected)
            setPrimaryNavigationFragment(selected)
        }.commitNow()
        selectedNavController.value = selected.navController
    }

    // With an empty navGraphIds list, first() throws NoSuchElementException.
    if (hostsByGraphId[selectedItemId] == null) selectedItemId = hostsByGraphId.keys.first()
    select(selectedItemId)

    setOnNavigationItemSelectedListener { item ->
        if (selectedNavController.value != hostsByGraphId[item.itemId]?.navController) select(item.itemId)
        true
    }
    setOnNavigationItemReselectedListener { item ->
        hostsByGraphId[item.itemId]?.navController?.let { it.popBackStack(it.graph.startDestination, false) }
    }
    return selectedNavController
}
