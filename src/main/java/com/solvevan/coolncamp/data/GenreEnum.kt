package com.solvevan.coolncamp.data

/**
 * F woman, M man, I not stated.
 */
enum class GenreEnum { F, M, I }
