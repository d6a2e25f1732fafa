/*
 * Holds one optional filter per product attribute plus a distinct flag, so a product search can be
 * passed around as a single serializable value. Filters are set one by one through setters. For
 * id, quantity, creationDate and distributorId they can also be created on first use by fluent
 * accessors. Unset filters stay null. The copy constructor and copy() produce an independent deep
 * copy of every filter, and equals, hashCode and toString let two criteria be compared, used as
 * hash keys and logged.
 */
package com.norsalor.liquidation.upl.service.criteria;

import java.io.Serializable;
import java.util.Objects;

import tech.jhipster.service.Criteria;
import tech.jhipster.service.filter.InstantFilter;
import tech.jhipster.service.filter.IntegerFilter;
import tech.jhipster.service.filter.LongFilter;
import tech.jhipster.service.filter.StringFilter;

/**
 * Criteria class for the {@link com.norsalor.liquidation.upl.domain.Product} entity, holding the
 * filtering options taken from the request parameters.
 */
public class ProductCriteria implements Serializable, Criteria {

    /**
     * Fixed serialization id; changing it makes instances serialized with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Range-capable filter on the numeric identifier, left null until setId or id() supplies one.
     */
    private LongFilter id;

    /**
     * Integer-typed, so numeric range conditions can be applied to quantity, unlike the text
     * filters below.
     */
    private IntegerFilter quantity;

    /**
     * Timestamp filter, so creation time can be matched by range as well as by exact instant.
     */
    private InstantFilter creationDate;

    private StringFilter batch;

    /**
     * Print, dispatch and expiry dates are kept as StringFilter, so they are matched as text, not
     * compared as dates.
     */
    private StringFilter printDate;

    private StringFilter dispatchDate;

    private StringFilter packingProcessOrder;

    private StringFilter plantCode;

    private StringFilter skuCode;

    private StringFilter productCode;

    private StringFilter productDescription;

    private StringFilter mrpUnit;

    private StringFilter batchNo;

    private StringFilter expDate;

    private StringFilter productHeader;

    /**
     * The barcode count is also a text filter, so it cannot be given a numeric range.
     */
    private StringFilter barcodeCount;

    private StringFilter barcode;

    private StringFilter rfidTag;

    private StringFilter barcodeStatus;

    private StringFilter tableName;

    private StringFilter response;

    private StringFilter packType;

    /**
     * Filter on the id of the product's distributor; it has a fluent accessor, unlike rfidScanId.
     */
    private LongFilter distributorId;

    /**
     * Filter on the id of the linked RFID scan, reachable only through its getter and setter.
     */
    private LongFilter rfidScanId;

    /**
     * Boxed Boolean, so it has three states: null when never set, true or false.
     */
    private Boolean distinct;

    /**
     * Leaves every field null, meaning no filter is set yet.
     */
    public ProductCriteria() {}

    /**
     * Deep-copies each of the 24 filters through its own copy(), so adding conditions to the new
     * object never changes the source. Null filters stay null. A null argument throws
     * NullPointerException on the first field access.
     */
    public ProductCriteria(ProductCriteria other) {
        this.id = other.id == null ? null : other.id.copy();
        this.batch = other.batch == null ? null : other.batch.copy();
        this.printDate = other.printDate == null ? null : other.printDate.copy();
        this.dispatchDate = other.dispatchDate == null ? null : other.dispatchDate.copy();
        this.packingProcessOrder = other.packingProcessOrder == null ? null : other.packingProcessOrder.copy();
        this.plantCode = other.plantCode == null ? null : other.plantCode.copy();
        this.skuCode = other.skuCode == null ? null : other.skuCode.copy();
        this.productCode = other.productCode == null ? null : other.productCode.copy();
        this.productDescription = other.productDescription == null ? null : other.productDescription.copy();
        this.mrpUnit = other.mrpUnit == null ? null : other.mrpUnit.copy();
        this.batchNo = other.batchNo == null ? null : other.batchNo.copy();
        this.expDate = other.expDate == null ? null : other.expDate.copy();
        this.productHeader = other.productHeader == null ? null : other.productHeader.copy();
        this.barcodeCount = other.barcodeCount == null ? null : other.barcodeCount.copy();
        this.barcode = other.barcode == null ? null : other.barcode.copy();
        this.rfidTag = other.rfidTag == null ? null : other.rfidTag.copy();
        this.barcodeStatus = other.barcodeStatus == null ? null : other.barcodeStatus.copy();
        this.tableName = other.tableName == null ? null : other.tableName.copy();
        this.response = other.response == null ? null : other.response.copy();
        this.packType = other.packType == null ? null : other.packType.copy();
        this.quantity = other.quantity == null ? null : other.quantity.copy();
        this.creationDate = other.creationDate == null ? null : other.creationDate.copy();
        this.distributorId = other.distributorId == null ? null : other.distributorId.copy();
        this.rfidScanId = other.rfidScanId == null ? null : other.rfidScanId.copy();
        // Boolean is immutable, so sharing the reference is enough here.
        this.distinct = other.distinct;
    }

