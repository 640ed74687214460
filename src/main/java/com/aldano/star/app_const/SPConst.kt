/*
 * Declares an empty class with no members, state or behavior.
 */
package com.aldano.star.app_const

class SPConst
