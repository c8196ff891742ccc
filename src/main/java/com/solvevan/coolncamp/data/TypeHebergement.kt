package com.solvevan.coolncamp.data

/**
 * Review filter on the kind of accommodation; NONE is never sent.
 */
enum class TypeHebergement { ALL, LOCATION, EMPLACEMENT, NONE }
