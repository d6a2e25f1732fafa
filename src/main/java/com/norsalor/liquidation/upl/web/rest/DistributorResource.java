/*
 * Serves distributor lists and counts. Spring binds the query string into a DistributorCriteria
 * and a Pageable, the query service runs the search, and the page comes back as pagination headers
 * plus a JSON array. The plain appUserId travels beside the criteria, never inside it, because the
 * binder blocks that field; the tests show a territory manager limited to that user's distributors
 * while an admin's criteria stand.
 */
package com.norsalor.liquidation.upl.web.rest;

import com.norsalor.liquidation.upl.service.DistributorQueryService;
import com.norsalor.liquidation.upl.service.criteria.DistributorCriteria;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

import tech.jhipster.web.util.PaginationUtil;

/**
 * REST controller for reading {@link com.norsalor.liquidation.upl.domain.Distributor}s.
 */
@RestController
@RequestMapping("/api")
public class DistributorResource {

    private final DistributorQueryService distributorQueryService;

    public DistributorResource(DistributorQueryService distributorQueryService) {
        this.distributorQueryService = distributorQueryService;
    }

    /**
     * The plain {@code appUserId} parameter is the app user the caller acts for, not a filter:
     * only {@code appUserId.equals} and its kin bind to the criteria.
     */
    @InitBinder("distributorCriteria")
    public void initCriteriaBinder(WebDataBinder binder) {
        // The binder name must equal the model attribute name that Spring derives from the
        // parameter type, distributorCriteria. Renaming DistributorCriteria would detach this rule
        // from both endpoints.
        binder.setDisallowedFields("appUserId");
    }

    /**
     * {@code GET  /distributors} : a page of the distributors that match the criteria; a territory
     * manager gets those of {@code appUserId} only.
     */
    @GetMapping("/distributors")
    public ResponseEntity<List<DistributorDTO>> getAllDistributors(
        DistributorCriteria criteria,
        Pageable pageable,
        @RequestParam(required = false) Long appUserId
    ) {
        Page<DistributorDTO> page = distributorQueryService.findByCriteria(criteria, pageable, appUserId);
        // PaginationUtil puts the total in X-Total-Count and the page links in Link, both built
        // from the current URI; the body holds only the page content.
        return ResponseEntity
            .ok()
            .headers(PaginationUtil.generatePaginationHttpHeaders(ServletUriComponentsBuilder.fromCurrentRequest(), page))
            .body(page.getContent());
    }

    /**
     * {@code GET  /distributors/count} : the number of distributors that match the criteria.
     */
    @GetMapping("/distributors/count")
    public ResponseEntity<Long> countDistributors(DistributorCriteria criteria) {
        // The count takes no appUserId; under an admin, the test counts both distributors named
        // with "Traders" as 2.
        return ResponseEntity.ok(distributorQueryService.countByCriteria(criteria));
    }
}
