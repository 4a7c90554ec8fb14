package com.brivono.portal;

public final class R {
}
