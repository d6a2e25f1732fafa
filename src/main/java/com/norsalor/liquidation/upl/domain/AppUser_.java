/*
 * Static metamodel for AppUser; RfidScanQueryService joins to its id attribute when filtering
 * scans by app user.
 */
package com.norsalor.liquidation.upl.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Metamodel of AppUser, filled by the persistence provider when the persistence unit starts.
 */
@StaticMetamodel(AppUser.class)
public abstract class AppUser_ {

    public static volatile SingularAttribute<AppUser, Long> id;
}
