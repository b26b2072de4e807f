/*
 * Short aliases for erased function types of zero to three arguments and for activity lifecycle
 * callback shapes.
 */
package o6

typealias a_2 = Function0<Any?>
typealias c_2 = Function1<Any?, Any?>
typealias e_2 = Function2<Any?, Any?, Any?>
typealias f_2 = Function3<Any?, Any?, Any?, Any?>

// activity lifecycle callbacks (ActivityLifecycleDataSource)
typealias ActivityConsumer = (android.app.Activity) -> Unit
typealias Action2 = (android.app.Activity, android.os.Bundle?) -> Unit
