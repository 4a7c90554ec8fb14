/*
 * Holds one XML resource ID, which Resources.getXml(int) parses.
 */
package com.elnodor.portal.CQKDAKEAFMO;

public final class R$xml {
    public static final int searchable=0x7f050000;
}
