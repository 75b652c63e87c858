/*
 * Immutable data holder pairing a name with an integer percentage and an integer colorResId.
 */
package com.beldazo.lucky.bean

data class BarChartItem(
    val name: String,
    val percentage: Int,
    val colorResId: Int
)
