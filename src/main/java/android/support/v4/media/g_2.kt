/*
 * Adapts one object to several interfaces. It returns a single w_2 for any uri, rebuilds a g3.b_2
 * from a bundle, reports a database's maximum size, filters addresses through NetUtil.b, and fires
 * listener callbacks. The companion adds string joins, layout inflation, and provider and XMSSMT
 * parameter registration. It also maps SVG unit codes to names and back, and n and o are inverses
 * over 1 to 9. No state is shared between these methods.
 */
package android.support.v4.media

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.arch.core.util.Function
import androidx.core.app.ComponentActivity
import androidx.sqlite.db.SupportSQLiteDatabase

import cn.hutool.core.lang.Filter
import cn.hutool.core.net.NetUtil

import f2.w_2

import app.media.ListenerList
import app.media.Receiver

import ga.b0

import java.net.InetAddress
import java.util.Arrays
import java.util.ServiceConfigurationError

import kotlin.jvm.internal.Intrinsics

import o1.d0_2
import o1.f1_2
import o1.l0_2
import o1.n

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters

import v1.l_2

class g_2(id: Int) : Function<SupportSQLiteDatabase, Long>, Filter<InetAddress?>, ListenerList.Event<f1_2.b_2>,
    Receiver<com.google.android.exoplayer2.drm.e_2.a>, l_2, o1.g_2.a<o1.g_2> {

    fun a(): Array<v1.h_2> {
        return arrayOf<v1.h_2>(w_2())
    }

    override fun b(uri: Uri?, map: Map<String, List<String>>?): Array<v1.h_2> {
        return a()
    }

    override fun c(bundle: Bundle): o1.g_2 {
        // A missing int entry becomes -1 and a missing byte array becomes null. This matches the
        // nested colour bundle that d_2.c reads.
        return g3.b_2(
            bundle.getInt(g3.b_2.a(0), -1), bundle.getInt(g3.b_2.a(1), -1),
            bundle.getInt(g3.b_2.a(2), -1), bundle.getByteArray(g3.b_2.a(3))
        )
    }

    override fun invoke(listener: f1_2.b_2) {
        d0_2.b0
        // Every listener receives the same kind of error, built by createForUnexpected from an
        // l0_2(1) with code 1003.
        listener.i0(n.createForUnexpected(l0_2(1), 1003))
    }

    override fun onReady(listener: com.google.android.exoplayer2.drm.e_2.a) {
        listener.b()
    }

    override fun accept(address: InetAddress?): Boolean {
        return NetUtil.b(address)
    }

    override fun apply(database: SupportSQLiteDatabase): Long {
        // SupportSQLiteDatabase reports this maximum size in bytes.
        return database.maximumSize
    }

    companion object {
        @JvmStatic
        fun _values(): IntArray {
            return i0.a.c(9)
        }

        @JvmStatic
        fun e(activity: ComponentActivity, expression: String, layout: Int, group: ViewGroup?, attach: Boolean): View {
            val layoutInflater = activity.layoutInflater
            Intrinsics.checkNotNullExpressionValue(layoutInflater, expression)
            // If the layout inflater is null, this throws and names the expression. When attach is
            // true and group is not null, the inflated view is added to group.
            return layoutInflater.inflate(layout, group, attach)
        }

        @JvmStatic
        fun f(capacity: Int, text: String?, number: Int): String {
            // capacity only sizes the buffer in advance; the text is the same with any capacity.
            return StringBuilder(capacity).append(text).append(number).toString()
        }

        @JvmStatic
        fun g(first: String?, second: String?, third: String?): String {
            return first + second + third
        }

        @JvmStatic
        fun h(first: String?, second: String?, third: String?, fourth: String?): String {
            return first + second + third + fourth
        }

        @JvmStatic
        fun i(
            builder: StringBuilder, identifier: ASN1ObjectIdentifier?, provider: ConfigurableProvider,
            className: String?, prefix: String?
        ): StringBuilder {
            builder.append(identifier)
            // The identifier is appended first, so the algorithm key is the builder's earlier text
            // plus the identifier, mapped to className. A new builder that starts with prefix is
            // returned for the next registration.
            provider.addAlgorithm(builder.toString(), className)
            return StringBuilder().append(prefix)
        }

        @JvmStatic
        fun k(sequence: Sequence<*>?, sequenceName: String, transform: Function1<*, *>?, transformName: String): Iterator<*> {
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(transform, transformName)
            // Both arguments must be non-null, and the check names the parameter that fails. The
            // result is the sequence's own iterator.
            return sequence!!.iterator()
        }

        @JvmStatic
        fun l(start: Int, end: Int): IntIterator {
            // Both ends are included: l(3, 5) yields 3, 4 and 5. When start is greater than end,
            // nothing is yielded.
            return IntRange(start, end).iterator()
        }

        @JvmStatic
        fun m(
            height: Int, layers: Int, identifier: ASN1ObjectIdentifier?,
            map: HashMap<in Int?, in XMSSMTParameters>, key: Int?
        ) {
            // An existing entry under the same key is replaced.
            map.put(key, XMSSMTParameters(height, layers, identifier))
        }

        @JvmStatic
        fun d(first: Long, second: Long, third: Long, fourth: Long): Long {
            // For example, d(2, 3, 4, 5) gives 2 times 3 plus 4 plus 5, which is 15. Long overflow
            // wraps.
            return first * second + third + fourth
        }

        // Service loading with its single provider written in.
        @JvmStatic
        fun j(): Iterator<b0> {
            try {
                return Arrays.asList<b0>(ha.b_2()).iterator()
            } catch (e: Throwable) {
                // Any failure while creating ha.b_2 is rethrown as ServiceConfigurationError,
                // keeping the original message and cause.
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun n(unit: Int): String = when (unit) {
            1 -> "px"
            2 -> "em"
            3 -> "ex"
            4 -> "in"
            5 -> "cm"
            6 -> "mm"
            7 -> "pt"
            8 -> "pc"
            9 -> "percent"
            else -> "null"
        }

        @JvmStatic
        fun o(name: String?): Int {
            if (name == null) {
                throw NullPointerException("Name is null")
            }
            return when (name) {
                "px" -> 1
                "em" -> 2
                "ex" -> 3
                "in" -> 4
                "cm" -> 5
                "mm" -> 6
                "pt" -> 7
                "pc" -> 8
                "percent" -> 9
                else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.".plus(name))
            }
        }
    }
}
