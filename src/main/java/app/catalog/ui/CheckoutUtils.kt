/*
 * Groups unrelated static helpers under one abstract class: hex and 16-byte block conversion, a
 * summary of an SSLSession, bitmap byte sizing, unwrapping a Context, host canonicalisation backed
 * by an IPv6 parser, Compose helpers for activity results and remote images, float packing, and a
 * recursive byte-string trie encoder. The helpers share no state with one another. The one piece
 * of shared state is the image-loader holder, which RemoteImage reads and publishes to with
 * compare-and-set. toCanonicalHost hands colon-bearing input to decodeIpv6, and writeTrie calls
 * itself once for each child node it emits. The abstract members leave reflective lookups and h1
 * waiter and future updates to subclasses.
 */
package app.catalog.ui

import D.r0_2
import L.j0_2
import U.D1_2
import U.J2_2
import U.P4_2
import U.U1_2
import U.U4_2
import U.V4_2
import U.Z_2
import U.b0_2
import U.g2_2
import U.n3_2
import U.x3_2
import X.S
import X.Y_2
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import parcel.tracking.Carrier
import parcel.tracking.Carriers
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import com.ixvelor.plants.core.network.OrderItemDto
import com.ixvelor.plants.core.network.ShipmentDto
import com.ixvelor.plants.domain.model.DeliveryAddress
import com.ixvelor.plants.domain.model.OrderItem
import com.ixvelor.plants.domain.model.Shipment
import com.ixvelor.plants.domain.model.ShipmentFile
import com.ixvelor.plants.domain.model.ShipmentItem
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import app.catalog.ui.CheckoutForm.GuestOrderSuccess
import app.catalog.ui.CheckoutForm.LoginPromptDialog
import login.LoginUiState
import login.LoginViewModel
import q0.T_2
import records.RecordsUiState
import records.RecordsViewModel
import theme.AppColors
import theme.Dimens
import app.ui.theme.Spacing
import U.g
import U.j
import U.k
import U.l_2
import U.p
import U.s
import X.H
import X.L
import X.O
import X.P
import X.R
import X.V
import X.b0
import X.e0
import X.g
import X.i
import X.l
import X.m
import X.n
import X.q
import X.y

/**
 * The companion's members are all static, so callers never need an instance; only a subclass
 * instance can supply the abstract members declared at the end.
 */
abstract class CheckoutUtils {

    companion object {
        @JvmField
        var cachedIcon: w0.f_2? = null

        /**
         * Emits two lowercase hex characters per byte, so the output length is always twice the
         * input size; for example, bytes [0x0a, -1] become "0aff".
         */
        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (byte in bytes) {
                // Masking with 0xff maps a negative byte such as -1 to 255, so the division and
                // remainder below stay in 0..15.
                val value = byte.toInt() and 0xff
                builder.append("0123456789abcdef"[value / 16])
                builder.append("0123456789abcdef"[value % 16])
            }
            return builder.toString()
        }

        @JvmStatic
        fun <E : Enum<E>> entriesOf(entries: Array<E>) = h6.b_2(entries)

        @JvmStatic
        fun valueEquals(first: Int, second: Int): Boolean = first == second

