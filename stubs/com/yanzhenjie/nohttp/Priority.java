// Stand-in for the NoHttp library: how early a queued request is run.
package com.yanzhenjie.nohttp;

public enum Priority {
    LOW, DEFAULT, HIGH, HIGHEST
}
