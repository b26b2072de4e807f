/*
 * Builds the parts of the order detail screen as three-argument callbacks, with the stored kind
 * choosing one of four bodies. Each body casts the first argument, uses the second as the composer
 * and the third as changed bits. Kind 0 builds the delivery block: status, address, optional
 * phone, preferred delivery and comment, then one carrier row, item lines and tracking info per
 * shipment. Kind 1 wraps a fresh kind-0 instance for the same order in g2_2.c. Kind 2 builds the
 * total row, and any other kind builds the order header. Every body reads only the stored order
 * and opens and closes composer groups in matched pairs within its own branch.
 */
package app.orders

import D.A_2
import D.D_2
import D.r0_2

import U.P4_2
import U.U4_2
import U.V4_2
import U.Z_2
import U.b0_2
import U.g2_2

import W0.z_2

import X.r_2

import parcel.tracking.Carriers

import com.ixvelor.plants.domain.model.Order

import app.catalog.ui.CheckoutScreens.CarrierLogo
import app.catalog.ui.CheckoutScreens.TrackingInfo
import U.a
import U.c
import K.a
import U.g
import U.h
import U.k
import U.l_2
import U.s
import X.H
import X.L
import X.O
import X.P
import X.R
import X.V
import X.e0
import X.l
import X.m
import X.n
import X.q
import X.y

