/*
 * Holds one raw resource ID, readable through Resources.openRawResource(int).
 */
package com.elnodor.portal.CQKDAKEAFMO;

public final class R$raw {
    public static final int beep=0x7f060000;
}
