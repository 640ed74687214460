/*
 * Source-only, repeatable, documented annotation recording a required version string, which kind
 * of version it is, plus message, error code and severity level.
 */
package app.annotations

import kotlin.DeprecationLevel
import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.*
import kotlin.internal.RequireKotlinVersionKind

/**
 * Because retention is SOURCE, these values never reach compiled output.
 */
@Repeatable
@Target(CLASS, FUNCTION, PROPERTY, CONSTRUCTOR, TYPEALIAS)
@Retention(SOURCE)
@MustBeDocumented
@SinceKotlin("1.2")
annotation class RequiresKotlinVersion(
    val version: String,
    val versionKind: RequireKotlinVersionKind = RequireKotlinVersionKind.LANGUAGE_VERSION,
    val message: String = "",
    val errorCode: Int = -1,
    val level: DeprecationLevel = DeprecationLevel.ERROR
)
