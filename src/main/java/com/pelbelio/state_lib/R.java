package com.pelbelio.state_lib;

public final class R {
    private R() {
    }
}
