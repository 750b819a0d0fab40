package o1;

/** Stands in for ExoPlayer's DeviceInfo as shrunk to o1.m_2; the files only name the type. */
public final class m_2 {
}
