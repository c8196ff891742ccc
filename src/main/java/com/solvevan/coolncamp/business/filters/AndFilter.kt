package com.solvevan.coolncamp.business.filters

/**
 * Matches when every item matches: each criterion code and each added statement.
 */
class AndFilter(values: List<String> = emptyList()) : BoolStatement() {

    var and: MutableList<Any> = values.toMutableList()

    fun add(statement: BoolStatement) {
        and.add(statement)
    }
}
