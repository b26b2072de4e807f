/*
 * Drives AddressViewModel against a Backend test server that is signed in before each test and
 * closed after it. Each call (add, make default, delete) runs asynchronously, so every step waits
 * on the main looper through untilMain until uiState shows its outcome before asserting. The first
 * test follows an address from creation to deletion. The second checks that refused saves and
 * failed deletes leave their messages in saveError and actionError and never call onSaved.
 */
package app.address

import android.app.Application
import app.auth2.AddressRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend
import testhost.untilMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressViewModelTest {
    /**
     * The sign-in runs as the test object is built, so every view model in this class talks to the
     * server as a signed-in user.
     */
    private val b = Backend().apply { signIn("maria@example.com", "plants2024") }

    @After
    fun close() = b.close()

    @Test
    fun createMakeDefaultAndDelete() {
        val vm = AddressViewModel(AddressRepository(b.api))
        // The first load is asynchronous, and until isLoading drops the address list is not yet
        // filled.
        untilMain { !vm.uiState.value.isLoading }
        // The server starts with exactly one default address, labelled "Дом".
        assertEquals(listOf("Дом"), vm.uiState.value.addresses.filter { it.isDefault }.map { it.label })
        val before = vm.uiState.value.addresses.size

        var saved = false
        vm.addAddress(" Работа ", "  Москва, ул. Тверская, д. 7 ", onSaved = { saved = true })
        untilMain { saved }
        // The new address is expected at the end of the list.
        val added = vm.uiState.value.addresses.last()
        assertEquals(before + 1, vm.uiState.value.addresses.size)
        assertEquals("Работа" to "Москва, ул. Тверская, д. 7", added.label to added.text)
        assertFalse(added.isDefault)
        assertFalse(vm.uiState.value.isSaving)

        vm.setDefault(added.id)
        // This waits for the new id to be the default, not just for any default to exist.
        untilMain { vm.uiState.value.addresses.any { it.id == added.id && it.isDefault } }
        // Making one address the default takes the flag from the old one, so the count stays at
        // one.
        assertEquals(1, vm.uiState.value.addresses.count { it.isDefault })

        // Deleting the default one: the server hands the flag on and the list is reloaded.
        vm.deleteAddress(added.id)
        // Deletion reloads the list, so the wait also needs isLoading to be false, or the count
        // could be read from a list still being loaded.
        untilMain { !vm.uiState.value.isLoading && vm.uiState.value.addresses.none { it.id == added.id } }
        assertEquals(before, vm.uiState.value.addresses.size)
        assertEquals(1, vm.uiState.value.addresses.count { it.isDefault })
        assertNull(vm.uiState.value.actionError)
    }

    @Test
    fun refusedAddressKeepsTheFormOpenWithTheServersMessage() {
        val vm = AddressViewModel(AddressRepository(b.api))
        untilMain { !vm.uiState.value.isLoading }
        val existing = vm.uiState.value.addresses.first()
        var saved = false
        vm.addAddress("Ещё раз", existing.text, onSaved = { saved = true })
        // The same text as a saved address is refused, and the server's message is shown as it is.
        untilMain { vm.uiState.value.saveError != null }
        assertEquals("Такой адрес уже сохранён.", vm.uiState.value.saveError)
        assertFalse(saved)

        // An empty label with the four-letter text "Тула" is refused for being too short, and
        // onSaved is again never called.
        vm.addAddress("", "Тула", onSaved = { saved = true })
        untilMain { vm.uiState.value.saveError == "Адрес слишком короткий." }
        assertFalse(saved)

        // No address has this id, so the delete fails, actionError is set, and the loaded list
        // stays as it was.
        vm.deleteAddress(99_999)
        untilMain { vm.uiState.value.actionError != null }
        assertEquals("Не удалось удалить адрес", vm.uiState.value.actionError)
        assertTrue(vm.uiState.value.addresses.isNotEmpty())
    }
}
