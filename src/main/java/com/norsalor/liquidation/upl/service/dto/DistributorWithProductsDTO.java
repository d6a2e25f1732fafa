/*
 * Extends DistributorDTO with the fields that DistributorMapper.toDtoWithProducts fills from a
 * distributor and two product lists, for the /products/distributors report.
 */
package com.norsalor.liquidation.upl.service.dto;

import java.util.List;

/**
 * A distributor with its short name and its three most and three least scanned SKUs.
 */
public class DistributorWithProductsDTO extends DistributorDTO {

    private String shortName;

    private List<ProductDTO> topProducts;

    /**
     * Ties have no fixed order: ProductResourceTest accepts SKU-D, SKU-E and SKU-F, each with
     * quantity 1, in any order.
     */
    private List<ProductDTO> bottomProducts;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public List<ProductDTO> getTopProducts() {
        return topProducts;
    }

    public void setTopProducts(List<ProductDTO> topProducts) {
        this.topProducts = topProducts;
    }

    public List<ProductDTO> getBottomProducts() {
        return bottomProducts;
    }

    public void setBottomProducts(List<ProductDTO> bottomProducts) {
        this.bottomProducts = bottomProducts;
    }
}
