/*
 * Runs TripDetailViewModel against the stub Backend, signed in as an admin, with real
 * repositories, BiometricAuthenticator and token store around it. trip waits on the main looper
 * until the first load ends, so every test starts from a loaded trip. The tests call the view
 * model's update and action methods and read the results from state: mutationError for rejected
 * input, and trip totals or isCompleted for accepted input. close releases the backend after each
 * test.
 */
package app.trips

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.auth.BiometricAuthenticator
import app.auth2.AdminRepository
import app.auth2.TripRepository
import app.bridge.ActionRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend
import testhost.untilMain

/** Trip detail's rules: amounts must be whole numbers above zero, then the entry reaches the trip; the PIN guards completion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripDetailRulesTest {
    private val backend = Backend().apply { signIn("admin@example.com", "admin12345") }

    private fun trip(id: Int) = TripDetailViewModel(
        SavedStateHandle(mapOf("tripId" to id)),
        TripRepository(backend.api, backend.context),
        AdminRepository(backend.api, backend.context),
        BiometricAuthenticator(backend.context, backend.tokens),
        backend.tokens,
    ).also { vm -> untilMain { !vm.state.value.isLoading } }

    @After
    fun close() = backend.close()

    @Test
    fun expenseAndFuelAmountsAreParsedBeforeTheyAreSent() {
        val vm = trip(1)
        val expenses = vm.state.value.trip!!.totalExpensesCost
        // These values are blank, non-numeric, zero, negative and fractional. Each must produce
        // the same message.
        for (bad in listOf("", "abc", "0", "-5", "12.5")) {
            vm.updateNewExpenseCategory("Мойка")
            vm.updateNewExpenseAmount(bad)
            vm.addExpense()
            assertEquals("Укажите категорию и сумму расхода", vm.state.value.mutationError)
        }
        vm.updateNewExpenseCategory(" ")
        vm.updateNewExpenseAmount("400")
        vm.addExpense()
        assertEquals("Укажите категорию и сумму расхода", vm.state.value.mutationError)

        vm.updateNewExpenseCategory("Мойка")
        // Spaces around 400 are accepted, so the amount is trimmed before parsing. Success also
        // clears the amount field, as checked below.
        vm.updateNewExpenseAmount(" 400 ")
        vm.addExpense()
        // The entry goes through the backend, so the new total, expenses + 400, is awaited and not
        // read at once.
        untilMain { vm.state.value.trip!!.totalExpensesCost == expenses + 400 }
        assertEquals("", vm.state.value.newExpenseAmount)

        vm.updateNewFuelCost("много")
        vm.addFuel()
        assertEquals("Укажите стоимость заправки", vm.state.value.mutationError)
        val fuel = vm.state.value.trip!!.totalFuelCost
        vm.updateNewFuelType("ai92")
        vm.updateNewFuelCost("1500")
        vm.addFuel()
        untilMain { vm.state.value.trip!!.totalFuelCost == fuel + 1500 }
    }

    @Test
    fun completionWaitsForTheRightPin() {
        backend.tokens.savePin("2580")
        val vm = trip(1)
        assertFalse(vm.state.value.trip!!.isCompleted)
        // buildActivity(...).get() returns a MainActivity that has not been taken through
        // onCreate.
        vm.requestComplete(org.robolectric.Robolectric.buildActivity(com.ixvelor.plants.MainActivity::class.java).get())
        assertTrue(vm.state.value.awaitingPin)
        // Wraps onPinDigit as a callable that takes one Char, so each digit of a string can be
        // passed in turn, as the keypad would pass it.
        val onPinDigit = ActionRouter(1, vm, TripDetailViewModel::class.java, "onPinDigit", "onPinDigit(C)V", 0, 18)
        "1111".forEach(onPinDigit::invoke)
        // After all four wrong digits the error is set and the trip stays open.
        assertEquals("Неверный PIN-код", vm.state.value.pinError)
        assertFalse(vm.state.value.trip!!.isCompleted)
        "2580".forEach(onPinDigit::invoke)
        untilMain { vm.state.value.trip!!.isCompleted }
        assertFalse(vm.state.value.awaitingPin)
    }

    @Test
    fun anOrderThatCannotBeMarkedDeliveredShowsTheError() {
        val vm = trip(1)
        // The server stops only after the load, so the trip is present and the failure can come
        // only from the delivery request.
        backend.server.stop()
        vm.completeOrder(vm.state.value.trip!!.orders.first().id)
        // Waits for the general error, then also requires mutationError, so the failed request
        // must set both.
        untilMain { vm.state.value.error != null }
        assertNotNull(vm.state.value.mutationError)
    }
}
