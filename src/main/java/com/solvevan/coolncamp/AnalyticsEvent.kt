package com.solvevan.coolncamp

/**
 * Kind of user action sent to Firebase; the constant name is the value logged under "EVENT".
 */
enum class AnalyticsEvent {
    CLICK_EVENT,
    SWAP_EVENT,
    ERROR_EVENT
}
