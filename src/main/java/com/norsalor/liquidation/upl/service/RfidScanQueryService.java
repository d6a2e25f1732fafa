/*
 * Builds a JPA Specification from RfidScanCriteria by adding one predicate per non-null filter,
 * all joined with AND, using the base QueryService helpers and the RfidScan_ metamodel, inside
 * read-only transactions.
 */
package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.domain.AppUser_;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.RfidScan_;
import com.norsalor.liquidation.upl.service.criteria.RfidScanCriteria;

import javax.persistence.criteria.JoinType;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tech.jhipster.service.QueryService;

/**
 * Turns {@link RfidScanCriteria} into a {@link Specification} of {@link RfidScan}, in a way that
 * all the filters must apply; the product reports use it to choose their scans.
 */
@Service
@Transactional(readOnly = true)
public class RfidScanQueryService extends QueryService<RfidScan> {

    protected Specification<RfidScan> createSpecification(RfidScanCriteria criteria) {
        // Specification.where(null) matches every row, so a null or empty criteria yields all
        // scans.
        Specification<RfidScan> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getId(), RfidScan_.id));
            }
            if (criteria.getCreatedDate() != null) {
                // Range filters accept equals, in, greaterThan, lessThan and the like; e.g.
                // createdDate greaterThanOrEqual X together with scanStatus equals COMPLETE gives
                // createdDate >= X AND scanStatus = COMPLETE.
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), RfidScan_.createdDate));
            }
            if (criteria.getScanStatus() != null) {
                // The enum filter has no range operators, so it goes through the plain
                // buildSpecification.
                specification = specification.and(buildSpecification(criteria.getScanStatus(), RfidScan_.scanStatus));
            }
            // A LEFT join, as in the other query services, so scans with no app user stay in the join.
            if (criteria.getAppUserId() != null) {
                specification =
                    specification.and(
                        buildSpecification(criteria.getAppUserId(), root -> root.join(RfidScan_.appUser, JoinType.LEFT).get(AppUser_.id))
                    );
            }
        }
        return specification;
    }
}
