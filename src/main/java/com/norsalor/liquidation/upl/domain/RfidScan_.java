/*
 * Static metamodel for RfidScan, used by RfidScanQueryService to build its filters by attribute
 * rather than by name.
 */
package com.norsalor.liquidation.upl.domain;

import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Metamodel of RfidScan, filled by the persistence provider when the persistence unit starts.
 */
@StaticMetamodel(RfidScan.class)
public abstract class RfidScan_ {

    /**
     * Only single-valued attributes are listed, so specifications built from this class filter on
     * the scan's own columns and its distributor or app user links.
     */
    public static volatile SingularAttribute<RfidScan, Long> id;
    public static volatile SingularAttribute<RfidScan, Instant> createdDate;
    public static volatile SingularAttribute<RfidScan, ScanStatus> scanStatus;
    public static volatile SingularAttribute<RfidScan, Distributor> distributor;
    public static volatile SingularAttribute<RfidScan, AppUser> appUser;
}