/** Composable content for the order detail screen; [kind] selects the part it draws. */
class OrderDetailContent(
    val order: Order,
    val kind: Int,
) : o6.f_2 {
    /**
     * Both casts run before the dispatch, so a p3 that is not a Number, or a p2 of the wrong type,
     * throws ClassCastException before any branch. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val `$composer` = p2 as X.m_2
        val `$changed` = (p3 as Number).toInt()
        // Only 0, 1 and 2 have their own bodies; any other value, including negatives, falls
        // through to the order-header branch.
        when (kind) {
            0 -> {
                p1 as D_2
                `$composer` as r_2
                // The body is skipped through L() only when the changed bits masked with 0x11
                // equal 16 and y() also returns true; any other combination rebuilds the whole
                // block.
                if ((`$changed` and 0x11) == 16 && `$composer`.y()) {
                    `$composer`.L()
                } else {
                    // Column node
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(j0.n_2.b, 16f)
                    // Each node block in this class follows the same order: build the policy, read
                    // P, read n(), materialize the modifier, then open with V() and close later
                    // with q(true).
                    val columnPolicy = A_2.a(D.l.c, j0.b_2.m, `$composer`, 0)
                    // P is read before V() opens the node, so the later comparison with H() uses
                    // the value from before this node.
                    val columnHash = `$composer`.P
                    val columnLocals = `$composer`.n()
                    val columnMaterialized = j0.a_2.d(`$composer`, columnModifier)
                    // The column and the header row below share this one constructor value.
                    val nodeConstructor = I0.j_2.b
                    `$composer`.V()
                    // m receives the constructor only while O is true; otherwise e0 runs instead,
                    // and the setup calls follow either way.
                    if (`$composer`.O) {
                        `$composer`.m(nodeConstructor)
                    } else {
                        `$composer`.e0()
                    }
                    // Policy, locals and materialized modifier go to X.d_2.T under the separate
                    // keys f, e and d. The hash step sits between the locals call and the modifier
                    // call.
                    X.d_2.T(`$composer`, columnPolicy, I0.j_2.f)
                    X.d_2.T(`$composer`, columnLocals, I0.j_2.e)
                    // w.a_2.i runs when O is set or when H() no longer equals the captured hash;
                    // otherwise it is skipped.
                    if (`$composer`.O || `$composer`.H() != columnHash) {
                        w.a_2.i(columnHash, `$composer`, columnHash, I0.j_2.g)
                    }
                    X.d_2.T(`$composer`, columnMaterialized, I0.j_2.d)
                    // Header row node
                    val headerModifier = androidx.compose.foundation.layout.c_2.c(j0.n_2.b, 1.0f)
                    val headerPolicy = r0_2.b(D.l.f, j0.b_2.j, `$composer`, 6)
                    val headerHash = `$composer`.P
                    val headerLocals = `$composer`.n()
                    val headerMaterialized = j0.a_2.d(`$composer`, headerModifier)
                    `$composer`.V()
                    if (`$composer`.O) {
                        `$composer`.m(nodeConstructor)
                    } else {
                        `$composer`.e0()
                    }
                    X.d_2.T(`$composer`, headerPolicy, I0.j_2.f)
                    X.d_2.T(`$composer`, headerLocals, I0.j_2.e)
                    if (`$composer`.O || `$composer`.H() != headerHash) {
                        w.a_2.i(headerHash, `$composer`, headerHash, I0.j_2.g)
                    }
                    X.d_2.T(`$composer`, headerMaterialized, I0.j_2.d)
                    // Fixed section label, styled with the h field of the V4_2.a value.
                    P4_2.b(
                        "Доставка", null, 0L, 0L, null,
                        z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, (`$composer`.l(V4_2.a) as U4_2).h,
                        `$composer`, 196614, 0, 65502
                    )
                    // The status string is coloured with the a field of the b0_2.a value; the
                    // header branch passes that same colour.
                    P4_2.b(
                        order.statusDisplay, null, (`$composer`.l(b0_2.a) as Z_2).a, 0L, null,
                        z_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        `$composer`, 196608, 0, 131034
                    )
                    // Closes the header row, so the address and the following lines sit in the
                    // column rather than in the row.
                    `$composer`.q(true)
                    // An 8f modifier separates the header row from the address line.
                    D.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.d(j0.n_2.b, 8f))
                    P4_2.b(
                        "Адрес: ${order.address}", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070
                    )
                    // Each R call with a constant key is matched by a q(false) after its optional
                    // content, whether or not that content was added. Adding or removing an
                    // optional line must keep that pair intact.
                    `$composer`.R(-637127930)
                    // An empty phone adds no line; any non-empty value, even whitespace, adds one.
                    if (order.phone.isNotEmpty()) {
                        P4_2.b(
                            "Телефон: ${order.phone}", null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070
                        )
                    }
                    `$composer`.q(false)
                    `$composer`.R(-637124804)
                    // A null or empty preferredDelivery adds nothing. For example, "" is skipped,
                    // while "evening" yields one line with the fixed prefix.
                    order.preferredDelivery?.let { pref ->
                        if (pref.isNotEmpty()) {
                            P4_2.b(
                                "Предпочтительная доставка: ${order.preferredDelivery}", null, 0L, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070
                            )
                        }
                    }
                    `$composer`.q(false)
                    `$composer`.R(-637118126)
                    // A null or empty comment is skipped; any other comment is appended after its
                    // prefix.
                    if (order.comment.isNullOrEmpty().not()) {
                        P4_2.b(
                            "Комментарий: ${order.comment}", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070
                        )
                    }
                    `$composer`.q(false)
                    `$composer`.R(-637112808)
                    // The shipments part appears only for a non-empty list: an 8f item, g2_2.e,
                    // another 8f item, the section label, then one block per shipment.
                    if (order.shipments.isNotEmpty()) {
                        D.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.d(j0.n_2.b, 8f))
                        g2_2.e(null, 0.0f, 0L, `$composer`, 0, 7)
                        D.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.d(j0.n_2.b, 8f))
                        P4_2.b(
                            "Отправки", null, 0L, 0L, null,
                            z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            `$composer`, 196614, 0, 131038
                        )
                        // Each shipment gets a 4f gap, a carrier row node, its item lines and its
                        // tracking info, in that order.
                        for (shipment in order.shipments) {
                            D.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.d(j0.n_2.b, 4f))
                            // Carrier row node
                            val rowPolicy = r0_2.b(D.l.a, j0.b_2.k, `$composer`, 48)
                            val i1 = `$composer`.P
                            val rowLocals = `$composer`.n()
                            val rowMod = j0.a_2.d(`$composer`, j0.n_2.b)
                            val materializerRow = I0.j_2.b
                            `$composer`.V()
                            if (`$composer`.O) {
                                `$composer`.m(materializerRow)
                            } else {
                                `$composer`.e0()
                            }
                            X.d_2.T(`$composer`, rowPolicy, I0.j_2.f)
                            X.d_2.T(`$composer`, rowLocals, I0.j_2.e)
                            if (`$composer`.O || `$composer`.H() != i1) {
                                w.a_2.i(i1, `$composer`, i1, I0.j_2.g)
                            }
                            X.d_2.T(`$composer`, rowMod, I0.j_2.d)
                            // The logo and its 8 spacer are drawn only when the carrier found by
                            // name has a logo; otherwise the row shows text only.
                            val meta = Carriers.findByName(shipment.carrier)?.takeIf { it.logo != null }
                            // The key opened here is closed by the q(false) just after the
                            // optional logo, so both paths leave the group stack balanced.
                            `$composer`.R(-552792318)
                            if (meta != null) {
                                CarrierLogo(meta, null, 20f, `$composer`, 384)
                                D.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.p(j0.n_2.b, 8f))
                            }
                            `$composer`.q(false)
                            // A tracking number is appended only when it is not blank. For
                            // example, carrier "X" with "123" gives "X, трек 123", while "X" with
                            // "  " gives just "X".
                            P4_2.b(
                                "${shipment.carrier}${if (shipment.trackingNumber.isBlank().not()) ", трек ${shipment.trackingNumber}" else ""}",
                                null, 0L, 0L, null, z_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                `$composer`, 196608, 0, 131038
                            )
                            // Closes the carrier row before the item lines, so the items and the
                            // tracking info follow it in the column.
                            `$composer`.q(true)
                            `$composer`.R(-637070191)
                            // One line per item as name, "×", quantity; for example, productName
                            // "Fern" with quantity 2 gives "Fern × 2". An empty item list adds
                            // nothing between the row and the tracking info.
                            for (item in shipment.items) {
                                val quantityText = "${item.productName} × ${item.quantity}"
                                val itemStyle = (`$composer`.l(V4_2.a) as U4_2).l_2
                                P4_2.b(
                                    quantityText, null, (`$composer`.l(b0_2.a) as Z_2).s, 0L, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    itemStyle, `$composer`, 0, 0, 65530
                                )
                            }
                            `$composer`.q(false)
                            // Receives the raw carrier, tracking number and URL, even when the
                            // number is blank.
                            TrackingInfo(shipment.carrier, shipment.trackingNumber, shipment.trackingUrl, null, `$composer`, 0)
                        }
                    }
                    // The first call closes the key opened before the shipments check; the second
                    // closes the outer column.
                    `$composer`.q(false)
                    `$composer`.q(true)
                }
            }
            1 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                // The condition is the inverse of the kind-0 test, so the body runs unless both
                // skip conditions hold.
                if ((`$changed` and 0x11) != 16 || !(`$composer` as r_2).y()) {
                    val fillMaxWidth = androidx.compose.foundation.layout.c_2.c(j0.n_2.b, 1.0f)
                    // A new kind-0 instance for the same order is built on every run and passed
                    // through f0.g_2.b with the fixed key 724716527 as the content of g2_2.c.
                    g2_2.c(
                        fillMaxWidth, K.e_2.a(12), null, null, null,
                        f0.g_2.b(724716527, OrderDetailContent(order, 0), `$composer`), `$composer`,
                        196614, 28
                    )
                } else {
                    (`$composer` as r_2).L()
                }
            }
            2 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                `$composer` as r_2
                if ((`$changed` and 0x11) != 16 || !`$composer`.y()) {
                    // The same g2_2.e call used before the shipments precedes the total row, so
                    // the row follows it directly.
                    g2_2.e(null, 0.0f, 0L, `$composer`, 0, 7)
                    // Total row node
                    val rowColModifier = androidx.compose.foundation.layout.c_2.c(j0.n_2.b, 1.0f)
                    val rPolicy = r0_2.b(D.l.f, j0.b_2.j, `$composer`, 6)
                    val rowHash = `$composer`.P
                    val rowLocals = `$composer`.n()
                    val rowColMod = j0.a_2.d(`$composer`, rowColModifier)
                    val rowConstructor = I0.j_2.b
                    `$composer`.V()
                    if (`$composer`.O) {
                        `$composer`.m(rowConstructor)
                    } else {
                        `$composer`.e0()
                    }
                    X.d_2.T(`$composer`, rPolicy, I0.j_2.f)
                    X.d_2.T(`$composer`, rowLocals, I0.j_2.e)
                    if (`$composer`.O || `$composer`.H() != rowHash) {
                        w.a_2.i(rowHash, `$composer`, rowHash, I0.j_2.g)
                    }
                    X.d_2.T(`$composer`, rowColMod, I0.j_2.d)
                    // The label and the amount both use the g field of the V4_2.a value; only the
                    // amount also gets the a colour from b0_2.a.
                    P4_2.b(
                        "Итого:", null, 0L, 0L, null, z_2.h, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, (`$composer`.l(V4_2.a) as U4_2).g, `$composer`,
                        196614, 0, 65502
                    )
                    // The total is turned into a string and " ₽" is appended; for example,
                    // totalCost 1500 gives "1500 ₽".
                    val totalText = order.totalCost.toString() + " ₽"
                    val totalStyle = (`$composer`.l(V4_2.a) as U4_2).g
                    P4_2.b(
                        totalText, null, (`$composer`.l(b0_2.a) as Z_2).a, 0L,
                        null, z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        totalStyle, `$composer`, 196608, 0, 65498
                    )
                    // Kind 2 opens only this one row node, so this single q(true) balances its
                    // V().
                    `$composer`.q(true)
                } else {
                    `$composer`.L()
                }
            }
            else -> {
                p1 as D_2
                `$composer` as r_2
                if ((`$changed` and 0x11) == 16 && `$composer`.y()) {
                    `$composer`.L()
                } else {
                    // Column node
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(j0.n_2.b, 16f)
                    val columnPolicy = A_2.a(D.l.c, j0.b_2.m, `$composer`, 0)
                    val columnHash = `$composer`.P
                    val columnLocals = `$composer`.n()
                    val columnMaterialized = j0.a_2.d(`$composer`, columnModifier)
                    val nodeConstructor = I0.j_2.b
                    `$composer`.V()
                    if (`$composer`.O) {
                        `$composer`.m(nodeConstructor)
                    } else {
                        `$composer`.e0()
                    }
                    X.d_2.T(`$composer`, columnPolicy, I0.j_2.f)
                    X.d_2.T(`$composer`, columnLocals, I0.j_2.e)
                    if (`$composer`.O || `$composer`.H() != columnHash) {
                        w.a_2.i(columnHash, `$composer`, columnHash, I0.j_2.g)
                    }
                    X.d_2.T(`$composer`, columnMaterialized, I0.j_2.d)
                    // Header row node
                    val headerModifier = androidx.compose.foundation.layout.c_2.c(j0.n_2.b, 1.0f)
                    val headerPolicy = r0_2.b(D.l.f, j0.b_2.j, `$composer`, 6)
                    val headerHash = `$composer`.P
                    val headerLocals = `$composer`.n()
                    val headerMaterialized = j0.a_2.d(`$composer`, headerModifier)
                    `$composer`.V()
                    if (`$composer`.O) {
                        // The header row here reuses the column's constructor value, as the kind-0
                        // header does.
                        `$composer`.m(nodeConstructor)
                    } else {
                        `$composer`.e0()
                    }
                    X.d_2.T(`$composer`, headerPolicy, I0.j_2.f)
                    X.d_2.T(`$composer`, headerLocals, I0.j_2.e)
                    if (`$composer`.O || `$composer`.H() != headerHash) {
                        w.a_2.i(headerHash, `$composer`, headerHash, I0.j_2.g)
                    }
                    X.d_2.T(`$composer`, headerMaterialized, I0.j_2.d)
                    // The title shows the order id after "#"; for example, id 42 gives "Заказ
                    // #42".
                    P4_2.b(
                        "Заказ #${order.id}", null, 0L, 0L, null,
                        z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, (`$composer`.l(V4_2.a) as U4_2).h,
                        `$composer`, 196608, 0, 65502
                    )
                    P4_2.b(
                        order.statusDisplay, null, (`$composer`.l(b0_2.a) as Z_2).a, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (`$composer`.l(V4_2.a) as U4_2).l_2, `$composer`, 0, 0, 65530
                    )
                    `$composer`.q(true)
                    D.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.d(j0.n_2.b, 4f))
                    // The first ten characters of created are kept, and a shorter string is kept
                    // whole; for example, a 25-character timestamp keeps its first 10.
                    val createdDate = order.created.take(10)
                    val dateStyle = (`$composer`.l(V4_2.a) as U4_2).l_2
                    P4_2.b(
                        createdDate, null, (`$composer`.l(b0_2.a) as Z_2).s, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        dateStyle, `$composer`, 0, 0, 65530
                    )
                    // The item count and the total are joined around a fixed separator; for
                    // example, 3 items and 1500 give "3 товаров · 1500 ₽", and the word does not
                    // change with the count.
                    val summary = order.items.size.toString() + " товаров · " + order.totalCost.toString() + " ₽"
                    val summaryStyle = (`$composer`.l(V4_2.a) as U4_2).k
                    P4_2.b(
                        summary,
                        null, 0L, 0L, null, z_2.f, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, summaryStyle, `$composer`,
                        196608, 0, 65502
                    )
                    // Closes the column; the header row was already closed after the status, so
                    // the date and the summary sit below it.
                    `$composer`.q(true)
                }
            }
        }
        return Unit
    }
}
