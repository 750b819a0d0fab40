package jc;

/** Stands in for a shrunk library class (jc.s_2) that config.Provider gives; no members are called. */
public class s_2 {
}
