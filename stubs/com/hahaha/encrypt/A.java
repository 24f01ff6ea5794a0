// Stand-in: the hidden-string decoder; it decodes nothing.
package com.hahaha.encrypt;

public final class A {
    public static String LL(String s) { return s; }
}
