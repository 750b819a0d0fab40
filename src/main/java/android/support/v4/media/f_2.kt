/*
 * Gathers unrelated static helpers with no shared state. They cover lazy ViewModelStore lookup,
 * string and builder concatenation, elliptic-curve field arithmetic, toast display, bit flags, and
 * mapping gradient-spread names to numbers. Each helper stands alone and can be called in any
 * order.
 */
package android.support.v4.media

import android.content.Context

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

import app.battery.ShortToast

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.math.ec.ECFieldElement

class f_2 {
    companion object {
        @JvmStatic
        fun _values(): IntArray {
            return i0.a.c(8)
        }

        @JvmStatic
        fun b(lazy: Lazy<ViewModelStoreOwner>, expression: String): ViewModelStore {
            // Reading lazy.value creates the owner on first access, so this call may run the lazy
            // initializer.
            val viewModelStore = lazy.value.viewModelStore
            Intrinsics.checkNotNullExpressionValue(viewModelStore, expression)
            return viewModelStore
        }

        @JvmStatic
        fun c(prefix: String?, number: Int, suffix: String?): String {
            // Kotlin concatenation writes a null prefix or suffix as "null". For example, c(null,
            // 3, "x") gives "null3x".
            return prefix + number + suffix
        }

        @JvmStatic
        fun d(prefix: String?, identifier: ASN1ObjectIdentifier?): String {
            return prefix + identifier
        }

        @JvmStatic
        fun e(first: Char): StringBuilder {
            return StringBuilder().append(first)
        }

        @JvmStatic
        fun f(first: String?): StringBuilder {
            return StringBuilder().append(first)
        }

        @JvmStatic
        fun g(prefix: String?, marker: SimpleTypeMarker?, suffix: String?): StringBuilder {
            return StringBuilder().append(prefix).append(marker).append(suffix)
        }

        @JvmStatic
        fun h(element: ECFieldElement, element1: ECFieldElement?, element2: ECFieldElement?): ECFieldElement {
            // Computes element squared plus element1 plus element2, using the arithmetic of the
            // field the elements belong to.
            return element.square().add(element1).add(element2)
        }

        @JvmStatic
        fun j(first: String?, second: String?, context: Context?) {
            // The two strings are joined before showing, so a null part appears as "null" in the
            // toast.
            ShortToast.show(context, first + second)
        }

        @JvmStatic
        fun a(first: Int, second: Int, third: Int): Int {
            // Bit 0x80 is always set, and the "or 0" changes nothing. For example, a(1, 2, 4)
            // gives 0x87, which is 135.
            return first or second or third or 0 or 0x80
        }

        // Only null passes; any other value fails the cast.
        @JvmStatic
        fun i(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun k(name: String?): Int {
            if (name == null) {
                throw NullPointerException("Name is null")
            }
            // Matching is exact and case-sensitive, so "Pad" throws. The codes 1 to 3 follow the
            // order pad, reflect, repeat.
            return when (name) {
                "pad" -> 1
                "reflect" -> 2
                "repeat" -> 3
                else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".plus(name))
            }
        }
    }
}
