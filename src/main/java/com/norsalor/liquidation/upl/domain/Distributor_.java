/*
 * Static metamodel of Distributor: one typed attribute per persisted field, used to build
 * type-checked criteria queries and specifications.
 */
package com.norsalor.liquidation.upl.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Metamodel of Distributor, filled by the persistence provider when the persistence unit starts.
 */
@StaticMetamodel(Distributor.class)
public abstract class Distributor_ {

    /**
     * Each attribute must match a Distributor field in name and type, so renaming a field means
     * renaming its attribute here too.
     */
    public static volatile SingularAttribute<Distributor, Long> id;
    public static volatile SingularAttribute<Distributor, String> code;
    public static volatile SingularAttribute<Distributor, String> name;
    public static volatile SingularAttribute<Distributor, String> deliveringPlantName;
    public static volatile SingularAttribute<Distributor, String> deliveringPlantCode;
    public static volatile SingularAttribute<Distributor, Long> territoryCode;
    public static volatile SingularAttribute<Distributor, String> territoryName;
    public static volatile SingularAttribute<Distributor, String> mobileNumber;
    public static volatile SingularAttribute<Distributor, String> email;
    public static volatile SingularAttribute<Distributor, String> priceGroup;
    public static volatile SingularAttribute<Distributor, String> status;
    /**
     * Entity-typed attributes, so a query joins through them to reach Address_ or AppUser_ fields
     * such as id.
     */
    public static volatile SingularAttribute<Distributor, Address> address;
    public static volatile SingularAttribute<Distributor, AppUser> appUser;
}
