package com.solvevan.coolncamp.business.filters

/**
 * Matches when at least one criterion code matches.
 */
class OrFilter(val or: List<String>) : BoolStatement()
