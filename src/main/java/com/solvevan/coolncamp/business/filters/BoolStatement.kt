package com.solvevan.coolncamp.business.filters

/**
 * A host search filter. Written to JSON by its fields: {"and": [...]} or {"or": [...]}, whose
 * items are criterion codes or nested statements.
 */
abstract class BoolStatement
