package com.tornevo.core.listener;

/** The host of a checksum payment; declares no callback yet. */
public interface PaymentListener {
}
