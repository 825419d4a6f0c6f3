package com.pelbelio.network;

public final class R {
    private R() {
    }
}
