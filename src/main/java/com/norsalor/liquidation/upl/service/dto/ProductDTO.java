/*
 * Carries one product row between the query service, the mappers and the JSON responses, as a
 * plain bean with no logic or checks. ProductMapper.toDto fills every field by name, except that
 * distributor and rfidScan get DTOs holding just the id, so a product listed in
 * RfidScanDTO.products does not repeat its scan. The per-distributor reports reuse this type for
 * one entry per SKU: in the tests, four SKU-A rows of quantity 1 each come back as one entry with
 * quantity 4.
 */
package com.norsalor.liquidation.upl.service.dto;

import java.time.Instant;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.Product} entity; its distributor and rfidScan carry their id only.
 */
public class ProductDTO {

    private Long id;

    private String rfidTag;

    private String barcode;

    private String batch;

    /**
     * Print, dispatch and expiry dates are kept as the strings received; nothing here parses or
     * checks them, unlike createdDate.
     */
    private String printDate;

    private String dispatchDate;

    private String packingProcessOrder;

    private String plantCode;

    /**
     * In the tests, rows with a blank skuCode (empty or a single space) are left out of the SKU
     * reports and the daily count, but they still match /products criteria.
     */
    private String skuCode;

    private String productCode;

    private String productDescription;

    private String mrpUnit;

    private String batchNo;

    private String expDate;

    private String productHeader;

    private String barcodeCount;

    /**
     * Only rows with status "G" enter the daily count and the SKU reports in the tests, yet five
     * "R" rows still count for /products/count.
     */
    private String barcodeStatus;

    private String tableName;

    private String packType;

    private String response;

    /**
     * The test fixtures store 1 per row, and a report entry built from four such rows carries 4.
     */
    private Integer quantity;

    private Instant createdDate;

    /**
     * After ProductMapper.toDto only the id is set; every other DistributorDTO field is null.
     */
    private DistributorDTO distributor;

    /**
     * Holds the id only, which keeps the scan's own product list out of each product.
     */
    private RfidScanDTO rfidScan;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRfidTag() {
        return rfidTag;
    }

    public void setRfidTag(String rfidTag) {
        this.rfidTag = rfidTag;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getPrintDate() {
        return printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getDispatchDate() {
        return dispatchDate;
    }

    public void setDispatchDate(String dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public String getPackingProcessOrder() {
        return packingProcessOrder;
    }

    public void setPackingProcessOrder(String packingProcessOrder) {
        this.packingProcessOrder = packingProcessOrder;
    }

    public String getPlantCode() {
        return plantCode;
    }

    public void setPlantCode(String plantCode) {
        this.plantCode = plantCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getMrpUnit() {
        return mrpUnit;
    }

    public void setMrpUnit(String mrpUnit) {
        this.mrpUnit = mrpUnit;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getProductHeader() {
        return productHeader;
    }

    public void setProductHeader(String productHeader) {
        this.productHeader = productHeader;
    }

    public String getBarcodeCount() {
        return barcodeCount;
    }

    public void setBarcodeCount(String barcodeCount) {
        this.barcodeCount = barcodeCount;
    }

    public String getBarcodeStatus() {
        return barcodeStatus;
    }

    public void setBarcodeStatus(String barcodeStatus) {
        this.barcodeStatus = barcodeStatus;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public DistributorDTO getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorDTO distributor) {
        this.distributor = distributor;
    }

    public RfidScanDTO getRfidScan() {
        return rfidScan;
    }

    public void setRfidScan(RfidScanDTO rfidScan) {
        this.rfidScan = rfidScan;
    }
}
