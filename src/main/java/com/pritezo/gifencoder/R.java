package com.pritezo.gifencoder;

public final class R {
    private R() {
    }
}
