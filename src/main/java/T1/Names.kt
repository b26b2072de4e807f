/*
 * Reaches into FragmentManager through FragmentNames so that fragments can be added and committed
 * directly. A caller goes from a FragmentActivity to its FragmentController with z, then to the
 * controller's host with b, then to the host's FragmentManager with i. On that manager, O checks
 * isStateSaved, D looks up a fragment by tag, A runs pending actions and E forces postponed
 * transactions. A transaction made by a_2 gets an add op through f and is committed through e,
 * which returns the Int that commitInternal gives.
 */
package T1

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentController
import androidx.fragment.app.FragmentHostCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentNames
import androidx.fragment.app.FragmentTransaction

typealias L_2 = FragmentManager
typealias y_2 = FragmentHostCallback<*>

/** new BackStackRecord(manager) */
fun a_2(manager: FragmentManager): FragmentTransaction = FragmentNames.backStackRecord(manager)

/** FragmentActivity.mFragments */
val FragmentActivity.z: FragmentController get() = FragmentNames.fragments(this)

/** FragmentController.mHost */
val FragmentController.b: FragmentHostCallback<*> get() = FragmentNames.host(this)

/** FragmentHostCallback.getFragmentManager */
val FragmentHostCallback<*>.i: FragmentManager get() = fragmentManager

/** isStateSaved */
fun FragmentManager.O(): Boolean = isStateSaved

/** findFragmentByTag */
fun FragmentManager.D(tag: String): Fragment? = findFragmentByTag(tag)

/** execPendingActions */
fun FragmentManager.A(allowStateLoss: Boolean): Boolean = FragmentNames.execPendingActions(this, allowStateLoss)

/** forcePostponedTransactions */
fun FragmentManager.E() = FragmentNames.forcePostponedTransactions(this)

/** BackStackRecord.doAddOp */
fun FragmentTransaction.f(containerViewId: Int, fragment: Fragment, tag: String, opcmd: Int) =
    FragmentNames.doAddOp(this, containerViewId, fragment, tag, opcmd)

/** BackStackRecord.commitInternal */
fun FragmentTransaction.e(allowStateLoss: Boolean, flag: Boolean): Int = FragmentNames.commitInternal(this, allowStateLoss, flag)

// fragment strict mode
typealias v_2 = Fragment

// saved addresses, checkout and sign-in
typealias l = androidx.lifecycle.viewmodel.CreationExtras
