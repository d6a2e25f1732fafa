/*
 * Exposes product lists and the per-distributor SKU reports as thin GET endpoints. Each one binds
 * its query parameters, hands them unchanged to ProductQueryService and returns the result with
 * 200 OK. Only /products pages with headers; the report endpoints return a bare list, so a client
 * sizes its paging with the matching count endpoint. Role checks, the date window and SKU grouping
 * all happen in the service, which the tests exercise through these routes.
 */
package com.norsalor.liquidation.upl.web.rest;

import com.norsalor.liquidation.upl.service.ProductQueryService;
import com.norsalor.liquidation.upl.service.criteria.ProductCriteria;
import com.norsalor.liquidation.upl.service.dto.DistributorWithAllProductsDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithProductsDTO;
import com.norsalor.liquidation.upl.service.dto.ProductDTO;

import java.time.Instant;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

import tech.jhipster.web.util.PaginationUtil;

/**
 * REST controller for reading {@link com.norsalor.liquidation.upl.domain.Product}s and the reports
 * on them. Dates are ISO-8601 instants; {@code appUserId} is the app user the caller acts for.
 */
@RestController
@RequestMapping("/api")
public class ProductResource {

    private final ProductQueryService productQueryService;

    public ProductResource(ProductQueryService productQueryService) {
        this.productQueryService = productQueryService;
    }

    /**
     * {@code GET  /products} : a page of the products that match the criteria.
     */
    @GetMapping("/products")
    public ResponseEntity<List<ProductDTO>> getAllProducts(ProductCriteria criteria, Pageable pageable) {
        // No appUserId is passed here, so criteria alone decide the rows; with a page size of 2,
        // the tests still find all four SKU-A rows in X-Total-Count.
        Page<ProductDTO> page = productQueryService.findByCriteria(criteria, pageable);
        return ResponseEntity
            .ok()
            .headers(PaginationUtil.generatePaginationHttpHeaders(ServletUriComponentsBuilder.fromCurrentRequest(), page))
            .body(page.getContent());
    }

    /**
     * {@code GET  /products/count} : the number of products that match the criteria.
     */
    @GetMapping("/products/count")
    public ResponseEntity<Long> countProducts(ProductCriteria criteria) {
        return ResponseEntity.ok(productQueryService.countByCriteria(criteria));
    }

    /**
     * {@code GET  /products/daily-count} : the products scanned today with a SKU and barcode status "G".
     */
    @GetMapping("/products/daily-count")
    public ResponseEntity<Long> countDailyUniqueProducts(@RequestParam Long appUserId) {
        // appUserId is required, so a request without it fails with 400 before the service runs.
        return ResponseEntity.ok(productQueryService.countDailyUniqueProducts(appUserId));
    }

    /**
     * {@code GET  /products/distributors} : the top and bottom SKUs of each distributor of the page.
     */
    @GetMapping("/products/distributors")
    public ResponseEntity<List<DistributorWithProductsDTO>> getProductsForDistributor(@RequestParam Long appUserId, Pageable pageable) {
        // The pageable pages distributors, not products, and the body is a plain list with no
        // paging headers. With no dates given, the tests expect only distributors scanned on the
        // day of the last COMPLETE scan.
        return ResponseEntity.ok(productQueryService.getProductsForDistributor(appUserId, pageable));
    }

    /**
     * {@code GET  /products/distributors/range} : the SKUs scanned in the range, one scan a
     * distributor, of the page or of the given distributors.
     */
    @GetMapping("/products/distributors/range")
    public ResponseEntity<List<DistributorWithAllProductsDTO>> getProductsInDateRange(
        @RequestParam Long appUserId,
        @RequestParam(defaultValue = "") List<Long> distributorIds,
        @RequestParam(required = false) Instant fromDate,
        @RequestParam(required = false) Instant toDate,
        Pageable pageable
    ) {
        // Spring converts the default "" to an empty list, which means no distributor filter, and
        // it binds a comma list such as 3,4,5 to three ids. Both Instants may be null; the tests
        // show that toDate covers the whole of its day.
        return ResponseEntity.ok(
            productQueryService.getProductsInDateRangeForDistributor(appUserId, pageable, distributorIds, fromDate, toDate)
        );
    }

    /**
     * {@code GET  /products/distributors/range/count} : the number of distributors with a scan in
     * the range, among the given ones when there are any.
     */
    @GetMapping("/products/distributors/range/count")
    public ResponseEntity<Long> countDistributorWithProduct(
        @RequestParam Long appUserId,
        @RequestParam(defaultValue = "") List<Long> distributorIds,
        @RequestParam(required = false) Instant fromDate,
        @RequestParam(required = false) Instant toDate
    ) {
        // Takes the list report's parameters minus the page. In the tests, three ids with only one
        // scanned in range give 1, and no ids give 2.
        return ResponseEntity.ok(productQueryService.countDistributorWithProduct(appUserId, distributorIds, fromDate, toDate));
    }

    /**
     * {@code GET  /products/distributors/:distributorId/range} : every scan of that distributor in
     * the range, oldest first, with all its SKUs.
     */
    @GetMapping("/products/distributors/{distributorId}/range")
    public ResponseEntity<List<DistributorWithAllProductsDTO>> getProductsInDateRangeForDistributor(
        @PathVariable Long distributorId,
        @RequestParam Long appUserId,
        @RequestParam(required = false) Instant fromDate,
        @RequestParam(required = false) Instant toDate
    ) {
        // Shares the service method name with the list report, but this overload takes one
        // distributor and no Pageable, so every scan in range comes back. With the same rows, the
        // tests expect six SKU entries here where the paged form gives five.
        return ResponseEntity.ok(productQueryService.getProductsInDateRangeForDistributor(appUserId, distributorId, fromDate, toDate));
    }
}
