/*
 * Builds the body of a screen scaffold from the padding it is given, and chooses between two
 * layouts by kind: 0 lays out a tabbed orders list and 1 a product detail page. Both branches read
 * a state holder through getValue() and cast it to AdminOrdersUiState or ProductDetailUiState.
 * They then show loading, error, empty or content output, checked in that order. Click handlers
 * are cached: a new OrdersAction, ProductDetailAction or other callback is built only when the
 * composer's change checks on its inputs report a difference or the value from H() is X.l.a, and
 * is then passed to b0. The untyped fields payload, vm, sm and host hold different types per kind,
 * so invoke casts them back and depends on the constructor that set kind having stored matching
 * objects.
 */
package app.trips

import U.K4_2
import U.P4_2
import U.g2_2
import U.g4_2
import app.callbacks.IndexedCallback
import app.cart.CartButtonContent
import app.catalog.ui.x_2
import app.catalog.ui.ImageGalleryKt
import app.navigation.NavigationCallback
import app.snackbar.SnackbarCallback
import app.ui.ScreenContentLambda
import app.ui.characteristics.CharacteristicsKt
import app.ui.characteristics.ProductDetailAction
import app.ui.characteristics.ProductDetailComposables
import app.ui.characteristics.ProductDetailUiState
import app.ui.characteristics.ProductDetailViewModel
import app.ui.characteristics.ProductSectionsKt
import app.ui.components.ProductComponents
import app.ui.components.ProductContentLambda
import app.ui.theme.AppColors
import app.ui.theme.Dimens
import com.ixvelor.plants.domain.model.Product
import U.s
import U.b
import U.f
import U.g
import U.h
import U.k
import U.p
import U.r
import j0.j
import K.a
import k.n
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.k
import X.H
import X.L
import X.O
import X.P
import X.R
import X.V
import X.b0
import X.e
import X.getValue
import X.e0
import X.g
import X.i
import X.l
import X.m
import X.n
import X.q
import X.y

/**
 * Scaffold content shared by two screens: [kind] 0 is the orders screen, [kind] 1 the product detail screen.
 */
