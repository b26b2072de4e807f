/*
 * Draws one piece of screen content chosen by kind from the data in target, which each body casts
 * to the type it expects, so a mismatched target throws once that body runs. invoke first decides
 * whether to skip, then dispatches on kind, and always returns Unit. Bodies with a click handler
 * reuse the value read by H(). They build a new action and store it through b0 only when that
 * value is l.a or, where checked, i(target) is true. List bodies draw one row per element, with a
 * g2_2.e divider only between rows.
 */
package app.ui

import U.C4_2
import U.P4_2
import U.U4_2
import U.V4_2
import U.Z_2
import U.b0_2
import U.g2_2
import X.c0_2
import X.d_2
import X.l
import X.m_2
import X.r_2
import com.ixvelor.plants.domain.model.DeliveryAddress
import com.ixvelor.plants.domain.model.DeliveryWindow
import com.ixvelor.plants.domain.model.FilterOption
import com.ixvelor.plants.domain.model.ShipmentFile
import com.ixvelor.plants.domain.model.StatsPeriod
import com.ixvelor.plants.domain.model.Trip
import app.ui.components.ContactDetails as ContactAction
import delivery.DeliveryWindowRows
import icons.IconLabelViews
import info.InfoRows
import info.InfoSection
import labels.IconLabel
import stats.ChartEntry
import stats.LauncherAction
import stats.StatsAction
import stats.StatsCharts
import stats.StatsComposables
import stats.StatsIconComposables
import stats.StatsRows
import stats.StatsViewModel
import app.trips.OrderScreenLambdas
import app.trips.PagerSelectAction
import theme.AppColors
import U.k
import U.l_2
import U.o
import U.s
import X.H
import X.L
import X.O
import X.P
import X.R
import X.V
import X.b0
import X.e
import X.e0
import X.i
import X.m
import X.n
import X.q
import X.y

/**
 * kind selects the body and target is its only input; both are fixed at construction, so a
 * different item or layout needs a new instance.
 */
