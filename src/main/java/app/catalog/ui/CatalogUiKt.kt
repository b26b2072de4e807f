/*
 * Helpers for a catalog UI layer: media type parsing, text layout ellipsis offsets, progression
 * and bit arithmetic, packing two ints into a Long, flat key/value array copies, and cache entry
 * (de)serialization, plus Compose glue for back handling, per-entry owners and saveable state.
 * readCacheEntry and writeCacheEntry share one line-based format: three numeric lines, a header
 * count, then that many "name:value" lines. ProvideEntryOwners must wrap ProvideSaveableState so
 * the key view model is taken from the entry's store. The only top-level mutable state is
 * cachedIcon, and no function here reads or sets it.
 */
package app.catalog.ui

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.view.inputmethod.ExtractedText
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner as PlatformLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.catalog.presentation.CatalogViewModel
import app.navigation.ProgressBackCallback
import app.navigation.SaveableKeyViewModel
import app.network.cache.CacheResponse
import app.network.cache.NetworkHeaders
import app.ui.components.FacetIcon
import app.ui.components.OnScreenResume
import app.ui.theme.AccentColor
import app.ui.theme.ChipCornerRadius
import app.ui.theme.FieldCornerRadius
import app.ui.theme.SectionSpacing
import app.ui.theme.Spacing
import com.ixvelor.plants.core.network.UserDto
import com.ixvelor.plants.domain.model.CatalogFilters
import com.ixvelor.plants.domain.model.CatalogSort
import com.ixvelor.plants.domain.model.FilterFacet
import com.ixvelor.plants.domain.model.FilterOption
import com.ixvelor.plants.domain.model.ProductFilter
import com.ixvelor.plants.domain.model.Profile
import com.ixvelor.plants.domain.model.User
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.Path

fun String.parseMediaType(): MediaType {
  // The type/subtype pattern must match at the start of the string; any text after it is left for
  // the parameter loop.
  val typeSubtypeMatcher = MediaType.typeSubtype.matcher(this)
  require(typeSubtypeMatcher.lookingAt()) { "No subtype found for: \"$this\"" }
  val type = typeSubtypeMatcher.group(1).lowercase(Locale.US)
  // The subtype is lowercased here but not kept.
  typeSubtypeMatcher.group(2).lowercase(Locale.US)
  val parameterNamesAndValues = ArrayList<String>()
  val parameterMatcher = MediaType.parameter.matcher(this)
  var s = typeSubtypeMatcher.end()
  // Each pass pins the parameter matcher to the unread tail via region, so every parameter must
  // start exactly where the previous match ended, or require throws.
  while (s < length) {
    parameterMatcher.region(s, length)
    require(parameterMatcher.lookingAt()) {
      "Parameter is not formatted correctly: \"${substring(s)}\" for: \"$this\""
    }
    val name = parameterMatcher.group(1)
    if (name == null) {
      // Parameter did not match anything.
      s = parameterMatcher.end()
      continue
    }
    val token = parameterMatcher.group(2)
    // The value is group 2 when present, with single quotes stripped only when the token is longer
    // than two characters, e.g. 'abc' becomes abc; otherwise group 3 is used.
    val value = token?.let {
      // Value is token, maybe un-quote it.
      if (it.startsWith("'") && it.endsWith("'") && it.length > 2) it.substring(1,
          it.length - 1) else token
    } ?: parameterMatcher.group(3)
    // Names and values alternate in one flat list, e.g. [charset, utf-8, q, 1], which MediaType
    // receives as an array.
    parameterNamesAndValues += name
    parameterNamesAndValues += value
    s = parameterMatcher.end()
  }
  return MediaType(this, type, parameterNamesAndValues.toTypedArray())
}

/**
 * Only IllegalArgumentException, which the require checks raise, becomes null; anything else still
 * propagates.
 */
fun String.parseMediaTypeOrNull(): MediaType? {
    return try {
        parseMediaType()
    } catch (_: IllegalArgumentException) {
        null
    }
}

