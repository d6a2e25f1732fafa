/*
 * Carries one scan with its status, owner, distributor and the products read, between the service
 * and the REST layer, as a plain bean. The reports take only COMPLETE scans, and in the tests a
 * scan with a null status is passed over.
 */
package com.norsalor.liquidation.upl.service.dto;

import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;

import java.time.Instant;
import java.util.List;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.RfidScan} entity.
 */
public class RfidScanDTO {

    private Long id;

    /**
     * Set when the row is inserted; the tests back-date a scan with a JPQL update afterwards.
     */
    private Instant createdDate;

    private ScanStatus scanStatus;

    private DistributorDTO distributor;

    private AppUserDTO appUser;

    /**
     * Products mapped by ProductMapper hold only this scan's id, not the scan itself.
     */
    private List<ProductDTO> products;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public ScanStatus getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(ScanStatus scanStatus) {
        this.scanStatus = scanStatus;
    }

    public DistributorDTO getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorDTO distributor) {
        this.distributor = distributor;
    }

    public AppUserDTO getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserDTO appUser) {
        this.appUser = appUser;
    }

    public List<ProductDTO> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDTO> products) {
        this.products = products;
    }
}
