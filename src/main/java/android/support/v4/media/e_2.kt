/*
 * Holds an event that calls three callbacks on each listener, plus small companion helpers. Most
 * helpers append to a caller's StringBuilder and return its full text. The others read an ASN.1
 * octet string, a flag bit, or a mode name. Nothing is shared between calls.
 */
package android.support.v4.media

import androidx.recyclerview.widget.RecyclerView

import com.umeng.commonsdk.debug.UMLogUtils

import app.media.ListenerList

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.util.Arrays

/**
 * The constructor arguments are not stored, so every instance behaves the same when invoked.
 */
class e_2(event: p1.b_2.a?, name: String?, first: Long, second: Long) : ListenerList.Event<p1.b_2> {

    override fun invoke(listener: p1.b_2) {
        // The order is fixed: U first, then J, then v0.
        listener.U()
        listener.J()
        listener.v0()
    }

    companion object {
        @JvmStatic
        fun a(view: RecyclerView, builder: StringBuilder): String {
            // Reflection makes RecyclerView's own declared exceptionLabel method callable and
            // appends what it returns for this view. If that method is missing, getDeclaredMethod
            // throws.
            builder.append(RecyclerView::class.java.getDeclaredMethod("exceptionLabel").apply { isAccessible = true }.invoke(view))
            return builder.toString()
        }

        @JvmStatic
        fun b(path: String?, builder: StringBuilder): String {
            builder.append(UMLogUtils.makeUrl(path))
            return builder.toString()
        }

        @JvmStatic
        fun c(builder: StringBuilder, number: Int, separator: Char): String {
            builder.append(number)
            builder.append(separator)
            return builder.toString()
        }

        @JvmStatic
        fun d(builder: StringBuilder, number: Int, suffix: String?): String {
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun e(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun f(parameters: CipherParameters, builder: StringBuilder): String {
            builder.append(parameters.javaClass.name)
            return builder.toString()
        }

        @JvmStatic
        fun g(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun h(field: Flags.BooleanFlagField, flags: Int, expression: String): Boolean {
            val flag = field.get(flags)
            // If the flag value is null, this throws a NullPointerException that names the
            // expression.
            Intrinsics.checkNotNullExpressionValue(flag, expression)
            return flag
        }

        @JvmStatic
        fun i(sequence: ASN1Sequence, index: Int): ByteArray {
            // The octets are copied, so changes to the returned array do not reach the sequence's
            // own value.
            return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets)
        }

        @JvmStatic
        fun j(mode: Int): String = when (mode) {
            1 -> "meet"
            2 -> "slice"
            else -> "null"
        }
    }
}
