/*
 * Names one menu resource identifier, copy, as an int constant.
 */
package com.example.examda;

public final class R$menu {

    public static final int copy = 0x7f0d0000;
}