private fun Layout.getEllipsisLeftOffset(line: Int, paint: Paint): Float {
  // Returns nonzero only for an ellipsized left-to-right line whose left edge sits at a negative
  // x, i.e. starts before the layout's left bound.
  val start = getLineLeft(line)
  if (getEllipsisCount(line) <= 0 || getParagraphDirection(
          line) != Layout.DIR_LEFT_TO_RIGHT || start >= 0) {
    return 0F
  }
  // a is the width of the kept text up to the ellipsis, b the width of the ellipsis glyph, so c is
  // the visible content width.
  val a = getPrimaryHorizontal(getEllipsisStart(line) + getLineStart(line)) - start
  val b = paint.measureText("…")
  val c = b + a

  val rect = when (getParagraphAlignment(line)) {
    Layout.Alignment.ALIGN_CENTER -> (width - c) / 2
    else -> width - c
  }

  // Free space is halved for centered lines, then the overflow is added back. Example: width 100,
  // start -20, a 60, b 10 gives c 70 and normal alignment 30 + 20 = 50.
  return rect + abs(start)
}

private fun Layout.getEllipsisRightOffset(line: Int, paint: Paint): Float {
  // Mirror of the left case: only ellipsized right-to-left lines whose right edge extends past the
  // layout width are adjusted.
  if (getEllipsisCount(line) <= 0 || getParagraphDirection(
          line) != Layout.DIR_RIGHT_TO_LEFT || width >= getLineRight(line)) {
    return 0F
  }

  val bNext = getPrimaryHorizontal(getEllipsisStart(line) + getLineStart(line))
  val rect = getLineRight(line) - bNext
  val bNext1 = paint.measureText("…") + rect
  val alignment = getParagraphAlignment(line)
  val bCurr = width - getLineRight(line)

  // bCurr is negative here. Example: width 100, lineRight 130, ellipsis start at x 70 and glyph
  // width 10 give bNext1 70, so the result is -30 - 30 = -60.
  return bCurr - when (alignment) {
    Layout.Alignment.ALIGN_CENTER -> (width - bNext1) / 2
    else -> width - bNext1
  }
}

var cachedIcon: ImageVector? = null

/**
 * Last element of the progression from [start] to [end] with [step].
 */
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
  // If the progression is empty (start past end in the step's direction), end is returned
  // unchanged.
  var last = end
  if (step > 0) {
    if (start < end) {
      val endRem = end % step
      val endMod = if (endRem < 0) endRem + step else endRem
      val startRem = start % step
      val diffRem = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
      // Subtracts the distance of end past the last reachable value. Example: start 0, end 10,
      // step 3 gives endMod 1, startMod 0, diffRem 1, so the result is 9.
      last -= if (diffRem < 0) diffRem + step else diffRem
    }
  } else {
    if (step >= 0) {
      throw IllegalArgumentException("Step is zero.")
    }
    if (start > end) {
      val negStep = -step
      val startRem = start % negStep
      val startMod = if (startRem < 0) startRem + negStep else startRem
      val endRem = end % negStep
      val diffRem = (startMod - (if (endRem < 0) endRem + negStep else endRem)) % negStep
      // For negative steps the offset is added. Example: start 10, end 0, step -3 gives startMod
      // 1, endMod 0, so the result is 1.
      last += if (diffRem < 0) diffRem + negStep else diffRem
    }
  }
  return last
}

/** Five bits of [index] starting at [shift]. */
fun indexSegment(index: Int, shift: Int): Int = index shr shift and 0x1f

/** Five bits of [hash] starting at [shift]. */
fun hashSegment(hash: Int, shift: Int): Int = hash shr shift and 0x1f

/**
 * Only the seven punctuation general categories count; symbols such as currency or math signs
 * return false.
 */
fun isPunctuation(codePoint: Int): Boolean {
  val type = Character.getType(codePoint)
  return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
      type == Character.DASH_PUNCTUATION.toInt() ||
      type == Character.END_PUNCTUATION.toInt() ||
      type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
      type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
      type == Character.OTHER_PUNCTUATION.toInt() ||
      type == Character.START_PUNCTUATION.toInt()
}