        /**
         * Builds a p_2 from the session's TLS version, the parsed cipher suite, its local
         * certificates and its peer certificates. A null cipher suite or protocol throws
         * IllegalStateException, while a null-cipher suite or the protocol "NONE" throws
         * IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(session: SSLSession): p_2 {
            val emptyList = b6.u_2.a
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // These two suite names mean no cipher was negotiated, so they are refused before any
            // parsing is attempted.
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            val suite = h_2.b.c(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = r_2.B(protocol)
            // An unverified peer does not make this method fail: SSLPeerUnverifiedException and a
            // null array both yield the shared empty list.
            val peerCertificates = try {
                val certificates = session.peerCertificates
                if (certificates != null) S6.b_2.l(*certificates) else emptyList
            } catch (ignored: SSLPeerUnverifiedException) {
                emptyList
            }
            val localCertificates = session.localCertificates
            return p_2(
                tlsVersion, suite,
                if (localCertificates != null) S6.b_2.l(*localCertificates) else emptyList,
                H.c_2(1, peerCertificates)
            )
        }

        /**
         * Returns the bitmap's byte size and fails fast on a recycled bitmap. If
         * allocationByteCount throws, it estimates the size as width times height times bytes per
         * pixel.
         */
        @JvmStatic
        fun allocationSize(bitmap: Bitmap): Int {
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
            }
            return try {
                bitmap.allocationByteCount
            } catch (ignored: Exception) {
                // In the fallback, ALPHA_8 counts as 1 byte per pixel, RGB_565 and ARGB_4444 as 2,
                // RGBA_F16 as 8, and every other config as 4. A 100x50 RGB_565 bitmap therefore
                // gives 2 * 5000 = 10000.
                val width = bitmap.width
                val pixels = bitmap.height * width
                val config = bitmap.config
                (if (config == Bitmap.Config.ALPHA_8) 1
                else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) 2
                else if (config == Bitmap.Config.RGBA_F16) 8 else 4) * pixels
            }
        }

        /**
         * Walks the baseContext chain until it reaches an Application. It throws
         * IllegalStateException if the chain ends at a context that is not a ContextWrapper before
         * any Application appears.
         */
        @JvmStatic
        fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            var current: Context? = context
            // The loop stops as soon as current is no longer a ContextWrapper, which includes
            // null, so a cycle-free chain always terminates.
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        // false для байтов продолжения UTF-8 (0x80..0xBF)
        @JvmStatic
        fun isLeadingByte(byte: Byte): Boolean = byte > -65

        /**
         * Returns a remembered e.g_2 launcher. Each c.H() result is compared with the X.l.a
         * sentinel, and only on the first composition is a value created and stored with c.b0, so
         * later recompositions reuse the same holder and launcher objects.
         */
        @JvmStatic
        fun rememberLauncher(contract: A_2, onResult: o6.c_2, composer: X.m_2): e.g_2 {
            val c = composer as X.r_2
            c.S(-1408504823)
            X.d_2.P(contract, c)
            val currentOnResult = X.d_2.P(onResult, c)
            val key = z_2.w0(arrayOfNulls<Any>(0), null, null, e.b_2.f, c, 3072, 6) as String
            c.S(1418020823)
            var owner = c.l(e.e_2.a) as g.h_2?
            if (owner == null) {
                // With no owner in the composition local, the code unwraps the composition's
                // Context through ContextWrapper layers until it finds a g.h_2. Reaching a
                // non-wrapper yields null, and null leads to the exception below.
                var current: Context? = c.l(AndroidCompositionLocals_androidKt.b) as Context
                while (true) {
                    if (current is ContextWrapper) {
                        if (current !is g.h_2) {
                            current = current.baseContext
                            continue
                        }
                    } else {
                        current = null
                    }
                    owner = current as g.h_2?
                    break
                }
            }
            c.q(false)
            if (owner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val registry = owner.g()
            c.S(-1672765924)
            // The holder is created once and shared by the launcher and by the registration built
            // below, so both refer to the same object across recompositions.
            var storedHolder = c.H()
            val empty = X.l.a
            if (storedHolder === empty) {
                storedHolder = e.a_2()
                c.b0(storedHolder)
            }
            val launcherHolder = storedHolder as e.a_2
            c.q(false)
            c.S(-1672765850)
            var storedLauncher = c.H()
            if (storedLauncher === empty) {
                storedLauncher = e.g_2(launcherHolder)
                c.b0(storedLauncher)
            }
            val launcher = storedLauncher as e.g_2
            c.q(false)
            c.S(-1672765582)
            // The registration lambda is rebuilt whenever the holder, registry, key, contract or
            // current result callback differs from the previous composition. The sentinel check
            // ensures it is also built on the first pass.
            val invalid = c.g(launcherHolder) or c.g(registry) or c.g(key) or c.g(contract) or c.g(currentOnResult)
            var storedEffect = c.H()
            if (invalid || storedEffect === empty) {
                val registration = j0_2(launcherHolder, registry, key, contract, currentOnResult, 4)
                c.b0(registration)
                storedEffect = registration
            }
            val effect = storedEffect as o6.c_2
            c.q(false)
            // The disposable built from the effect is recreated only when the registry, key or
            // contract changes, or on first composition.
            val keysChanged = c.g(registry) or c.g(key)
            val effectInvalid = c.g(contract) or keysChanged
            var storedDisposable = c.H()
            if (effectInvalid || storedDisposable === empty) {
                storedDisposable = X.F_2(effect)
                c.b0(storedDisposable)
            }
            c.q(false)
            return launcher
        }

        /**
         * Returns a canonical host string, or null when the input cannot be a valid host.
         * Colon-bearing input is treated as an IPv6 literal; any other input is converted through
         * IDN to lowercase ASCII.
         */
        @JvmStatic
        fun String.toCanonicalHost(): String? {
            var index = 0
            val hasColon = x6.m_2.N(this, ":", false)
            var result: String? = null
            var longestRunStart = -1
            if (hasColon) {
                // When the x6.t_2.K and x6.t_2.D checks match the surrounding brackets, only the
                // text between them is parsed.
                val inetAddress = (if (x6.t_2.K(this, "[", false) && x6.t_2.D(this, "]", false)) {
                    decodeIpv6(1, this, length - 1)
                } else {
                    decodeIpv6(0, this, length)
                }) ?: return null
                val address = inetAddress.address
                // Finds the longest run of zero 16-bit groups that is at least two groups (4
                // bytes) long. On a tie, the earliest run wins because the comparison is strict.
                if (address.size == 16) {
                    var longestRunLength = 0
                    var runEnd: Int
                    var runStart = 0
                    while (runStart < address.size) {
                        runEnd = runStart
                        // runEnd advances two bytes at a time and stops at 16, so address[runEnd +
                        // 1] is read at index 15 at most.
                        while (runEnd < 16 && address[runEnd].toInt() == 0 && address[runEnd + 1].toInt() == 0) {
                            runEnd += 2
                        }
                        val runLength = runEnd - runStart
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunStart = runStart
                            longestRunLength = runLength
                        }
                        runStart = runEnd + 2
                    }
                    // Writes groups separated by a single separator byte, with the longest zero
                    // run collapsed into an extra separator and a trailing one added when the run
                    // reaches the end. For "::1", the run covers bytes 0..13, which gives two
                    // leading separators and then the last group.
                    val buffer = f7.h_2()
                    while (index < address.size) {
                        if (index == longestRunStart) {
                            buffer.Y(58)
                            index += longestRunLength
                            if (index == 16) {
                                buffer.Y(58)
                            }
                            continue
                        }
                        if (index > 0) {
                            buffer.Y(58)
                        }
                        val high = address[index]
                        buffer.a0((((high.toInt() and 0xff) shl 8) or (address[index + 1].toInt() and 0xff)).toLong())
                        index += 2
                    }
                    return buffer.J()
                }
                // InetAddress.getByAddress returns a 4-byte address for IPv4-mapped input, and
                // that case is returned in dotted form; any other size is impossible here.
                if (address.size != 4) {
                    throw AssertionError(A0.a_2.i('\'', "Invalid IPv6 address: '", this))
                }
                return inetAddress.hostAddress
            }
            // An IllegalArgumentException from IDN.toASCII is swallowed, so result stays null and
            // null is returned.
            try {
                val ascii = IDN.toASCII(this)
                val lower = ascii.lowercase(Locale.US)
                if (lower.length == 0) {
                    return null
                }
                val length = lower.length
                for (i in 0 until length) {
                    val ch = lower[i]
                    // Any control character, any character at 0x7f or above, or any of the listed
                    // delimiters rejects the whole host; result is still null at this point.
                    if (ch <= '\u001f' || ch >= '\u007f' || " #%/:?@[\\]".indexOf(ch) != -1) {
                        return result
                    }
                }
                result = lower
            } catch (ignored: IllegalArgumentException) {
            }
            return result
        }

        /**
         * Runs the request's transformation list over the decoded image, in list order. The
         * original result is returned unchanged when the list is empty, or when the drawable is
         * not a BitmapDrawable and the l3.i_2.g flag is off.
         */
        @JvmStatic
        suspend fun applyTransformations(
            result: d3.a_2,
            request: l3.g_2,
            options: l3.m_2,
            eventListener: X2.f_2
        ): d3.a_2 {
            val transformations = X2.n_2.d(request, l3.i_2.a) as List<*>
            if (transformations.isEmpty()) {
                return result
            }
            val drawable = X2.n_2.b(result.a, request.a.resources)
            val isBitmap = drawable is BitmapDrawable
            // A non-bitmap drawable is transformed only when the request sets the l3.i_2.g flag,
            // because it must first be rasterised.
            if (!isBitmap && !(X2.n_2.d(request, l3.i_2.g) as Boolean)) {
                return result
            }
            var bitmap: Bitmap? = null
            // The drawable's own bitmap is reused only when its config, defaulting to ARGB_8888,
            // is in the o3.k_2.a set; otherwise it is redrawn below.
            if (isBitmap) {
                val original = (drawable as BitmapDrawable).bitmap
                val config = original.config ?: Bitmap.Config.ARGB_8888
                if (b6.k_2.a0(o3.k_2.a, config)) {
                    bitmap = original
                }
            }
            // The rasterised copy uses the config from options and the size from options.b and
            // options.c, and is inexact only when options.d is INEXACT.
            if (bitmap == null) {
                val config = l3.i_2.a(options)
                val inexact = m3.d_2.INEXACT
                bitmap = k.a_2.x(drawable, config, options.b, options.c, options.d == inexact)
            }
            for (index in 0 until transformations.size) {
                // Преобразования применяются к битмапу по порядку, с размером из options
                bitmap = (transformations[index] as coil3.transform.Transformation).transform(bitmap!!, options.b)
            }
            val resources = request.a.resources
            val image = X2.n_2.c(BitmapDrawable(resources, bitmap))
            // Only the image is replaced; fields b, c and d of the incoming result are carried
            // over unchanged.
            return d3.a_2(image, result.b, result.c, result.d)
        }

        // Переводит беззнаковое 64-битное значение в Double
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            // value ushr 11 keeps the top 53 bits, which convert to Double exactly, and the low 11
            // bits are added back unsigned. For -1L this gives (2^53 - 1) * 2048 + 2047 = 2^64 - 1
            // before rounding, not -1.0.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        /**
         * Composable wrapper that resolves a process-wide image loader, wraps model in a Z2.a_2
         * request, and forwards to z_2.a with a fixed transform, a fixed alignment and a regrouped
         * changed mask.
         */
        @JvmStatic
        fun RemoteImage(
            model: Any?,
            contentDescription: String?,
            modifier: j0.q_2,
            contentScale: G0.j_2,
            alpha: Float,
            composer: X.m_2,
            changed: Int,
            defaults: Int
        ) {
            val transform = Y2.m_2.z
            val alignment = j0.b_2.e
            // Bit 0x80 of defaults marks alpha as not supplied by the caller, in which case full
            // opacity is used.
            val actualAlpha = if (defaults and 0x80 != 0) 1.0f else alpha
            val c = composer as X.r_2
            val context = c.l(AndroidCompositionLocals_androidKt.b) as Context
            @Suppress("UNCHECKED_CAST")
            val updater = X2.v_2.b as AtomicReferenceFieldUpdater<Any, Any?>
            val holder = X2.w_2.a
            // Берём общий ImageLoader или создаём и публикуем его
            lateinit var loader: X2.m_2
            // The fast path uses a loader that has already been published. Otherwise the loop
            // creates one from the context and publishes it with compare-and-set; if another
            // thread wins, its loader is used and the local candidate is dropped.
            val cached = updater.get(holder)
            if (cached is X2.m_2) {
                loader = cached
            } else {
                var candidate: X2.m_2? = null
                publish@ while (true) {
                    val current = updater.get(holder)
                    val previous: X2.m_2?
                    if (current is X2.m_2) {
                        previous = candidate
                        candidate = current
                    } else {
                        if (candidate == null) {
                            context.applicationContext
                            candidate = X2.x_2.a(context)
                        }
                        previous = candidate
                    }
                    // The inner loop retries compare-and-set only while the holder still contains
                    // the value read earlier. Once that value changes, the outer loop rereads it
                    // and decides again.
                    do {
                        if (updater.compareAndSet(holder, current, candidate)) {
                            loader = candidate as X2.m_2
                            break@publish
                        }
                    } while (updater.get(holder) === current)
                    candidate = previous
                }
            }
            // changed stores parameter flags in 3-bit groups. Shifting and masking moves those
            // groups to match z_2.a's longer argument list, and bits 28..30 are carried through
            // highBits.
            val shifted = changed shl 3
            val forwarded = (changed and 0x7e) or (shifted and 0x1c00) or (shifted and 0xe000) or
                (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000) or
                (shifted and 0xe000000) or (shifted and 0x70000000)
            val highBits = (changed shr 27) and 0xe
            val shiftedBack = forwarded shr 3
            // In the final mask, the slot for the first argument stays zero because that argument
            // is a freshly built Z2.a_2 rather than model; the trailing 0 passes no default flags.
            z_2.a(
                Z2.a_2(model, c.l(Y2.u_2.a) as Y2.d_2, loader), contentDescription, modifier, transform, null,
                alignment, contentScale, actualAlpha, null, 1, true, c,
                (forwarded and 0x70) or (shiftedBack and 0x380) or (shiftedBack and 0x1c00) or
                    (shiftedBack and 0xe000) or (shiftedBack and 0x70000) or (shiftedBack and 0x380000) or
                    (shiftedBack and 0x1c00000) or (shiftedBack and 0xe000000) or ((highBits shl 27) and 0x70000000),
                0
            )
        }

        // Первое значение — в старших 32 битах, второе — в младших
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            // The mask stops sign extension: for y = -0.0f, the raw bits 0x80000000 would
            // otherwise fill the upper half with ones and overwrite x.
            val high = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Первое значение — в старших 32 битах, второе — в младших
        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            // Same layout as packOffset, with width in the upper half and height in the lower
            // half.
            val high = width.toRawBits().toLong()
            return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Рекурсивно записывает узел префиксного дерева для byteStrings[fromIndex, toIndex)
        @JvmStatic
        fun writeTrie(
            nodeOffset: Long,
            node: f7.h_2,
            byteStringOffset: Int,
            byteStrings: ArrayList<f7.k_2>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            var from = fromIndex
            var prefixIndex = byteStringOffset
            // The range must be non-empty, and every string must be at least byteStringOffset
            // long. The range is expected to be sorted, since only the first and last strings are
            // compared to choose the node kind.
            require(from < toIndex)
            for (i in from until toIndex) {
                require(byteStrings[i].c() >= prefixIndex)
            }
            var first = byteStrings[from]
            val last = byteStrings[toIndex - 1]
            val prefixValue: Int
            // A string that ends exactly at the current prefix supplies this node's own value and
            // is removed from the range; otherwise -1 marks that no string ends here.
            if (prefixIndex == first.c()) {
                prefixValue = indexes[from]
                from++
                first = byteStrings[from]
            } else {
                prefixValue = -1
            }
            // When the first and last strings differ at prefixIndex, a select node is written: the
            // choice count, the prefix value, each distinct byte, and then one entry per choice.
            if (first.h(prefixIndex) != last.h(prefixIndex)) {
                var selectChoiceCount = 1
                for (i in from + 1 until toIndex) {
                    if (byteStrings[i - 1].h(prefixIndex) != byteStrings[i].h(prefixIndex)) {
                        selectChoiceCount++
                    }
                }
                val size = node.b
                val intSize = 4L
                // Offsets are counted in 4-byte ints. The header takes 2, and the choices take one
                // byte entry plus one pointer entry each, so a node starting empty at offset 0
                // with 3 choices places its children at int 8.
                val childNodesOffset = size / intSize + nodeOffset + 2 + selectChoiceCount * 2
                node.b0(selectChoiceCount)
                node.b0(prefixValue)
                for (i in from until toIndex) {
                    val rangeByte = byteStrings[i].h(prefixIndex)
                    if (i == from || rangeByte != byteStrings[i - 1].h(prefixIndex)) {
                        node.b0(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = f7.h_2()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart].h(prefixIndex)
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i].h(prefixIndex)) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A choice made of a single string that ends right after this byte stores that
                    // string's index directly instead of a child node.
                    if (rangeStart + 1 == rangeEnd && prefixIndex + 1 == byteStrings[rangeStart].c()) {
                        node.b0(indexes[rangeStart])
                    } else {
                        // Child pointers are written negated so a reader can tell them apart from
                        // string indexes.
                        node.b0((childNodes.b / intSize + childNodesOffset).toInt() * -1)
                        writeTrie(childNodesOffset, childNodes, prefixIndex + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                node.P(childNodes)
            } else {
                // When the first and last strings agree at prefixIndex, a scan node is written
                // with the common run of bytes they share from prefixIndex onward.
                val min = Math.min(first.c(), last.c())
                var scanByteCount = 0
                var i = prefixIndex
                while (i < min && first.h(i) == last.h(i)) {
                    scanByteCount++
                    i++
                }
                val size = node.b
                val intSize = 4L
                // The scan node takes 2 header ints, one int per scanned byte, and 1 trailing
                // entry, and its child follows directly after.
                val childNodesOffset = size / intSize + nodeOffset + 2 + scanByteCount + 1L
                node.b0(-scanByteCount)
                node.b0(prefixValue)
                val end = scanByteCount + prefixIndex
                while (prefixIndex < end) {
                    node.b0(first.h(prefixIndex).toInt() and 0xff)
                    prefixIndex++
                }
                // With one string left, the scanned bytes must reach exactly its end, and its
                // index becomes the trailing entry.
                if (from + 1 == toIndex) {
                    check(end == byteStrings[from].c())
                    node.b0(indexes[from])
                } else {
                    val childNodes = f7.h_2()
                    node.b0((childNodes.b / intSize + childNodesOffset).toInt() * -1)
                    writeTrie(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
                    node.P(childNodes)
                }
            }
        }

        /**
         * Inclusive bounds test, with a..c horizontal and b..d vertical, so a point lying exactly
         * on an edge counts as inside.
         */
        @JvmStatic
        fun rectContains(rect: p0.d_2, x: Float, y: Float): Boolean {
            val left = rect.a
            return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
        }

        /**
         * Encodes the string into a new I_2 starting at offset 0. The content type's own charset
         * is used when present; otherwise x6.a_2.a is used.
         */
        @JvmStatic
        fun String.toRequestBody(contentType: y_2?): I_2 {
            var charset = x6.a_2.a
            var finalContentType = contentType
            if (contentType != null) {
                val resolved = contentType.a(null)
                // When the type has no charset, "; charset=utf-8" is appended to the type sent,
                // while the bytes use x6.a_2.a.
                if (resolved == null) {
                    finalContentType = x_2.K("$contentType; charset=utf-8")
                } else {
                    charset = resolved
                }
            }
            val bytes = toByteArray(charset)
            val byteCount = bytes.size
            S6.b_2.c(bytes.size.toLong(), 0L, byteCount.toLong())
            return I_2(finalContentType, byteCount, bytes, 0)
        }

        // Сдвигает 16-байтовый блок на бит влево; при переносе из старшего бита — XOR с 0x87
        @JvmStatic
        fun doubleBlock(block: ByteArray): ByteArray {
            // The input must be exactly 16 bytes; any other length throws
            // IllegalArgumentException.
            if (block.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (i in 0 until 16) {
                val shifted = ((block[i].toInt() shl 1) and 0xfe).toByte()
                result[i] = shifted
                // Each byte receives the top bit of the byte after it as its new low bit; byte 15
                // has no following byte, so its low bit is left as 0.
                if (i < 15) {
                    result[i] = (((block[i + 1].toInt() shr 7) and 1) or shifted.toInt()).toByte()
                }
            }
            val lastByte = result[15]
            // block[0] shr 7 yields -1 or 0, so the 0x87 mask is applied only when the top bit was
            // set. For block[0] = 0x80 and all other bytes zero, the result is all zeros except
            // byte 15, which is 0x87.
            result[15] = (((block[0].toInt() shr 7) and 0x87) xor lastByte.toInt()).toByte()
            return result
        }

        /**
         * Inverse of toHex, but upper-case digits are accepted too; "0aFF" decodes to [0x0a, -1].
         */
        @JvmStatic
        fun fromHex(hex: String): ByteArray {
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (i in 0 until size) {
                val position = i * 2
                // Character.digit returns -1 for any character that is not a base-16 digit, and
                // that case is rejected below.
                val high = Character.digit(hex[position], 16)
                val low = Character.digit(hex[position + 1], 16)
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                bytes[i] = (high * 16 + low).toByte()
            }
            return bytes
        }

        // Разбирает IPv6-адрес (в том числе с IPv4-хвостом) из input[start, limit); null при ошибке
        @JvmStatic
        fun decodeIpv6(start: Int, input: String, limit: Int): InetAddress? {
            // filled counts bytes written into address, compress records the byte position where
            // "::" occurred, and groupOffset is where the current group's text starts.
            var pos = start
            val address = ByteArray(16)
            var filled = 0
            var compress = -1
            var groupOffset = -1
            parse@ while (pos < limit) {
                // Anything that remains after 16 bytes are filled is an error.
                if (filled == 16) {
                    return null
                }
                val afterColons = pos + 2
                // "::" is counted as one zero group, so it must stand for at least one group, and
                // it may appear only once.
                if (afterColons <= limit && x6.t_2.J(pos, input, "::", false)) {
                    if (compress != -1) {
                        return null
                    }
                    filled += 2
                    if (afterColons == limit) {
                        compress = filled
                        break@parse
                    }
                    compress = filled
                    groupOffset = afterColons
                } else {
                    if (filled != 0) {
                        if (!x6.t_2.J(pos, input, ":", false)) {
                            // A '.' after a group means an IPv4 tail: the last group written is
                            // rewound and the same text is reread as four dotted decimal octets.
                            if (x6.t_2.J(pos, input, ".", false)) {
                                var addressOffset = filled - 2
                                val initialOffset = addressOffset
                                while (groupOffset < limit) {
                                    if (addressOffset == 16) {
                                        return null
                                    }
                                    if (addressOffset != initialOffset) {
                                        if (input[groupOffset] != '.') {
                                            return null
                                        }
                                        groupOffset++
                                    }
                                    var value = 0
                                    var i = groupOffset
                                    while (i < limit) {
                                        val ch = input[i]
                                        if (ch < '0' || ch > '9') {
                                            break
                                        }
                                        // A digit that follows a leading 0 within an octet is
                                        // rejected, so "01" fails while "0" is accepted.
                                        if (value == 0 && groupOffset != i) {
                                            return null
                                        }
                                        value = value * 10 + ch.code - 48
                                        if (value > 255) {
                                            return null
                                        }
                                        i++
                                    }
                                    if (i - groupOffset == 0) {
                                        return null
                                    }
                                    address[addressOffset] = value.toByte()
                                    addressOffset++
                                    groupOffset = i
                                }
                                if (addressOffset == filled + 2) {
                                    filled += 2
                                    break@parse
                                }
                            }
                            return null
                        }
                        pos++
                    }
                    groupOffset = pos
                }
                pos = groupOffset
                var value = 0
                // Each group must contain 1 to 4 hex digits, read via S6.b_2.r, and is stored
                // big-endian in two bytes.
                while (pos < limit) {
                    val digit = S6.b_2.r(input[pos])
                    if (digit == -1) {
                        break
                    }
                    value = (value shl 4) + digit
                    pos++
                }
                val groupLength = pos - groupOffset
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                val next = filled + 1
                address[filled] = ((value ushr 8) and 0xff).toByte()
                filled += 2
                address[next] = (value and 0xff).toByte()
            }
            // A short address is valid only when "::" was present. The bytes after compress are
            // moved to the end and the gap is zero-filled; for "::1", bytes 2..3 move to 14..15.
            if (filled != 16) {
                if (compress == -1) {
                    return null
                }
                val moved = filled - compress
                System.arraycopy(address, compress, address, 16 - moved, moved)
                Arrays.fill(address, compress, 16 - filled + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }
    }

    /**
     * Abstract reflective lookups on a Class; none of them is called by the companion helpers
     * above.
     */
    abstract fun accessorFor(type: Class<*>, field: Field): Method

    abstract fun constructorFor(type: Class<*>): Constructor<*>

    abstract fun componentNamesOf(type: Class<*>): Array<String>

    abstract fun isSupported(type: Class<*>): Boolean

    /**
     * Abstract updates on h1 waiter and future objects, also left entirely to subclasses and not
     * called anywhere in this class.
     */
    abstract fun linkNext(waiter: h1.f_2, next: h1.f_2?)

    abstract fun setThread(waiter: h1.f_2, thread: Thread?)

    abstract fun compareAndSetListeners(future: h1.g_2, expect: h1.c_2?, update: h1.c_2?): Boolean

    abstract fun compareAndSetValue(future: h1.g_2, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: h1.g_2, expect: h1.f_2?, update: h1.f_2?): Boolean
}
