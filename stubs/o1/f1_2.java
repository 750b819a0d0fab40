package o1;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/** Stands in for ExoPlayer's Player as shrunk to o1.f1_2; the files use its nested types. */
public interface f1_2 {
    /** Player.Commands; the files only name the type. */
    final class a {
    }

    /** Player.PositionInfo; the files only name the type. */
    final class c_2 {
    }

    /** Player.Listener: every event does nothing unless overridden. */
    interface b_2 {
        default void A(int playbackState) {}
        default void E(int repeatMode) {}
        default void F(s0_2 mediaItem, int reason) {}
        default void I(m_2 deviceInfo) {}
        default void L(int volume, boolean muted) {}
        default void M(int reason) {}
        default void O(t0_2 mediaMetadata) {}
        default void P(n error) {}
        default void Q() {}
        default void T(List<?> cues) {}
        default void V(int width, int height) {}
        default void W(e1_2 parameters) {}
        default void Z(t1_2 tracks) {}
        default void a0(boolean isPlaying) {}
        default void b(g3.p_2 videoSize) {}
        default void c0(int reason, boolean playWhenReady) {}
        default void e(Metadata metadata) {}
        default void f() {}
        default void g() {}
        default void g0(a commands) {}
        default void h(boolean skipSilenceEnabled) {}
        default void h0(int state, boolean playWhenReady) {}
        /** onPlayerError. */
        default void i0(n error) {}
        default void j0(int reason, c_2 oldPosition, c_2 newPosition) {}
        default void k0(boolean isLoading) {}
        default void s() {}
        default void t(s2.c_2 cueGroup) {}
        default void x() {}
    }
}
