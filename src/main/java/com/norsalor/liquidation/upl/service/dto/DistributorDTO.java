/*
 * Carries a distributor's columns between layers with the same names and types as the entity, but
 * links Address and AppUser through their id-only DTOs instead of entities, so serializing it
 * pulls in no related rows. It has no equals or hashCode of its own, so two DTOs are equal only
 * when they are the same object.
 */
package com.norsalor.liquidation.upl.service.dto;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.Distributor} entity.
 */
public class DistributorDTO {

    private Long id;

    private String code;

    private String name;

    private String deliveringPlantName;

    private String deliveringPlantCode;

    /**
     * A Long, matching the entity's numeric territory code rather than a string.
     */
    private Long territoryCode;

    private String territoryName;

    private String mobileNumber;

    private String email;

    private String priceGroup;

    private String status;

    /**
     * Only an address id travels here, through AddressDTO.
     */
    private AddressDTO address;

    /**
     * Refers to the AppUser by id only, through AppUserDTO.
     */
    private AppUserDTO appUser;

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

    public AddressDTO getAddress() {
        return address;
    }

    /**
     * Stores the given DTO itself, so later changes to that object show through this one.
     */
    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public AppUserDTO getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserDTO appUser) {
        this.appUser = appUser;
    }
}
