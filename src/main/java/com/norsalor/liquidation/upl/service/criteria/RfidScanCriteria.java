/*
 * Carries the optional filters RfidScanQueryService turns into predicates on scan id, creation
 * time, status and app user; each null field adds no condition.
 */
package com.norsalor.liquidation.upl.service.criteria;

import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;

import tech.jhipster.service.filter.Filter;
import tech.jhipster.service.filter.InstantFilter;
import tech.jhipster.service.filter.LongFilter;

/**
 * Criteria class for the {@link com.norsalor.liquidation.upl.domain.RfidScan} entity, with the
 * filters that the product reports set.
 */
public class RfidScanCriteria {

    /**
     * Class for filtering ScanStatus
     */
    public static class ScanStatusFilter extends Filter<ScanStatus> {}

    private LongFilter id;

    /**
     * Compared against the id of the joined AppUser, not a column read from the scan row itself.
     */
    private LongFilter appUserId;

    /**
     * An InstantFilter, so a time window can be given as greaterThanOrEqual and lessThan bounds on
     * createdDate.
     */
    private InstantFilter createdDate;

    /**
     * Typed by the nested ScanStatusFilter so the filter's values are ScanStatus constants.
     */
    private ScanStatusFilter scanStatus;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public LongFilter getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(LongFilter appUserId) {
        this.appUserId = appUserId;
    }

    public InstantFilter getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(InstantFilter createdDate) {
        this.createdDate = createdDate;
    }

    public ScanStatusFilter getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(ScanStatusFilter scanStatus) {
        this.scanStatus = scanStatus;
    }
}
