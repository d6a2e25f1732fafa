/*
 * Statuses a RfidScan can carry, stored by name; only COMPLETE exists.
 */
package com.norsalor.liquidation.upl.domain.enumeration;

/**
 * The ScanStatus enumeration.
 */
public enum ScanStatus {
    COMPLETE,
}
