package jb;

/** Stands in for a shrunk library class (jb.d_2) that ExpressionHolder keeps; no members are called. */
public class d_2 {
}