/**
 * restore receives whatever the registry hands back; the unchecked cast assumes it is the List
 * that save produced.
 */
@Suppress("UNCHECKED_CAST")
fun <Original, Saveable> listBackedSaver(
  save: SaverScope.(value: Original) -> List<Saveable>,
  restore: (list: List<Saveable>) -> Original?
): Saver<Original, Any> = Saver(
    save = { value -> save(value) },
    restore = restore as (Any) -> Original?
)

/**
 * Nulls the half-open range, so nothing happens when fromIndex >= toIndex; indices outside the
 * array throw.
 */
fun Array<Any?>.resetRange(fromIndex: Int, toIndex: Int) {
  for (index in fromIndex until toIndex) {
    this[index] = null
  }
}

/** Rounds both coordinates and packs them into one value, x in the high half. */
fun packRounded(offset: Offset): Long {
  val x = Math.round(offset.x)
  // y is masked to 32 bits so a negative y does not sign-extend into x's half. Example: (1.6,
  // -1.2) rounds to x 2, y -1 and packs to 0x00000002FFFFFFFF.
  return (Math.round(offset.y).toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

/**
 * Same layout as packRounded: high in the upper 32 bits, low masked into the lower 32.
 */
fun packInts(high: Int, low: Int): Long = (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)

fun TextFieldValue.toExtractedText(): ExtractedText = ExtractedText().also {
  val text = annotatedString.text
  it.text = text
  it.startOffset = 0
  it.partialEndOffset = text.length
  // A partialStartOffset of -1 tells the input method that the whole text is reported, not a
  // changed span.
  it.partialStartOffset = -1
  // min and max put a reversed selection in ascending order.
  it.selectionStart = selection.min
  it.selectionEnd = selection.max
  it.flags = if ('\n' !in annotatedString.text) ExtractedText.FLAG_SINGLE_LINE else 0
}

/**
 * Reads the format writeCacheEntry writes; readUtf8LineStrict throws if a line lacks its newline,
 * and toInt or toLong throw on non-numeric lines.
 */
fun readCacheEntry(source: BufferedSource): CacheResponse {
  val responseCode = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
  val sentRequestMills = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
  val receivedResponseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
  val headers = LinkedHashMap<String, MutableList<String>>()
  val numVaryHeaders = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()

  for (i in 0 until numVaryHeaders) {
    val line = source.readUtf8LineStrict(Long.MAX_VALUE)
    val index = line.indexOf(':')
    require(index != -1) { "Unexpected header: $line" }
    // Names are trimmed and lowercased, so "ETag" and "etag" merge into one list; the value keeps
    // all text after the first colon, including any leading space.
    val name = line.substring(0, index).trim()
    val value = line.substring(index + 1)
    headers.getOrPut(name.lowercase(Locale.ROOT)) { ArrayList() }.add(value)
  }

  // Headers keep first-seen name order. Body and the sixth field are not stored, so they come back
  // null.
  return CacheResponse(responseCode, sentRequestMills, receivedResponseMillis,
      NetworkHeaders(headers.toMap()), null, null)
}

fun writeCacheEntry(response: CacheResponse, sink: BufferedSink) {
  sink.writeDecimalLong(response.code.toLong())
  sink.writeByte('\n'.code)
  sink.writeDecimalLong(response.sentRequestMillis)
  sink.writeByte('\n'.code)
  sink.writeDecimalLong(response.receivedResponseMillis)
  sink.writeByte('\n'.code)
  val entries = response.headers.data.entries
  // The count is of name/value pairs, not distinct names. Example: {"etag": ["a", "b"]} writes 2
  // and then the lines "etag:a" and "etag:b".
  var count = 0
  for (entry in entries) {
    count += entry.value.size
  }
  sink.writeDecimalLong(count.toLong())
  sink.writeByte('\n'.code)

  for ((key, value) in entries) {
    for (tag in value) {
      // Keys are written as stored; readCacheEntry lowercases them on the way back.
      sink.writeUtf8(key)
      sink.writeUtf8(":")
      sink.writeUtf8(tag)
      sink.writeByte('\n'.code)
    }
  }
}

/**
 * x goes to the high half, matching packRounded.
 */
fun packedOffsetFromInts(x: Int, y: Int): Long = packInts(x, y)

@Composable
fun ProvideEntryOwners(
  entry: NavBackStackEntry,
  saveableStateHolder: SaveableStateHolder,
  content: @Composable () -> Unit
) {
  // Exposes the back stack entry as view model store, lifecycle and saved state owner, so view
  // models and saved state created in content are scoped to that entry.
  CompositionLocalProvider(
      LocalViewModelStoreOwner provides entry,
      LocalLifecycleOwner provides entry,
      LocalSavedStateRegistryOwner provides entry
  ) {
    ProvideSaveableState(saveableStateHolder, content)
  }
}

@Composable
fun BackProgressHandler(
  enabled: Boolean,
  onBack: suspend (progress: Flow<BackEventCompat>) -> Unit
) {
  // The callback is created once; the remember block below re-applies the latest onBack and scope
  // whenever either changes, so an in-flight back gesture uses the current lambda.
  val currentOnBack by rememberUpdatedState(onBack)
  val onBackScope = rememberCoroutineScope()
  val backCallback = remember {
    ProgressBackCallback(enabled).also {
      it.scope = onBackScope
      it.onBack = currentOnBack
    }
  }
  remember(currentOnBack, onBackScope) {
    backCallback.onBack = currentOnBack
    backCallback.scope = onBackScope
  }
  // Enabling is toggled without re-registering the callback.
  LaunchedEffect(enabled) {
    backCallback.isEnabled = enabled
  }
  val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
    "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
  }.onBackPressedDispatcher
  val lifecycleOwner = PlatformLifecycleOwner.current
  // Registration is tied to the lifecycle owner and dispatcher; a change to either, or leaving the
  // composition, removes the callback before it is added again.
  DisposableEffect(lifecycleOwner, backDispatcher) {
    backDispatcher.addCallback(lifecycleOwner, backCallback)
    onDispose { backCallback.remove() }
  }
}

@Composable
fun ProvideSaveableState(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
  // viewModel resolves against the current LocalViewModelStoreOwner, which ProvideEntryOwners sets
  // to the entry, so the key is stable for that entry across recompositions.
  val keyViewModel = viewModel<SaveableKeyViewModel>()
  // Reassigned on every recomposition, holding the holder only weakly.
  keyViewModel.holderRef = WeakReference(saveableStateHolder)
  saveableStateHolder.SaveableStateProvider(keyViewModel.key, content)
}

fun checkIndexInList(index: Int, list: List<*>) {
  val size = list.size
  if (index < 0 || index >= size) {
    throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
  }
}

fun checkRangeInList(list: List<*>, fromIndex: Int, toIndex: Int) {
  val size = list.size
  // Order is checked first and throws IllegalArgumentException; bounds then throw
  // IndexOutOfBoundsException. fromIndex == toIndex and toIndex == size are allowed.
  if (fromIndex > toIndex) {
    throw IllegalArgumentException(
        "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
  }
  if (fromIndex < 0) {
    throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
  }
  if (toIndex > size) {
    throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
  }
}

/** Copy of [array] with [key] and [value] inserted at [index]. */
fun insertPairAt(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
  // index must lie in 0..size. Example: [a, b] with index 2 gives [a, b, key, value]; with index 0
  // it gives [key, value, a, b].
  val newArray = arrayOfNulls<Any?>(array.size + 2)
  array.copyInto(newArray, endIndex = index)
  array.copyInto(newArray, index + 2, index, array.size)
  newArray[index] = key
  newArray[index + 1] = value
  return newArray
}

/** Copy of [array] without the two entries at [index]. */
fun removePairAt(array: Array<Any?>, index: Int): Array<Any?> {
  // index + 2 must not exceed the size; the tail shifts left by two.
  val newArray = arrayOfNulls<Any?>(array.size - 2)
  array.copyInto(newArray, endIndex = index)
  array.copyInto(newArray, index, index + 2, array.size)
  return newArray
}

/** Copy of [array] without the entry at [index]. */
fun removeAt(array: Array<Any?>, index: Int): Array<Any?> {
  val newArray = arrayOfNulls<Any?>(array.size - 1)
  array.copyInto(newArray, endIndex = index)
  array.copyInto(newArray, index, index + 1, array.size)
  return newArray
}

fun subarrayEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
  val size = other.size
  // A length mismatch is false; elements are compared with equals, so equal nulls match.
  if (length == size) {
    for (i in 0 until length) {
      if (array[offset + i] != other[i]) {
        return false
      }
    }
    return true
  }
  return false
}

fun subarrayToString(array: Array<Any?>, offset: Int, length: Int,
    thisCollection: Collection<*>): String {
  // The capacity is only a size hint.
  val builder = StringBuilder(length * 3 + 2)
  builder.append("[")
  for (i in 0 until length) {
    if (i > 0) {
      builder.append(", ")
    }
    val element = array[offset + i]
    // A collection that contains itself prints a placeholder instead of recursing into its own
    // toString.
    if (element === thisCollection) {
      builder.append("(this Collection)")
    } else {
      builder.append(element)
    }
  }
  builder.append("]")
  return builder.toString()
}

fun OnBackPressedDispatcher.addBackCallback(
  owner: LifecycleOwner?,
  onBackPressed: OnBackPressedCallback.() -> Unit
) {
  // A null owner returns without registering. The callback starts enabled, and the lambda runs
  // with the callback as receiver, so it can disable or remove itself.
  addCallback(owner ?: return, object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      onBackPressed()
    }
  })
}

