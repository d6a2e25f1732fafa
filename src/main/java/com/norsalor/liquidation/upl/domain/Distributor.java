/*
 * Maps a distributor: codes, plant and territory details, contact data and status as plain
 * columns, plus many-to-one links to an Address and an AppUser. Scans and products point at it,
 * and DistributorDTO, DistributorCriteria and Distributor_ mirror its fields, so a new column
 * usually needs matching changes in all of them.
 */
package com.norsalor.liquidation.upl.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A Distributor, where packs are scanned; its appUser is the territory manager it belongs to.
 */
@Entity
public class Distributor {

    /**
     * Generated by the database on insert; null on a new instance.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String code;

    private String name;

    private String deliveringPlantName;

    private String deliveringPlantCode;

    /**
     * Numeric, unlike the other codes, so filters on it use a LongFilter and can compare ranges.
     */
    private Long territoryCode;

    private String territoryName;

    private String mobileNumber;

    private String email;

    private String priceGroup;

    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String status;

    /**
     * Many-to-one links load eagerly by default in JPA, so reading a distributor also fetches its
     * address row.
     */
    @ManyToOne
    private Address address;

    /**
     * The territory manager link; the mapping leaves it optional, so code reading getAppUser must
     * allow for null.
     */
    @ManyToOne
    private AppUser appUser;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeliveringPlantName() {
        return deliveringPlantName;
    }

    public void setDeliveringPlantName(String deliveringPlantName) {
        this.deliveringPlantName = deliveringPlantName;
    }

    public String getDeliveringPlantCode() {
        return deliveringPlantCode;
    }

    public void setDeliveringPlantCode(String deliveringPlantCode) {
        this.deliveringPlantCode = deliveringPlantCode;
    }

    public Long getTerritoryCode() {
        return territoryCode;
    }

    public void setTerritoryCode(Long territoryCode) {
        this.territoryCode = territoryCode;
    }

    public String getTerritoryName() {
        return territoryName;
    }

    public void setTerritoryName(String territoryName) {
        this.territoryName = territoryName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPriceGroup() {
        return priceGroup;
    }

    public void setPriceGroup(String priceGroup) {
        this.priceGroup = priceGroup;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    /**
     * On a managed entity, changing this moves the distributor to another app user at the next
     * flush.
     */
    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }
}
