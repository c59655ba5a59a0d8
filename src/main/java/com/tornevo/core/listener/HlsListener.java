package com.tornevo.core.listener;

/** Passed through to the HLS link request; declares no callback yet. */
public interface HlsListener {
}
