/*
 * One sign-in day: its coin text, signed state, and today flag.
 */
package welfare

data class WelfareSignInContentEntity(
    val coin: String,
    var isSignIn: Boolean,
    val isToday: Boolean
)
