/*
 * Static metamodel for Address whose id attribute lets criteria queries reach an address key
 * without string names.
 */
package com.norsalor.liquidation.upl.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Metamodel of Address, filled by the persistence provider when the persistence unit starts.
 */
@StaticMetamodel(Address.class)
public abstract class Address_ {

    public static volatile SingularAttribute<Address, Long> id;
}