    /**
     * Satisfies the Criteria contract by delegating to the copy constructor, so the result shares
     * no filter instances with this object.
     */
    @Override
    public ProductCriteria copy() {
        return new ProductCriteria(this);
    }

    public LongFilter getId() {
        return id;
    }

    /**
     * Unlike getId, never returns null. The first call stores a new empty LongFilter, so later
     * calls and getId return that same instance, to which conditions can be added in place.
     */
    public LongFilter id() {
        if (id == null) {
            id = new LongFilter();
        }
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    /**
     * From here the plain getters return the stored filter as is, which may be null. Only id,
     * quantity, creationDate and distributorId also have creating accessors.
     */
    public StringFilter getBatch() {
        return batch;
    }

    public void setBatch(StringFilter batch) {
        this.batch = batch;
    }

    public StringFilter getPrintDate() {
        return printDate;
    }

    public void setPrintDate(StringFilter printDate) {
        this.printDate = printDate;
    }

    public StringFilter getDispatchDate() {
        return dispatchDate;
    }

    public void setDispatchDate(StringFilter dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public StringFilter getPackingProcessOrder() {
        return packingProcessOrder;
    }

    public void setPackingProcessOrder(StringFilter packingProcessOrder) {
        this.packingProcessOrder = packingProcessOrder;
    }

    public StringFilter getPlantCode() {
        return plantCode;
    }

    public void setPlantCode(StringFilter plantCode) {
        this.plantCode = plantCode;
    }

    public StringFilter getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(StringFilter skuCode) {
        this.skuCode = skuCode;
    }

    public StringFilter getProductCode() {
        return productCode;
    }

    public void setProductCode(StringFilter productCode) {
        this.productCode = productCode;
    }

    public StringFilter getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(StringFilter productDescription) {
        this.productDescription = productDescription;
    }

    public StringFilter getMrpUnit() {
        return mrpUnit;
    }

    public void setMrpUnit(StringFilter mrpUnit) {
        this.mrpUnit = mrpUnit;
    }

    public StringFilter getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(StringFilter batchNo) {
        this.batchNo = batchNo;
    }

    public StringFilter getExpDate() {
        return expDate;
    }

    public void setExpDate(StringFilter expDate) {
        this.expDate = expDate;
    }

    public StringFilter getProductHeader() {
        return productHeader;
    }

    public void setProductHeader(StringFilter productHeader) {
        this.productHeader = productHeader;
    }

    public StringFilter getBarcodeCount() {
        return barcodeCount;
    }

    public void setBarcodeCount(StringFilter barcodeCount) {
        this.barcodeCount = barcodeCount;
    }

    public StringFilter getBarcodeStatus() {
        return barcodeStatus;
    }

    public void setBarcodeStatus(StringFilter barcodeStatus) {
        this.barcodeStatus = barcodeStatus;
    }

    public StringFilter getTableName() {
        return tableName;
    }

    public void setTableName(StringFilter tableName) {
        this.tableName = tableName;
    }

    public StringFilter getResponse() {
        return response;
    }

    public void setResponse(StringFilter response) {
        this.response = response;
    }

    public StringFilter getPackType() {
        return packType;
    }

    public void setPackType(StringFilter packType) {
        this.packType = packType;
    }

    public IntegerFilter getQuantity() {
        return quantity;
    }

    /**
     * Same create-on-first-use pattern as id(): after one call, getQuantity no longer returns
     * null.
     */
    public IntegerFilter quantity() {
        if (quantity == null) {
            quantity = new IntegerFilter();
        }
        return quantity;
    }

    public void setQuantity(IntegerFilter quantity) {
        this.quantity = quantity;
    }

    public InstantFilter getCreationDate() {
        return creationDate;
    }

    /**
     * Creates and keeps an empty InstantFilter on the first call, so conditions can be chained
     * onto the returned instance.
     */
    public InstantFilter creationDate() {
        if (creationDate == null) {
            creationDate = new InstantFilter();
        }
        return creationDate;
    }

    public void setCreationDate(InstantFilter creationDate) {
        this.creationDate = creationDate;
    }

    public LongFilter getDistributorId() {
        return distributorId;
    }

    /**
     * Lazily creates the distributor filter, for example so a caller can restrict results to one
     * distributor without building the filter separately.
     */
    public LongFilter distributorId() {
        if (distributorId == null) {
            distributorId = new LongFilter();
        }
        return distributorId;
    }

    public void setDistributorId(LongFilter distributorId) {
        this.distributorId = distributorId;
    }

    /**
     * Returns null, not false, when distinct was never set.
     */
    public Boolean getDistinct() {
        return distinct;
    }

    public void setDistinct(Boolean distinct) {
        this.distinct = distinct;
    }

    public StringFilter getBarcode() {
        return barcode;
    }

    public void setBarcode(StringFilter barcode) {
        this.barcode = barcode;
    }

    public StringFilter getRfidTag() {
        return rfidTag;
    }

    public void setRfidTag(StringFilter rfidTag) {
        this.rfidTag = rfidTag;
    }

    /**
     * May return null, since there is no creating accessor for this filter.
     */
    public LongFilter getRfidScanId() {
        return rfidScanId;
    }

    public void setRfidScanId(LongFilter rfidScanId) {
        this.rfidScanId = rfidScanId;
    }

    /**
     * Uses an exact class check rather than instanceof, so an instance of a subclass never equals
     * a ProductCriteria. Then all 25 fields are compared with Objects.equals, which treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ProductCriteria that = (ProductCriteria) o;
        return (
            Objects.equals(id, that.id) &&
            Objects.equals(batch, that.batch) &&
            Objects.equals(printDate, that.printDate) &&
            Objects.equals(dispatchDate, that.dispatchDate) &&
            Objects.equals(packingProcessOrder, that.packingProcessOrder) &&
            Objects.equals(plantCode, that.plantCode) &&
            Objects.equals(skuCode, that.skuCode) &&
            Objects.equals(productCode, that.productCode) &&
            Objects.equals(productDescription, that.productDescription) &&
            Objects.equals(mrpUnit, that.mrpUnit) &&
            Objects.equals(batchNo, that.batchNo) &&
            Objects.equals(expDate, that.expDate) &&
            Objects.equals(productHeader, that.productHeader) &&
            Objects.equals(barcodeCount, that.barcodeCount) &&
            Objects.equals(barcode, that.barcode) &&
            Objects.equals(rfidTag, that.rfidTag) &&
            Objects.equals(barcodeStatus, that.barcodeStatus) &&
            Objects.equals(tableName, that.tableName) &&
            Objects.equals(response, that.response) &&
            Objects.equals(packType, that.packType) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(creationDate, that.creationDate) &&
            Objects.equals(distributorId, that.distributorId) &&
            Objects.equals(rfidScanId, that.rfidScanId) &&
            Objects.equals(distinct, that.distinct)
        );
    }

    /**
     * Objects.hash over the listed fields. Each of them is also compared in equals, so equal
     * criteria always give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
            id,
            batch,
            printDate,
            dispatchDate,
            packingProcessOrder,
            plantCode,
            skuCode,
            productCode,
            productDescription,
            mrpUnit,
            batchNo,
            expDate,
            productHeader,
            barcodeCount,
            barcodeStatus,
            tableName,
            response,
            packType,
            quantity,
            creationDate,
            distributorId,
            distinct
        );
    }

    // prettier-ignore
    @Override
    public String toString() {
        // Follows the field declaration order. Each filter prints through its own toString, and
        // unset ones appear as null.
        return "ProductCriteria{" +
                "id=" + id +
                ", quantity=" + quantity +
                ", creationDate=" + creationDate +
                ", batch=" + batch +
                ", printDate=" + printDate +
                ", dispatchDate=" + dispatchDate +
                ", packingProcessOrder=" + packingProcessOrder +
                ", plantCode=" + plantCode +
                ", skuCode=" + skuCode +
                ", productCode=" + productCode +
                ", productDescription=" + productDescription +
                ", mrpUnit=" + mrpUnit +
                ", batchNo=" + batchNo +
                ", expDate=" + expDate +
                ", productHeader=" + productHeader +
                ", barcodeCount=" + barcodeCount +
                ", barcode=" + barcode +
                ", rfidTag=" + rfidTag +
                ", barcodeStatus=" + barcodeStatus +
                ", tableName=" + tableName +
                ", response=" + response +
                ", packType=" + packType +
                ", distributorId=" + distributorId +
                ", rfidScanId=" + rfidScanId +
                ", distinct=" + distinct +
            '}';
    }
}
