/*
 * Holds optional filters for searching distributors, one per entity column plus filters on the
 * linked address and app user ids and a distinct flag. A null field means no filter on that
 * column. copy, equals and hashCode cover every field, so criteria can be duplicated and compared
 * by value; adding a field means updating the copy constructor, equals, hashCode and toString
 * together, or copies and comparisons ignore it.
 */
package com.norsalor.liquidation.upl.service.criteria;

import java.io.Serializable;
import java.util.Objects;

import tech.jhipster.service.Criteria;
import tech.jhipster.service.filter.LongFilter;
import tech.jhipster.service.filter.StringFilter;

/**
 * Criteria class for the {@link com.norsalor.liquidation.upl.domain.Distributor} entity, holding
 * the filtering options taken from the request parameters.
 */
public class DistributorCriteria implements Serializable, Criteria {

    /**
     * Fixed version number for Java serialization; change it only when the serialized form must
     * break with older copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Long filters offer range operators such as greaterThan as well as equals and in.
     */
    private LongFilter id;

    /**
     * String filters add contains and doesNotContain to equals and in.
     */
    private StringFilter code;

    private StringFilter name;

    private StringFilter deliveringPlantName;

    private StringFilter deliveringPlantCode;

    /**
     * A LongFilter because the entity column is numeric, so territory codes can be filtered by
     * range.
     */
    private LongFilter territoryCode;

    private StringFilter territoryName;

    private StringFilter mobileNumber;

    private StringFilter email;

    private StringFilter priceGroup;

    private StringFilter status;

    /**
     * Filters on the id of the linked Address rather than on address fields themselves.
     */
    private LongFilter addressId;

    /**
     * Filters on the id of the linked AppUser, the distributor's territory manager.
     */
    private LongFilter appUserId;

    /**
     * Nullable flag with no default; null and false are different values for equals and hashCode.
     */
    private Boolean distinct;

    /**
     * No-argument constructor so the fields can be filled through setters, as parameter binding
     * does.
     */
    public DistributorCriteria() {}

    /**
     * Copies field by field: each filter through its own copy(), distinct shared as the same
     * immutable Boolean; other must not be null, or the first field read throws a
     * NullPointerException.
     */
    public DistributorCriteria(DistributorCriteria other) {
        this.id = other.id == null ? null : other.id.copy();
        this.code = other.code == null ? null : other.code.copy();
        this.name = other.name == null ? null : other.name.copy();
        this.deliveringPlantName = other.deliveringPlantName == null ? null : other.deliveringPlantName.copy();
        this.deliveringPlantCode = other.deliveringPlantCode == null ? null : other.deliveringPlantCode.copy();
        this.territoryCode = other.territoryCode == null ? null : other.territoryCode.copy();
        this.territoryName = other.territoryName == null ? null : other.territoryName.copy();
        this.mobileNumber = other.mobileNumber == null ? null : other.mobileNumber.copy();
        this.email = other.email == null ? null : other.email.copy();
        this.priceGroup = other.priceGroup == null ? null : other.priceGroup.copy();
        this.status = other.status == null ? null : other.status.copy();
        this.addressId = other.addressId == null ? null : other.addressId.copy();
        this.appUserId = other.appUserId == null ? null : other.appUserId.copy();
        this.distinct = other.distinct;
    }

    @Override
    public DistributorCriteria copy() {
        // Meets the Criteria interface by delegating to the copy constructor.
        return new DistributorCriteria(this);
    }

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getCode() {
        return code;
    }

    public void setCode(StringFilter code) {
        this.code = code;
    }

    public StringFilter getName() {
        return name;
    }

    public void setName(StringFilter name) {
        this.name = name;
    }

    public StringFilter getDeliveringPlantName() {
        return deliveringPlantName;
    }

    public void setDeliveringPlantName(StringFilter deliveringPlantName) {
        this.deliveringPlantName = deliveringPlantName;
    }

    public StringFilter getDeliveringPlantCode() {
        return deliveringPlantCode;
    }

    public void setDeliveringPlantCode(StringFilter deliveringPlantCode) {
        this.deliveringPlantCode = deliveringPlantCode;
    }

    public LongFilter getTerritoryCode() {
        return territoryCode;
    }

    public void setTerritoryCode(LongFilter territoryCode) {
        this.territoryCode = territoryCode;
    }

    public StringFilter getTerritoryName() {
        return territoryName;
    }

    public void setTerritoryName(StringFilter territoryName) {
        this.territoryName = territoryName;
    }

    public StringFilter getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(StringFilter mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public StringFilter getEmail() {
        return email;
    }

    public void setEmail(StringFilter email) {
        this.email = email;
    }

    public StringFilter getPriceGroup() {
        return priceGroup;
    }

    public void setPriceGroup(StringFilter priceGroup) {
        this.priceGroup = priceGroup;
    }

    public StringFilter getStatus() {
        return status;
    }

    public void setStatus(StringFilter status) {
        this.status = status;
    }

    public LongFilter getAddressId() {
        return addressId;
    }

    public void setAddressId(LongFilter addressId) {
        this.addressId = addressId;
    }

    public LongFilter getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(LongFilter appUserId) {
        this.appUserId = appUserId;
    }

    public Boolean getDistinct() {
        return distinct;
    }

    public void setDistinct(Boolean distinct) {
        this.distinct = distinct;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // DistributorCriteria even with the same filters.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final DistributorCriteria that = (DistributorCriteria) o;
        // Two criteria are equal when all fourteen fields are equal by their own equals, two nulls
        // counting as equal; e.g. two criteria that both set only name equals "A" compare equal.
        return (
            Objects.equals(id, that.id) &&
            Objects.equals(code, that.code) &&
            Objects.equals(name, that.name) &&
            Objects.equals(deliveringPlantName, that.deliveringPlantName) &&
            Objects.equals(deliveringPlantCode, that.deliveringPlantCode) &&
            Objects.equals(territoryCode, that.territoryCode) &&
            Objects.equals(territoryName, that.territoryName) &&
            Objects.equals(mobileNumber, that.mobileNumber) &&
            Objects.equals(email, that.email) &&
            Objects.equals(priceGroup, that.priceGroup) &&
            Objects.equals(status, that.status) &&
            Objects.equals(addressId, that.addressId) &&
            Objects.equals(appUserId, that.appUserId) &&
            Objects.equals(distinct, that.distinct)
        );
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields as equals, so equal criteria give equal hash codes;
        // filters must not change while the criteria is a map key.
        return Objects.hash(
            id,
            code,
            name,
            deliveringPlantName,
            deliveringPlantCode,
            territoryCode,
            territoryName,
            mobileNumber,
            email,
            priceGroup,
            status,
            addressId,
            appUserId,
            distinct
        );
    }

    // prettier-ignore
    @Override
    public String toString() {
        // Prints every field, null ones included, through each filter's own toString.
        return "DistributorCriteria{" +
                "id=" + id +
                ", code=" + code +
                ", name=" + name +
                ", deliveringPlantName=" + deliveringPlantName +
                ", deliveringPlantCode=" + deliveringPlantCode +
                ", territoryCode=" + territoryCode +
                ", territoryName=" + territoryName +
                ", mobileNumber=" + mobileNumber +
                ", email=" + email +
                ", priceGroup=" + priceGroup +
                ", status=" + status +
                ", addressId=" + addressId +
                ", appUserId=" + appUserId +
                ", distinct=" + distinct +
            '}';
    }
}
