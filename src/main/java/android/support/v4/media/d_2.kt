/*
 * Adapts one object to several unrelated interfaces: a database check that reports the read-only
 * flag, a character filter that defers to EscapeUtil.b, an event that calls f0 on each listener,
 * an l_2 that always yields a single e2.c_2, and a factory that rebuilds an o1.g_2 from a Bundle.
 * No state is kept, so the methods can be called in any order. The companion holds string helpers
 * that append to a builder passed in by the caller and return its whole contents, plus provider
 * registration, FqName child lookup and logging.
 */
package android.support.v4.media

import android.net.Uri
import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase

import cn.hutool.core.lang.Filter
import cn.hutool.core.util.EscapeUtil

import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata

import app.media.ListenerList
import app.media.Platform

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import o1.m0_2
import o1.s0_2

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

import v1.h_2
import v1.l_2

class d_2() : Function<SupportSQLiteDatabase, Boolean>, Filter<Char?>, o1.g_2.a<o1.g_2>, l_2, e3.g_2,
    ListenerList.Event<p1.b_2> {

    /**
     * Both constructors leave the instance the same, since the arguments are not stored.
     */
    constructor(event: p1.b_2.a?, source: s0_2?, index: Int) : this()

    fun a(): Array<h_2> {
        return arrayOf<h_2>(e2.c_2())
    }

    /**
     * uri and map are not read; each call goes through a and so returns a fresh one-element array.
     */
    override fun b(uri: Uri?, map: Map<String, List<String>>?): Array<h_2> {
        return a()
    }

    // Reads the entries of the bundle; missing ones take the values of m0_2.G.
    override fun c(bundle: Bundle?): o1.g_2 {
        val defaults = m0_2.G
        val builder = m0_2.a()
        if (bundle != null) {
            val classLoader = f3.d_2::class.java.classLoader
            Platform.sdkVersion
            bundle.classLoader = classLoader
        }
        // The bundle is dereferenced here, so a null bundle throws before any field is read.
        builder.a = bundle!!.getString(m0_2.c(0)) ?: defaults.a
        builder.b = bundle.getString(m0_2.c(1)) ?: defaults.b
        builder.c = bundle.getString(m0_2.c(2)) ?: defaults.c
        builder.d = bundle.getInt(m0_2.c(3), defaults.d)
        builder.e = bundle.getInt(m0_2.c(4), defaults.e)
        builder.f = bundle.getInt(m0_2.c(5), defaults.f)
        builder.g = bundle.getInt(m0_2.c(6), defaults.g)
        // A string entry is replaced by its default only when it is absent; an empty string that
        // is present is kept.
        builder.h = bundle.getString(m0_2.c(7)) ?: defaults.i
        builder.i = bundle.getParcelable<Metadata>(m0_2.c(8)) ?: defaults.j
        builder.j = bundle.getString(m0_2.c(9)) ?: defaults.k
        builder.k = bundle.getString(m0_2.c(10)) ?: defaults.l
        builder.l = bundle.getInt(m0_2.c(11), defaults.m)
        // Byte arrays are read from consecutive keys m0_2.d(0), d(1), and so on, and reading stops
        // at the first missing index. With entries at 0, 1 and 3, only the first two are kept.
        // With no entry at 0, the list stays empty.
        var index = 0
        val list = ArrayList<ByteArray>()
        while (true) {
            val byteArray = bundle.getByteArray(m0_2.d(index)) ?: break
            list.add(byteArray)
            index++
        }
        builder.m = list
        builder.n = bundle.getParcelable<DrmInitData>(m0_2.c(13))
        builder.o = bundle.getLong(m0_2.c(14), defaults.p)
        builder.p = bundle.getInt(m0_2.c(15), defaults.q)
        builder.q = bundle.getInt(m0_2.c(16), defaults.r)
        builder.r = bundle.getFloat(m0_2.c(17), defaults.s)
        builder.s = bundle.getInt(m0_2.c(18), defaults.t)
        builder.t = bundle.getFloat(m0_2.c(19), defaults.u)
        builder.u = bundle.getByteArray(m0_2.c(20))
        builder.v = bundle.getInt(m0_2.c(21), defaults.w)
        // If the nested bundle is absent, builder.w is not set. Inside the nested bundle, each
        // missing int becomes -1 and a missing byte array becomes null.
        val colorBundle = bundle.getBundle(m0_2.c(22))
        if (colorBundle != null) {
            builder.w = g3.b_2(
                colorBundle.getInt(g3.b_2.a(0), -1), colorBundle.getInt(g3.b_2.a(1), -1),
                colorBundle.getInt(g3.b_2.a(2), -1), colorBundle.getByteArray(g3.b_2.a(3))
            )
        }
        builder.x = bundle.getInt(m0_2.c(23), defaults.y)
        builder.y = bundle.getInt(m0_2.c(24), defaults.z)
        builder.z = bundle.getInt(m0_2.c(25), defaults.A)
        builder.A = bundle.getInt(m0_2.c(26), defaults.B)
        builder.B = bundle.getInt(m0_2.c(27), defaults.C)
        builder.C = bundle.getInt(m0_2.c(28), defaults.D)
        builder.D = bundle.getInt(m0_2.c(29), defaults.E)
        // All fields must be set on the builder before this call, because builder.a() produces the
        // result from them.
        return builder.a()
    }

    override fun invoke(listener: p1.b_2) {
        listener.f0()
    }

    override fun accept(value: Char?): Boolean {
        return EscapeUtil.b(value)
    }

    override fun apply(database: SupportSQLiteDatabase): Boolean {
        return database.isReadOnly
    }

    companion object {
        @JvmStatic
        fun e(value: Any, builder: StringBuilder): String {
            // The builder is changed in place. The result holds any text it already had, followed
            // by the runtime class name.
            builder.append(value.javaClass.name)
            return builder.toString()
        }

        @JvmStatic
        fun f(prefix: String?, identifier: ASN1ObjectIdentifier?, suffix: String?): String {
            // Kotlin string concatenation writes a null part as the text "null".
            return prefix + identifier + suffix
        }

        @JvmStatic
        fun g(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun h(sequence: ASN1Sequence, builder: StringBuilder): String {
            builder.append(sequence.size())
            return builder.toString()
        }

        @JvmStatic
        fun i(
            builder: StringBuilder, suffix: String?, provider: ConfigurableProvider, algorithm: String?,
            identifier: ASN1ObjectIdentifier?
        ): StringBuilder {
            builder.append(suffix)
            // The builder's full text, ending with suffix, is registered as the class name for the
            // algorithm. The caller's builder keeps that text, and a new empty builder is returned
            // for the next entry.
            provider.addAlgorithm(algorithm, identifier, builder.toString())
            return StringBuilder()
        }

        @JvmStatic
        fun j(identifier: String, name: FqName, expression: String): FqName {
            val child = name.child(Name.identifier(identifier))
            // If the child is null, this throws a NullPointerException whose message names the
            // expression.
            Intrinsics.checkNotNullExpressionValue(child, expression)
            return child
        }

        @JvmStatic
        fun k(message: String?, detail: String?, logger: z5.a, error: Throwable?) {
            logger.a(message + detail, error)
        }

        @JvmStatic
        fun d(first: Int, second: Int, third: Int, fourth: Int): Int {
            // The sum wraps on overflow. For example, d(1, 2, 3, 4) is 10, while Int.MAX_VALUE
            // plus 1 plus two zeros wraps to Int.MIN_VALUE.
            return first + second + third + fourth
        }
    }
}
