/*
 * Extends DistributorDTO with the fields that DistributorMapper.toDtoWithAllProducts fills from a
 * scan, the distributor and a product list; the mapper test expects "GF" as the short name of
 * "Green & Field Co.".
 */
package com.norsalor.liquidation.upl.service.dto;

import java.util.List;

/**
 * A distributor with its short name, one of its scans and the SKUs scanned, most first.
 */
public class DistributorWithAllProductsDTO extends DistributorDTO {

    private String shortName;

    private List<ProductDTO> products;

    /**
     * This is the scan the products came from. The per-distributor range report returns one such
     * DTO for each scan.
     */
    private RfidScanDTO rfidScan;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public List<ProductDTO> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDTO> products) {
        this.products = products;
    }

    public RfidScanDTO getRfidScan() {
        return rfidScan;
    }

    public void setRfidScan(RfidScanDTO rfidScan) {
        this.rfidScan = rfidScan;
    }
}