class ProductScreenContent private constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any,
    @JvmField val state: X.Q0_2<*>,
    @JvmField val router: Function1<*, *>,
    @JvmField val vm: Any,
    @JvmField val sm: Any,
    @JvmField val host: Any,
) : Function3<D.m0_2, X.m_2, Int, Unit> {

    /**
     * Builds a kind 1 instance with its arguments stored in shifted fields: viewModel goes to
     * payload, scope to vm, sm stays sm and snackbarHost goes to host. invoke later casts these
     * back to ProductDetailViewModel, F6.c_2, Function0 and g4_2. An object of another type in any
     * of these slots still compiles, but it fails with a ClassCastException only when the detail
     * content is composed. router feeds NavigationCallback, and sm is the click handler of the
     * full-width secondary button.
     */
    internal constructor(
        viewModel: ProductDetailViewModel,
        state: X.Q0_2<*>,
        router: Function1<*, *>,
        scope: F6.c_2,
        sm: Function0<*>,
        snackbarHost: g4_2,
    ) : this(1, viewModel, state, router, scope, sm, snackbarHost)

    /**
     * Orders screen (kind 0). Here sm holds the X.c0_2 tab selection, vm holds the
     * AdminViewModel, host holds the e.g_2 launcher, and payload is a second X.Y_2 handed to the
     * list content. router comes first in this constructor but third in the other one.
     */
    constructor(
        router: Function1<*, *>,
        state: X.Q0_2<*>,
        vm: AdminViewModel,
        sm: X.c0_2,
        launcher: e.g_2,
        payload: X.Y_2<*>,
    ) : this(0, payload, state, router, vm, sm, launcher)

    /**
     * Dispatches on kind: 0 runs the orders layout, and every other value, not only 1, runs the
     * product detail layout. padding goes on the outermost modifier of each branch, so inner nodes
     * are built without it. The composer must be an X.r_2, because both branches cast it before
     * use.
     */
    override fun invoke(padding: D.m0_2, composer: X.m_2, changed: Int) {
        when (kind) {
            0 -> {
                val composerImpl = composer as X.r_2
                // Skip when the padding is unchanged and the composer allows skipping
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.g(padding)) 4 else 2) else changed
                // Masking with 0x13 keeps bits 0x10, 0x2 and 0x1, and only the exact result 18
                // (0x10 plus 0x2 with 0x1 clear), together with y() returning true, takes the L()
                // path. Example: dirty 18 masks to 18 and may skip. Dirty 20 masks to 16 and dirty
                // 19 to 19, so both emit the whole tree.
                if ((dirty and 0x13) == 18 && composerImpl.y()) {
                    composerImpl.L()
                } else {
                    // modifierCompanion is the base value for every modifier built from scratch in
                    // this branch, including the empty-list text modifier further down.
                    val modifierCompanion = j0.n_2.b
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, padding)
                    val fillMaxSize: j0.q_2 = androidx.compose.foundation.layout.c_2.c
                    val columnModifier = paddedModifier.j(fillMaxSize)
                    // The column uses D.l.c with j0.b_2.m, and the detail branch builds both its
                    // outer column and its card column from the same pair.
                    val columnPolicy = D.A_2.a(D.l.c, j0.b_2.m, composer, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnMaterialized = j0.a_2.d(composer, columnModifier)
                    val nodeConstructor = I0.j_2.b
                    // Every layout node in this file is emitted in the same order: V(), then
                    // m(nodeConstructor) when O is true or e0() otherwise, then T with the measure
                    // policy, T with the locals, the conditional key hash write, and last T with
                    // the materialized modifier. Each such node is later closed by q(true), so a
                    // new node must keep both this order and its closing call.
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.e0()
                    }
                    val setMeasurePolicy = I0.j_2.f
                    X.d_2.T(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = I0.j_2.e
                    X.d_2.T(composer, columnLocals, setLocals)
                    val setKeyHash = I0.j_2.g
                    // The key hash setter runs only when O is true or H() returns something other
                    // than columnKeyHash, so an unchanged node does not have the hash written
                    // again.
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = I0.j_2.d
                    X.d_2.T(composer, columnMaterialized, setModifier)
                    // sm holds the selected tab. e() is read twice, once as the first argument of
                    // K4_2.a and once to choose the body, and ScreenContentLambda(4, tabIndex)
                    // builds the tab row content from the same holder. A value of 1 shows
                    // SecondTabContent with router, and any other value, including 0 or an
                    // out-of-range index, shows the orders body.
                    val tabIndex = sm as X.c0_2
                    K4_2.a(tabIndex.e(), null, 0L, 0L, null, null,
                        f0.g_2.b(-1613965558, ScreenContentLambda(4, tabIndex), composer), composer, 1572864)
                    if (tabIndex.e() == 1) {
                        // Each R(...) call in both branches is matched by a q(false) on the same
                        // path, and each branch passes its own numeric key; keep this pairing when
                        // adding or removing a branch.
                        composerImpl.R(1375150664)
                        OrdersScreenKt.SecondTabContent(router, null, composer, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.R(1375352319)
                        // The filter row padding gets 16 as its first and third arguments and 8 as
                        // its second and fourth, and the same 8 is passed to D.l.g for the spacing
                        // between filter items.
                        val largeSpacing = 16f
                        val smallSpacing = 8f
                        val filterPadding = D.n0_2(largeSpacing, smallSpacing, largeSpacing, smallSpacing)
                        val filterSpacing = D.l.g(smallSpacing)
                        composerImpl.R(-786914640)
                        // The filter row content is rebuilt only when the state or the view model
                        // reports a change, or when the value from H() is still the empty marker.
                        // Otherwise the previous ShipmentPhotoLambda is reused.
                        val ordersState = state
                        val stateChanged = composerImpl.g(ordersState)
                        val ordersViewModel = vm as AdminViewModel
                        val filterInvalid = stateChanged or composerImpl.i(ordersViewModel)
                        var filterContent = composerImpl.H()
                        val empty = X.l.a
                        if (filterInvalid || filterContent === empty) {
                            // ShipmentPhotoLambda receives the view model, the state and 1, and
                            // the stored value is then cast to Function1 to serve as the filter
                            // row content.
                            filterContent = ShipmentPhotoLambda(ordersViewModel, ordersState, 1)
                            composerImpl.b0(filterContent)
                        }
                        val filterRowContent = filterContent as Function1<*, *>
                        // This q(false) closes the R(-786914640) group that wraps only the cached
                        // lookup, so the row itself is emitted outside that group.
                        composerImpl.q(false)
                        a.a_2.e(null, null, filterPadding, false, filterSpacing, null, null, false, filterRowContent,
                            composer, 24960, 235)
                        // The box around the orders body uses fillMaxSize alone, because the
                        // column above already carries the scaffold padding. It reuses
                        // nodeConstructor and the four setters fetched for the column, and its
                        // boxScope later places SelectionBar over the list.
                        val boxPolicy = D.s_2.e(j0.b_2.a, false)
                        val boxKeyHash = composerImpl.P
                        val boxLocals = composerImpl.n()
                        val boxMaterialized = j0.a_2.d(composer, fillMaxSize)
                        composerImpl.V()
                        if (composerImpl.O) {
                            composerImpl.m(nodeConstructor)
                        } else {
                            composerImpl.e0()
                        }
                        X.d_2.T(composer, boxPolicy, setMeasurePolicy)
                        X.d_2.T(composer, boxLocals, setLocals)
                        if (composerImpl.O || composerImpl.H() != boxKeyHash) {
                            w.a_2.i(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        X.d_2.T(composer, boxMaterialized, setModifier)
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        // The checks run in a fixed order: isLoading first, then error, then an
                        // empty orders list, then the list. A state with isLoading true and a
                        // non-null error therefore shows only the loading indicator, and a
                        // non-null error hides the orders even when some are present. Each check
                        // calls getValue() again instead of reading a single snapshot.
                        if ((ordersState.getValue() as AdminOrdersUiState).isLoading) {
                            composerImpl.R(-1289974944)
                            ProductComponents.LoadingIndicator(6, 0, composer, fillMaxSize)
                            composerImpl.q(false)
                        } else if ((ordersState.getValue() as AdminOrdersUiState).error != null) {
                            composerImpl.R(-1289971673)
                            // error is read again and asserted non-null; this branch is reached
                            // only after the previous read found it non-null.
                            val error = (ordersState.getValue() as AdminOrdersUiState).error!!
                            composerImpl.R(-1289968507)
                            val retryChanged = composerImpl.i(ordersViewModel)
                            var retryAction = composerImpl.H()
                            if (retryChanged || retryAction === empty) {
                                // OrdersAction receives the view model and index 5 for the retry
                                // handler. The selection bar handlers below use 6 and 7 in the
                                // same way, so each index must keep naming the same action inside
                                // OrdersAction.
                                retryAction = OrdersAction(ordersViewModel, 5)
                                composerImpl.b0(retryAction)
                            }
                            val onRetry = retryAction as Function0<*>
                            composerImpl.q(false)
                            ProductComponents.ErrorMessage(error, onRetry, fillMaxSize, composer, 384)
                            composerImpl.q(false)
                        } else if ((ordersState.getValue() as AdminOrdersUiState).orders.isEmpty()) {
                            composerImpl.R(-1289963126)
                            val emptyTextModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 32f)
                            val colorSchemeLocal: X.R0_2<*> = U.b0_2.a
                            // This text is shown only when loading is done, there is no error and
                            // orders is empty. The Russian text reads "No orders"; it uses
                            // emptyTextModifier, built from the value 32, and takes its color from
                            // field s of the U.Z_2 value read through colorSchemeLocal.
                            P4_2.b(
                                "Заказов нет",
                                emptyTextModifier,
                                (composerImpl.l(colorSchemeLocal) as U.Z_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 54, 0, 131064
                            )
                            composerImpl.q(false)
                        } else {
                            composerImpl.R(-1289953389)
                            // Leave room for the selection bar when orders are selected
                            val bottomPadding =
                                if (!(ordersState.getValue() as AdminOrdersUiState).selectedOrderIds.isEmpty()) 88f else largeSpacing
                            // Example: with two selected ids the list padding is 16, 16, 16, 88,
                            // and with none it is 16 in all four places.
                            val listPadding = D.n0_2(largeSpacing, largeSpacing, largeSpacing, bottomPadding)
                            val listSpacing = D.l.g(12f)
                            composerImpl.R(-1289941578)
                            // The cached list content depends on the state, the view model and the
                            // launcher. payload is passed to OrdersListContent but is not part of
                            // the change check, so a different payload alone reuses the previous
                            // content.
                            val listStateChanged = composerImpl.g(ordersState) or composerImpl.i(ordersViewModel)
                            val launcher = host as e.g_2
                            val listInvalid = listStateChanged or composerImpl.i(launcher)
                            var listContent = composerImpl.H()
                            if (listInvalid || listContent === empty) {
                                listContent = OrdersListContent(ordersState, ordersViewModel, launcher, payload as X.Y_2<*>)
                                composerImpl.b0(listContent)
                            }
                            val ordersListContent = listContent as Function1<*, *>
                            composerImpl.q(false)
                            // The list goes through a.a_2.d with listPadding and a 12 gap between
                            // items, while the filter row above goes through a.a_2.e; the two
                            // calls also differ in their second-to-last numeric argument.
                            a.a_2.d(null, null, listPadding, false, listSpacing, null, null, false, ordersListContent,
                                composer, 24576, 235)
                            composerImpl.q(false)
                        }
                        // The selection bar group is opened whether or not anything is selected
                        // and is closed by q(false) after the if, so both outcomes leave the same
                        // group structure.
                        composerImpl.R(-1289890976)
                        if (!(ordersState.getValue() as AdminOrdersUiState).selectedOrderIds.isEmpty()) {
                            // size counts the selected ids, so three selected orders give
                            // SelectionBar a selectedCount of 3.
                            val selectedCount = (ordersState.getValue() as AdminOrdersUiState).selectedOrderIds.size
                            composerImpl.R(-1289885233)
                            val firstChanged = composerImpl.i(ordersViewModel)
                            var firstAction = composerImpl.H()
                            if (firstChanged || firstAction === empty) {
                                firstAction = OrdersAction(ordersViewModel, 6)
                                composerImpl.b0(firstAction)
                            }
                            val onFirstAction = firstAction as Function0<*>
                            composerImpl.q(false)
                            composerImpl.R(-1289882764)
                            val secondChanged = composerImpl.i(ordersViewModel)
                            var secondAction = composerImpl.H()
                            if (secondChanged || secondAction === empty) {
                                secondAction = OrdersAction(ordersViewModel, 7)
                                composerImpl.b0(secondAction)
                            }
                            val onSecondAction = secondAction as Function0<*>
                            composerImpl.q(false)
                            // The bar is aligned in the box with j0.b_2.h through boxScope and is
                            // emitted after the list content, inside the same box.
                            OrdersScreenKt.SelectionBar(selectedCount, onFirstAction, onSecondAction,
                                boxScope.a(modifierCompanion, j0.b_2.h), composer, 0)
                        }
                        composerImpl.q(false)
                        // The preceding q(false) closes the selection group, this q(true) closes
                        // the box node, and the next q(false) closes the R(1375352319) group of
                        // the orders body.
                        composerImpl.q(true)
                        composerImpl.q(false)
                    }
                    // Closes the outer column node opened with V() at the start of this branch;
                    // this runs for both tab values.
                    composerImpl.q(true)
                }
            }
            else -> {
                val composerImpl = composer as X.r_2
                // Skip when the padding is unchanged and the composer allows skipping
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composerImpl.y()) {
                    composerImpl.L()
                } else {
                    val detailState: X.Q0_2<*> = state
                    // The detail branch checks isLoading, then error, then product. The loading
                    // and error outputs take the padded modifier directly and are not placed
                    // inside the scroll column.
                    val isLoading = (detailState.getValue() as ProductDetailUiState).isLoading
                    val modifierCompanion = j0.n_2.b
                    if (isLoading) {
                        composerImpl.R(-1789520208)
                        ProductComponents.LoadingIndicator(0, 0, composerImpl,
                            androidx.compose.foundation.layout.a_2.i(modifierCompanion, padding))
                        composerImpl.q(false)
                    } else {
                        val error = (detailState.getValue() as ProductDetailUiState).error
                        val empty = X.l.a
                        // payload is a ProductDetailViewModel only for kind 1. The cast runs
                        // whenever loading is false, so a wrong type fails on the content path
                        // too, not only on the error path.
                        val viewModel = payload as ProductDetailViewModel
                        if (error != null) {
                            composerImpl.R(-1789517122)
                            val message = (detailState.getValue() as ProductDetailUiState).error!!
                            composerImpl.R(-1789514439)
                            val retryChanged = composerImpl.i(viewModel)
                            var retryAction = composerImpl.H()
                            if (retryChanged || retryAction === empty) {
                                // This branch uses these ProductDetailAction indices: 0 for retry,
                                // 1 for the button over the image, 2 and 3 for the two quantity
                                // buttons, and 4 for the add button. Each handler is cached
                                // separately, and all of them depend only on the view model.
                                retryAction = ProductDetailAction(viewModel, 0)
                                composerImpl.b0(retryAction)
                            }
                            val onRetry = retryAction as Function0<*>
                            composerImpl.q(false)
                            ProductComponents.ErrorMessage(message, onRetry,
                                androidx.compose.foundation.layout.a_2.i(modifierCompanion, padding), composerImpl, 0)
                            composerImpl.q(false)
                        } else if ((detailState.getValue() as ProductDetailUiState).product != null) {
                            composerImpl.R(360124171)
                            val product: Product = (detailState.getValue() as ProductDetailUiState).product!!
                            val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, padding)
                            val fillMaxSize: j0.q_2 = androidx.compose.foundation.layout.c_2.c
                            // The outer column modifier is the padded modifier, then fillMaxSize,
                            // then the result of k.b_2.A with the value from k.b_2.y. Every
                            // section below is a child of this column.
                            val scrollModifier = k.b_2.A(paddedModifier.j(fillMaxSize), k.b_2.y(composerImpl))
                            val verticalTop = D.l.c
                            val horizontalStart = j0.b_2.m
                            val columnPolicy = D.A_2.a(verticalTop, horizontalStart, composerImpl, 0)
                            val columnKeyHash = composerImpl.P
                            val columnLocals = composerImpl.n()
                            val columnMaterialized = j0.a_2.d(composerImpl, scrollModifier)
                            val nodeConstructor = I0.j_2.b
                            composerImpl.V()
                            if (composerImpl.O) {
                                composerImpl.m(nodeConstructor)
                            } else {
                                composerImpl.e0()
                            }
                            val setMeasurePolicy = I0.j_2.f
                            X.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
                            val setLocals = I0.j_2.e
                            X.d_2.T(composerImpl, columnLocals, setLocals)
                            val setKeyHash = I0.j_2.g
                            if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                                w.a_2.i(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                            }
                            val setModifier = I0.j_2.d
                            X.d_2.T(composerImpl, columnMaterialized, setModifier)
                            // The image box modifier is stacked from c_2.c with 1.0f, a_2.d with
                            // 1.2f, a_2.j with 12, k2.b_2.r with 4f and a 20 corner shape, and
                            // k.b_2.n with the same shape. Last comes
                            // androidx.compose.foundation.a_2.b with field r of
                            // g2_2.p(composerImpl) and q0.L_2.a.
                            val imageBoxBase = androidx.compose.foundation.layout.a_2.d(
                                androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 1.2f)
                            val mediumSpacing = 12f
                            val imagePadded = androidx.compose.foundation.layout.a_2.j(imageBoxBase, mediumSpacing)
                            val imageCorner = 20f
                            val imageModifier = androidx.compose.foundation.a_2.b(
                                k.b_2.n(k2.b_2.r(imagePadded, 4f, K.e_2.a(imageCorner), 0L, 0L, 28), K.e_2.a(imageCorner)),
                                g2_2.p(composerImpl).r, q0.L_2.a)
                            val topStart = j0.b_2.a
                            val imageBoxPolicy = D.s_2.e(topStart, false)
                            val imageBoxKeyHash = composerImpl.P
                            val imageBoxLocals = composerImpl.n()
                            val imageBoxMaterialized = j0.a_2.d(composerImpl, imageModifier)
                            composerImpl.V()
                            if (composerImpl.O) {
                                composerImpl.m(nodeConstructor)
                            } else {
                                composerImpl.e0()
                            }
                            X.d_2.T(composerImpl, imageBoxPolicy, setMeasurePolicy)
                            X.d_2.T(composerImpl, imageBoxLocals, setLocals)
                            if (composerImpl.O || composerImpl.H() != imageBoxKeyHash) {
                                w.a_2.i(imageBoxKeyHash, composerImpl, imageBoxKeyHash, setKeyHash)
                            }
                            X.d_2.T(composerImpl, imageBoxMaterialized, setModifier)
                            val boxScope = androidx.compose.foundation.layout.b_2.a
                            // Fall back to the single image URL when the product has no image list
                            var images: Collection<*> = product.images
                            // Example: empty images with imageUrl "a.jpg" give a one-element list,
                            // and empty images with a null imageUrl give an empty list. A
                            // non-empty images list is used as is, and imageUrl is then ignored.
                            if (images.isEmpty()) {
                                val imageUrl = product.imageUrl
                                images = if (imageUrl != null) {
                                    listOf(imageUrl)
                                } else {
                                    emptyList<String>()
                                }
                            }
                            // The gallery gets fillMaxSize as its modifier and receives
                            // product.name along with the chosen list.
                            ImageGalleryKt.ImageGallery(images as List<*>, product.name, fillMaxSize, composerImpl, 384)
                            composerImpl.R(180444644)
                            // The discount badge is emitted only when discountDisplay is
                            // non-empty; the same string is also passed to PriceBlock whether or
                            // not it is empty.
                            if (product.discountDisplay.length > 0) {
                                // The badge is placed in the image box with topStart through
                                // boxScope, over AppColors.DiscountBackground with a 10 corner
                                // shape, and 12 and 6 are passed to a_2.k.
                                val badgeModifier = androidx.compose.foundation.layout.a_2.k(
                                    androidx.compose.foundation.a_2.b(
                                        boxScope.a(androidx.compose.foundation.layout.a_2.j(modifierCompanion, 16f), topStart),
                                        AppColors.DiscountBackground, K.e_2.a(10f)),
                                    mediumSpacing, 6)
                                val badgePolicy = D.s_2.e(topStart, false)
                                val badgeKeyHash = composerImpl.P
                                val badgeLocals = composerImpl.n()
                                val badgeMaterialized = j0.a_2.d(composerImpl, badgeModifier)
                                composerImpl.V()
                                if (composerImpl.O) {
                                    composerImpl.m(nodeConstructor)
                                } else {
                                    composerImpl.e0()
                                }
                                X.d_2.T(composerImpl, badgePolicy, setMeasurePolicy)
                                X.d_2.T(composerImpl, badgeLocals, setLocals)
                                if (composerImpl.O || composerImpl.H() != badgeKeyHash) {
                                    w.a_2.i(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                                }
                                X.d_2.T(composerImpl, badgeMaterialized, setModifier)
                                P4_2.b(product.discountDisplay, null, q0.t_2.d, 0L, null, W0.z_2.h, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 196992, 0, 131034)
                                // This q(true) closes only the badge node. The R(180444644) group
                                // around the if is closed by the q(false) that follows, whether or
                                // not the badge was shown.
                                composerImpl.q(true)
                            }
                            composerImpl.q(false)
                            composerImpl.R(180472378)
                            val topActionChanged = composerImpl.i(viewModel)
                            var topAction = composerImpl.H()
                            if (topActionChanged || topAction === empty) {
                                // The button over the image uses a 44 size from c_2.l, j0.b_2.c
                                // alignment through boxScope and the circle shape. Its content
                                // receives product through ProductContentLambda(1, product).
                                topAction = ProductDetailAction(viewModel, 1)
                                composerImpl.b0(topAction)
                            }
                            val onTopAction = topAction as Function0<*>
                            composerImpl.q(false)
                            val largeSpacing = 16f
                            val topButtonModifier = androidx.compose.foundation.layout.c_2.l(
                                boxScope.a(androidx.compose.foundation.layout.a_2.j(modifierCompanion, largeSpacing), j0.b_2.c),
                                44f)
                            val circleShape: K.d_2 = K.e_2.a
                            g2_2.f(onTopAction,
                                x_2.I(topButtonModifier, circleShape, 0L, 0.0f, 0.0f, 0.0f, composerImpl, 126),
                                false, null, null,
                                f0.g_2.b(376129023, ProductContentLambda(1, product), composerImpl), composerImpl, 196608, 28)
                            // Closes the image box, so the gallery, the badge and the top button
                            // all share it as parent.
                            composerImpl.q(true)
                            // The card spans the width through c_2.c with 1.0f, gets 12 from a_2.l
                            // and uses Dimens.CardCorner. It holds an inner column with 16 from
                            // a_2.j that carries the name, the texts, the price and the quantity
                            // controls.
                            val cardModifier = x_2.I(
                                androidx.compose.foundation.layout.a_2.l(
                                    androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), mediumSpacing, 0.0f, 2),
                                K.e_2.a(Dimens.CardCorner), 0L, 0.0f, 0.0f, 0.0f, composerImpl, 126)
                            val cardPolicy = D.s_2.e(topStart, false)
                            val cardKeyHash = composerImpl.P
                            val cardLocals = composerImpl.n()
                            val cardMaterialized = j0.a_2.d(composerImpl, cardModifier)
                            composerImpl.V()
                            if (composerImpl.O) {
                                composerImpl.m(nodeConstructor)
                            } else {
                                composerImpl.e0()
                            }
                            X.d_2.T(composerImpl, cardPolicy, setMeasurePolicy)
                            X.d_2.T(composerImpl, cardLocals, setLocals)
                            if (composerImpl.O || composerImpl.H() != cardKeyHash) {
                                w.a_2.i(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                            }
                            X.d_2.T(composerImpl, cardMaterialized, setModifier)
                            val infoModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, largeSpacing)
                            val infoPolicy = D.A_2.a(verticalTop, horizontalStart, composerImpl, 0)
                            val infoKeyHash = composerImpl.P
                            val infoLocals = composerImpl.n()
                            val infoMaterialized = j0.a_2.d(composerImpl, infoModifier)
                            composerImpl.V()
                            if (composerImpl.O) {
                                composerImpl.m(nodeConstructor)
                            } else {
                                composerImpl.e0()
                            }
                            X.d_2.T(composerImpl, infoPolicy, setMeasurePolicy)
                            X.d_2.T(composerImpl, infoLocals, setLocals)
                            if (composerImpl.O || composerImpl.H() != infoKeyHash) {
                                w.a_2.i(infoKeyHash, composerImpl, infoKeyHash, setKeyHash)
                            }
                            X.d_2.T(composerImpl, infoMaterialized, setModifier)
                            // The name uses titleStyle, field f of g2_2.s, with bold weight
                            // W0.z_2.h; the quantity count below reuses the same weight.
                            val name = product.name
                            val titleStyle = g2_2.s(composerImpl).f
                            val boldWeight = W0.z_2.h
                            P4_2.b(name, null, 0L, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                titleStyle, composerImpl, 196608, 0, 65502)
                            composerImpl.R(-1311131005)
                            // The category and the sort name are each skipped when empty, and each
                            // sits in its own group that is opened either way. The category is
                            // colored with field s of g2_2.p, and the sort name with
                            // AppColors.Accent.
                            if (product.categoryName.length > 0) {
                                val categoryName = product.categoryName
                                val bodyStyle = g2_2.s(composerImpl).k
                                P4_2.b(categoryName, null, g2_2.p(composerImpl).s, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 65530)
                            }
                            composerImpl.q(false)
                            composerImpl.R(-1311117446)
                            if (product.sortName.length > 0) {
                                val sortName = product.sortName
                                val bodyStyle = g2_2.s(composerImpl).k
                                P4_2.b(sortName, null, AppColors.Accent, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 65530)
                            }
                            composerImpl.q(false)
                            val smallSpacing = 8f
                            D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, smallSpacing))
                            composerImpl.R(-1311102275)
                            // The description block emits the heading "Описание" (Russian for
                            // "Description"), an 8 spacer, the text and a 16 spacer, and all four
                            // are skipped together when description is empty.
                            if (product.description.length > 0) {
                                val headingStyle = g2_2.s(composerImpl).h
                                P4_2.b("Описание", null, 0L, 0L, null, W0.z_2.f, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, headingStyle, composerImpl, 196614, 0, 65502)
                                D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, smallSpacing))
                                val description = product.description
                                val bodyStyle = g2_2.s(composerImpl).k
                                P4_2.b(description, null, g2_2.p(composerImpl).s, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 65530)
                                D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, largeSpacing))
                            }
                            composerImpl.q(false)
                            // PriceBlock is always emitted and gets price, finalPrice and
                            // discountDisplay.
                            ProductComponents.PriceBlock(product.price, product.finalPrice, product.discountDisplay,
                                composerImpl, 0)
                            composerImpl.R(-1311066041)
                            // A non-empty wholesaleBadgeText adds an 8 spacer and the badge;
                            // otherwise neither is emitted.
                            if (product.wholesaleBadgeText.length > 0) {
                                D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, smallSpacing))
                                ProductComponents.WholesaleBadge(product.wholesaleBadgeText, null, composerImpl, 0)
                            }
                            composerImpl.q(false)
                            D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, largeSpacing))
                            // A cart quantity of zero or below shows the pick-then-add controls,
                            // and a positive value shows QuantitySelector. Example: cartQuantity 0
                            // shows a row of two 40-sized buttons around the count, followed by
                            // the add button; cartQuantity 2 shows the selector starting at 2.
                            val cartQuantity = product.cartQuantity
                            val centerVertically = j0.b_2.k
                            if (cartQuantity <= 0) {
                                composerImpl.R(-1987879550)
                                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                                val rowPolicy = D.r0_2.b(D.l.d, centerVertically, composerImpl, 54)
                                val rowKeyHash = composerImpl.P
                                val rowLocals = composerImpl.n()
                                val rowMaterialized = j0.a_2.d(composerImpl, rowModifier)
                                composerImpl.V()
                                if (composerImpl.O) {
                                    composerImpl.m(nodeConstructor)
                                } else {
                                    composerImpl.e0()
                                }
                                X.d_2.T(composerImpl, rowPolicy, setMeasurePolicy)
                                X.d_2.T(composerImpl, rowLocals, setLocals)
                                if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                                    w.a_2.i(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                                }
                                X.d_2.T(composerImpl, rowMaterialized, setModifier)
                                composerImpl.R(693852986)
                                val decreaseChanged = composerImpl.i(viewModel)
                                var decreaseAction = composerImpl.H()
                                if (decreaseChanged || decreaseAction === empty) {
                                    decreaseAction = ProductDetailAction(viewModel, 2)
                                    composerImpl.b0(decreaseAction)
                                }
                                val onDecrease = decreaseAction as Function0<*>
                                composerImpl.q(false)
                                val buttonSize = 40f
                                g2_2.f(onDecrease,
                                    x_2.I(androidx.compose.foundation.layout.c_2.l(modifierCompanion, buttonSize),
                                        circleShape, 0L, 0.0f, 0.0f, 2f, composerImpl, 62),
                                    false, null, null, ProductDetailComposables.DecreaseIcon, composerImpl, 196608, 28)
                                // The count shown here comes from ProductDetailUiState.quantity,
                                // not from product.cartQuantity, so a state quantity of 3 renders
                                // "3" whatever the cart holds.
                                val quantityText = (detailState.getValue() as ProductDetailUiState).quantity.toString()
                                val quantityStyle = g2_2.s(composerImpl).g
                                P4_2.b(quantityText, androidx.compose.foundation.layout.a_2.l(modifierCompanion, 24f, 0.0f, 2),
                                    0L, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, quantityStyle,
                                    composerImpl, 196656, 0, 65500)
                                composerImpl.R(693880505)
                                val increaseChanged = composerImpl.i(viewModel)
                                var increaseAction = composerImpl.H()
                                if (increaseChanged || increaseAction === empty) {
                                    increaseAction = ProductDetailAction(viewModel, 3)
                                    composerImpl.b0(increaseAction)
                                }
                                val onIncrease = increaseAction as Function0<*>
                                composerImpl.q(false)
                                val increaseModifier = androidx.compose.foundation.layout.c_2.l(modifierCompanion, buttonSize)
                                val accent = AppColors.Accent
                                g2_2.f(onIncrease, androidx.compose.foundation.a_2.b(increaseModifier, accent, circleShape),
                                    false, null, null, ProductDetailComposables.IncreaseIcon, composerImpl, 196608, 28)
                                composerImpl.q(true)
                                D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, largeSpacing))
                                composerImpl.R(-1310991692)
                                val addChanged = composerImpl.i(viewModel)
                                var addAction = composerImpl.H()
                                if (addChanged || addAction === empty) {
                                    addAction = ProductDetailAction(viewModel, 4)
                                    composerImpl.b0(addAction)
                                }
                                val onAddToCart = addAction as Function0<*>
                                composerImpl.q(false)
                                // The add button is built from c_2.c with 1.0f and c_2.d with 52,
                                // a 14 corner shape and U.z_2.a(accent). Its content,
                                // CartButtonContent(product, 10, detailState), receives both the
                                // product and the state.
                                g2_2.b(onAddToCart,
                                    androidx.compose.foundation.layout.c_2.d(
                                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 52f),
                                    false, K.e_2.a(14f), U.z_2.a(accent, composerImpl), null, null, null, null,
                                    f0.g_2.b(-966895468, CartButtonContent(product, 10, detailState), composerImpl),
                                    composerImpl, 805306416, 484)
                                // Closes the R(-1987879550) group. This branch emits its 16 spacer
                                // between the quantity row and the add button, while the other
                                // branch emits its spacer after the selector.
                                composerImpl.q(false)
                            } else {
                                composerImpl.R(-1984859406)
                                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                                val rowPolicy = D.r0_2.b(D.l.d, centerVertically, composerImpl, 54)
                                val rowKeyHash = composerImpl.P
                                val rowLocals = composerImpl.n()
                                val rowMaterialized = j0.a_2.d(composerImpl, rowModifier)
                                composerImpl.V()
                                if (composerImpl.O) {
                                    composerImpl.m(nodeConstructor)
                                } else {
                                    composerImpl.e0()
                                }
                                X.d_2.T(composerImpl, rowPolicy, setMeasurePolicy)
                                X.d_2.T(composerImpl, rowLocals, setLocals)
                                if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                                    w.a_2.i(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                                }
                                X.d_2.T(composerImpl, rowMaterialized, setModifier)
                                val quantityInCart = product.cartQuantity
                                composerImpl.R(693955515)
                                val quantityChanged = composerImpl.i(viewModel)
                                var quantityCallback = composerImpl.H()
                                if (quantityChanged || quantityCallback === empty) {
                                    // IndexedCallback(11, viewModel) is cached on the view model
                                    // only and is passed to QuantitySelector as its Function1.
                                    quantityCallback = IndexedCallback(11, viewModel)
                                    composerImpl.b0(quantityCallback)
                                }
                                val onQuantityChange = quantityCallback as Function1<*, *>
                                composerImpl.q(false)
                                // QuantitySelector starts from product.cartQuantity, which in this
                                // branch is always at least 1.
                                ProductComponents.QuantitySelector(quantityInCart, onQuantityChange, null, 0, composerImpl, 0)
                                composerImpl.q(true)
                                D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, largeSpacing))
                                composerImpl.q(false)
                            }
                            val secondaryModifier = androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 48f)
                            val secondaryShape = K.e_2.a(14f)
                            val secondaryContent: f0.b_2 = ProductDetailComposables.SecondaryButtonContent
                            // sm is the Function0 from the internal constructor and is passed
                            // directly as the click handler, without caching. This button follows
                            // both quantity branches, so it is always shown with a product.
                            g2_2.h(sm as Function0<*>, secondaryModifier, false, secondaryShape, null, null, null, null,
                                null, secondaryContent, composerImpl, 805306416, 500)
                            // The first q(true) closes the inner info column and the second closes
                            // the card, so the characteristics section below sits directly in the
                            // outer scroll column.
                            composerImpl.q(true)
                            composerImpl.q(true)
                            composerImpl.R(-1700667573)
                            // Characteristics appear, with a 12 spacer before them, only when the
                            // list is non-empty; the 16 spacer after the group is emitted in
                            // either case.
                            if (!product.characteristics.isEmpty()) {
                                D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, mediumSpacing))
                                CharacteristicsKt.CharacteristicsSection(product.characteristics,
                                    androidx.compose.foundation.layout.a_2.l(modifierCompanion, mediumSpacing, 0.0f, 2),
                                    composerImpl, 48)
                            }
                            composerImpl.q(false)
                            D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, largeSpacing))
                            composerImpl.R(-1700651142)
                            val navigate = router
                            // The navigation callback is rebuilt when router or product changes.
                            // NavigationCallback gets router, 26 and product, so the cached value
                            // always holds the product currently shown.
                            val navigateChanged = composerImpl.g(navigate) or composerImpl.g(product)
                            var navigateAction = composerImpl.H()
                            if (navigateChanged || navigateAction === empty) {
                                navigateAction = NavigationCallback(navigate, 26, product)
                                composerImpl.b0(navigateAction)
                            }
                            val onNavigate = navigateAction as Function0<*>
                            composerImpl.q(false)
                            composerImpl.R(-1700648700)
                            // Here vm holds the F6.c_2 scope and host the g4_2 passed as
                            // snackbarHost. Only the scope is checked, so a new host with the same
                            // scope reuses the SnackbarCallback built with the old host.
                            val scope = vm as F6.c_2
                            val scopeChanged = composerImpl.i(scope)
                            var messageCallback = composerImpl.H()
                            if (scopeChanged || messageCallback === empty) {
                                messageCallback = SnackbarCallback(scope, 8, host as g4_2)
                                composerImpl.b0(messageCallback)
                            }
                            val onMessage = messageCallback as Function1<*, *>
                            composerImpl.q(false)
                            // ProductActions takes the navigation callback and the Function1 built
                            // by SnackbarCallback, with a modifier that gets 16 from a_2.l.
                            ProductSectionsKt.ProductActions(onNavigate, onMessage,
                                androidx.compose.foundation.layout.a_2.l(modifierCompanion, largeSpacing, 0.0f, 2), null,
                                composerImpl, 384)
                            // A final 24 spacer ends the scroll column. The q(true) after it
                            // closes that column, and the q(false) closes the R(360124171) group.
                            D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 24f))
                            composerImpl.q(true)
                            composerImpl.q(false)
                        } else {
                            // An empty group with its own key, so this case also opens and closes
                            // a group like the other branches.
                            composerImpl.R(371017540)
                            composerImpl.q(false)
                        }
                    }
                }
            }
        }
    }
}
