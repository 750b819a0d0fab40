package fb;

/** Stands in for a shrunk library class (fb.z_2), a kind of jb.d_2; no members are called. */
public class z_2 extends jb.d_2 {
}