class ScreenContentLambda(
    val kind: Int,
    val target: Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as m_2
        // Nothing changed and the composer may skip: jump over this group.
        if (((rawChanged as Number).toInt() and 3) == 2 && (composer as r_2).y()) {
            // Reached only when the low two bits of the changed value are 2 (so 2, 6, 10 and so
            // on) and y() is true; 0, 1 or 3 in those bits always draws.
            composer.L()
        } else {
            when (kind) {
                0 -> invoke0(composer)
                1 -> invoke1(composer)
                2 -> invoke2(composer)
                3 -> invoke3(composer)
                4 -> invoke4(composer)
                5 -> invoke5(composer)
                6 -> invoke6(composer)
                7 -> invoke7(composer)
                8 -> invoke8(composer)
                9 -> invoke9(composer)
                10 -> invoke10(composer)
                11 -> invoke11(composer)
                12 -> invoke12(composer)
                13 -> invoke13(composer)

                else -> invoke14(composer)
            }
        }
        // Unit is returned on both the skip path and the draw path, so callers get no signal of
        // which one ran.
        return Unit
    }

    /**
     * Shows the BottomNavItem label and passes the o field of the U4_2 returned by l(V4_2.a), in
     * the slot where the other text bodies pass null.
     */
    private fun invoke0(composer: m_2) {
        P4_2.b(
            (this.target as BottomNavItem).label,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            1,
            false,
            1,
            0,
            null,
            ((composer as r_2).l(V4_2.a) as U4_2).o,
            composer,
            0,
            3504,
            51198
        )
    }

    /**
     * Forwards to target, a two-argument function, with this composer and a changed value of 0.
     */
    private fun invoke1(composer: m_2) {
        (this.target as (Any?, Any?) -> Any?).invoke(composer, 0)
    }

    private fun invoke2(composer: m_2) {
        // The label follows the ContactAction ordinal, so reordering its constants changes which
        // label each one gets; an ordinal above 2 throws NoWhenBranchMatchedException.
        val label: String = when ((this.target as ContactAction).ordinal) {
            0 -> "Позвонить"
            1 -> "Написать письмо"
            2 -> "Построить маршрут"
            else -> throw NoWhenBranchMatchedException()
        }
        P4_2.b(
            label,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
    }

    /**
     * The handler is a StatsAction of kind 4 over the view model. It is rebuilt when i(viewModel)
     * is true or H() gives l.a, and it is handed to g2_2.j together with
     * StatsComposables.buttonContent.
     */
    private fun invoke3(composer: m_2) {
        val impl = composer as r_2
        impl.R(-380826192)
        val viewModel = this.target as StatsViewModel
        val changed = impl.i(viewModel)
        var next = impl.H()
        if (changed || next === l.a) {
            next = StatsAction(viewModel, 4)
            impl.b0(next)
        }
        val onClick = next as () -> Unit
        impl.q(false)
        g2_2.j(onClick, null, false, null, null, null, null, null, null, StatsComposables.buttonContent, impl, 805306368, 510)
    }

    private fun invoke4(composer: m_2) {
        val tabState = this.target as c0_2
        val firstSelected = tabState.e() == 0
        val impl = composer as r_2
        impl.R(-1290015839)
        var next = impl.H()
        // There is no change check here. Once stored, each PagerSelectAction keeps the tabState it was
        // built with. Index 0 drives the first tab and index 1 the second.
        if (next === l.a) {
            next = PagerSelectAction(tabState, 0)
            impl.b0(next)
        }
        val onFirstClick = next as () -> Unit
        impl.q(false)
        C4_2.b(firstSelected, onFirstClick, null, false, OrderScreenLambdas.ordersTitle, null, 0L, 0L, null, impl, 24624)
        // e() is read again after the first tab is drawn; if it returns neither 0 nor 1, for
        // example 2, neither tab is marked selected.
        val secondSelected = tabState.e() == 1
        impl.R(-1290012607)
        var next2 = impl.H()
        if (next2 === l.a) {
            next2 = PagerSelectAction(tabState, 1)
            impl.b0(next2)
        }
        val onSecondClick = next2 as () -> Unit
        impl.q(false)
        C4_2.b(secondSelected, onSecondClick, null, false, OrderScreenLambdas.tripsTitle, null, 0L, 0L, null, impl, 24624)
    }

    private fun invoke5(composer: m_2) {
        val period = this.target as StatsPeriod
        // Entry order sets chart order: totalCost under the revenue label and color comes first,
        // and deliveryCosts comes second.
        StatsCharts.chart(
            listOf(
                ChartEntry(
                    period.totalCost,
                    "Выручка",
                    AppColors.revenue
                ),
                ChartEntry(
                    period.deliveryCosts,
                    "Затраты на доставку",
                    AppColors.deliveryCost
                )
            ),
            composer,
            0
        )
    }

    private fun invoke6(composer: m_2) {
        P4_2.b(
            (this.target as ShipmentFile).name,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
    }

    private fun invoke7(composer: m_2) {
        val label = this.target as IconLabel
        // The two branches use different R keys and each closes with q(false), so the calls stay
        // paired whichever branch runs. A non-null icon goes to iconLabel with 16; otherwise only
        // the text is shown.
        if (label.icon != null) {
            val impl = composer as r_2
            impl.R(-109989162)
            IconLabelViews.iconLabel(label, null, 16, impl, 384)
            impl.q(false)
        } else {
            val impl = composer as r_2
            impl.R(-109793366)
            P4_2.b(
                label.text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                impl,
                0,
                0,
                131070
            )
            impl.q(false)
        }
    }

    private fun invoke8(composer: m_2) {
        val impl = composer as r_2
        impl.R(-437125030)
        // The handler is a LauncherAction of kind 0 over this launcher, rebuilt when i(launcher)
        // is true or H() gives l.a.
        val launcher = this.target as e.g_2
        val changed = impl.i(launcher)
        var next = impl.H()
        if (changed || next === l.a) {
            next = LauncherAction(launcher, 0)
            impl.b0(next)
        }
        val onClick = next as () -> Unit
        impl.q(false)
        g2_2.f(onClick, null, false, null, null, StatsIconComposables.iconButtonContent, impl, 196608, 30)
    }

    private fun invoke9(composer: m_2) {
        val trip = this.target as Trip
        // Money rows append a space and ₽ to the value's string form, so a value that prints as
        // 1500 shows "1500 ₽". Only the revenue row passes AppColors.revenue and different
        // trailing ints; the others pass 0L with 6 and 4.
        StatsRows.statRow("Выручка по заказам", "" + trip.ordersTotalCost + " ₽", AppColors.revenue, composer, 390, 0)
        StatsRows.statRow("Затраты на топливо", "" + trip.totalFuelCost + " ₽", 0L, composer, 6, 4)
        StatsRows.statRow("Прочие расходы", "" + trip.totalExpensesCost + " ₽", 0L, composer, 6, 4)
        StatsRows.statRow("Время в пути", trip.totalTimeDisplay, 0L, composer, 6, 4)
    }

    private fun invoke10(composer: m_2) {
        val option = this.target as FilterOption
        // For label "Ready" and count 3, the text is "Ready · 3".
        P4_2.b(
            "" + option.label + " · " + option.count,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
    }

    private fun invoke11(composer: m_2) {
        val modifier = j0.n_2.b
        val measurePolicy = D.A_2.a(D.l.c, j0.b_2.m, composer, 0)
        val impl = composer as r_2
        val compositeKey = impl.P
        val localMap = impl.n()
        val materialized = j0.a_2.d(composer, modifier)
        val factory = I0.j_2.b
        // The setup runs in a fixed order: V(), then m(factory) when impl.O is true or e0()
        // otherwise, then the T calls for the measure policy, locals and modifier. The composite
        // key is written between them only when O is true or H() differs from it. The two texts
        // follow, and q(true) closes the body instead of the q(false) used after R elsewhere.
        impl.V()
        if (impl.O) {
            impl.m(factory)
        } else {
            impl.e0()
        }
        d_2.T(composer, measurePolicy, I0.j_2.f)
        d_2.T(composer, localMap, I0.j_2.e)
        val setCompositeKey = I0.j_2.g
        if (impl.O || impl.H() != compositeKey) {
            w.a_2.i(compositeKey, impl, compositeKey, setCompositeKey)
        }
        d_2.T(composer, materialized, I0.j_2.d)
        val address = this.target as DeliveryAddress
        var label = address.label
        // A blank label, spaces included, falls back to "Адрес", and with isDefault true the text
        // becomes "Адрес (по умолчанию)".
        if (label.isBlank()) {
            label = "Адрес"
        }
        var defaultSuffix = label
        if (address.isDefault) {
            defaultSuffix += " (по умолчанию)"
        }
        P4_2.b(
            defaultSuffix,
            null,
            0L,
            0L,
            null,
            W0.z_2.g,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (impl.l(V4_2.a) as U4_2).k,
            composer,
            196608,
            0,
            65502
        )
        val text = address.text
        val textStyle = (impl.l(V4_2.a) as U4_2).l_2
        // The address text passes the s field of the Z_2 read through l(b0_2.a) as its third
        // argument and the l_2 field of U4_2 as textStyle.
        P4_2.b(
            text,
            null,
            (impl.l(b0_2.a) as Z_2).s,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0,
            0,
            65530
        )
        impl.q(true)
    }

    private fun invoke12(composer: m_2) {
        val window = this.target as DeliveryWindow
        // An unselectable window labelled "Morning" shows "Morning (уже прошло)", while a
        // selectable one shows the label alone.
        val suffix = if (window.selectable) "" else " (уже прошло)"
        P4_2.b(
            window.label + suffix,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
    }

    private fun invoke13(composer: m_2) {
        val list = (this.target as InfoSection).items
        var index = 0
        // Each item must be a Pair of two Strings or the casts throw. With three items, dividers
        // follow rows 0 and 1 only; one item draws none, and an empty list draws nothing because
        // lastIndex is -1 and the loop never runs.
        for (item in list) {
            val nextIndex = index + 1
            val pair = item as Pair<*, *>
            InfoRows.infoRow(pair.first as String, pair.second as String, composer, 0)
            val impl = composer as r_2
            // R and q(false) run on every iteration even when no divider is drawn, so the pair
            // stays matched on the last row too.
            impl.R(225560605)
            if (index != list.lastIndex) {
                g2_2.e(androidx.compose.foundation.layout.a_2.l(j0.n_2.b, 16, 0.0f, 2), 0.0f, 0L, impl, 6, 6)
            }
            impl.q(false)
            index = nextIndex
        }
    }

    private fun invoke14(composer: m_2) {
        val list = this.target as List<*>
        var index = 0
        for (item in list) {
            val nextIndex = index + 1
            // Uses the same row-and-divider pattern as kind 13, but every element must be a
            // DeliveryWindow and the list is target itself.
            DeliveryWindowRows.deliveryWindowRow(item as DeliveryWindow, composer, 0)
            val impl = composer as r_2
            impl.R(1249460234)
            if (index != list.lastIndex) {
                g2_2.e(androidx.compose.foundation.layout.a_2.l(j0.n_2.b, 16, 0.0f, 2), 0.0f, 0L, impl, 6, 6)
            }
            impl.q(false)
            index = nextIndex
        }
    }


}