fun createFontResolver(context: Context): FontFamilyResolverImpl {
  val fontLoader = AndroidFontLoader(context)
  // Below API 31 no weight adjustment is applied; from 31 the helper supplies it from the context.
  val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
    FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context)
  } else {
    0
  }
  val interceptor = AndroidFontResolveInterceptor(fontWeightAdjustment)
  return FontFamilyResolverImpl(fontLoader, interceptor)
}

fun newViewModelInstance(modelClass: Class<*>): ViewModel {
  try {
    // Needs a no-argument constructor. The three reflective failures are wrapped in
    // RuntimeException; other exceptions, including a failed cast, propagate unchanged.
    return modelClass.getDeclaredConstructor().newInstance() as ViewModel
  } catch (e: NoSuchMethodException) {
    throw RuntimeException("Cannot create an instance of $modelClass", e)
  } catch (e: InstantiationException) {
    throw RuntimeException("Cannot create an instance of $modelClass", e)
  } catch (e: IllegalAccessException) {
    throw RuntimeException("Cannot create an instance of $modelClass", e)
  }
}

/**
 * Deletes everything below [directory], keeping the directory itself.
 * The first failure is rethrown once all entries were tried.
 */
fun deleteContents(fileSystem: FileSystem, directory: Path) {
  // A missing directory counts as already empty and returns quietly.
  val files = try {
    fileSystem.list(directory)
  } catch (_: FileNotFoundException) {
    return
  }
  var exception: IOException? = null
  for (file in files) {
    try {
      // Subdirectories are emptied first because a directory has to be empty before delete
      // succeeds on it.
      if (fileSystem.metadata(file).isDirectory) {
        deleteContents(fileSystem, file)
      }
      fileSystem.delete(file)
    } catch (e: IOException) {
      // Later failures are dropped so that one bad entry does not stop deletion of the rest.
      if (exception == null) {
        exception = e
      }
    }
  }
  if (exception != null) {
    throw exception
  }
}
