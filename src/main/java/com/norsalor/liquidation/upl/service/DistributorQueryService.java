/*
 * Turns a DistributorCriteria filter object into a JPA Specification and runs it against
 * DistributorRepository, returning mapped DTOs as a full list, a page, or a count. Every public
 * method passes its criteria through createSpecification, which ANDs one predicate for each
 * non-null filter field. The paged variant can first narrow the criteria to one app user,
 * depending on the caller's authority. All work runs in read-only transactions.
 */
package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.domain.Address_;
import com.norsalor.liquidation.upl.domain.AppUser_;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Distributor_;
import com.norsalor.liquidation.upl.repository.DistributorRepository;
import com.norsalor.liquidation.upl.security.SecurityUtils;
import com.norsalor.liquidation.upl.service.criteria.DistributorCriteria;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.mapper.DistributorMapper;

import java.util.List;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tech.jhipster.service.QueryService;
import tech.jhipster.service.filter.LongFilter;

@Service
@Transactional(readOnly = true)
public class DistributorQueryService extends QueryService<Distributor> {

	private final Logger log = LoggerFactory.getLogger(DistributorQueryService.class);

	private final DistributorRepository distributorRepository;

	private final DistributorMapper distributorMapper;

	public DistributorQueryService(DistributorRepository distributorRepository, DistributorMapper distributorMapper) {
		this.distributorRepository = distributorRepository;
		this.distributorMapper = distributorMapper;
	}

	/**
	 * Unpaged, so every matching row is loaded and mapped in one call; a null criteria returns all
	 * distributors.
	 */
	@Transactional(readOnly = true)
	public List<DistributorDTO> findByCriteria(DistributorCriteria criteria) {
		log.debug("find by criteria : {}", criteria);
		final Specification<Distributor> specification = createSpecification(criteria);
		return distributorMapper.toDto(distributorRepository.findAll(specification));
	}

	/**
	 * The caller's criteria object is modified in place. For a TERRITORY_MANAGER, any appUserId
	 * filter the client sent is replaced with equality on the given appUserId, so such a user
	 * cannot widen the query to other users' distributors. For every other authority, appUserId is
	 * ignored.
	 */
	@Transactional(readOnly = true)
	public Page<DistributorDTO> findByCriteria(DistributorCriteria criteria, Pageable page, Long appUserId) {
		log.debug("find by criteria : {}, page: {}", criteria, page);
		if (SecurityUtils.hasCurrentUserThisAuthority("TERRITORY_MANAGER")) {
			LongFilter appUserFilter = new LongFilter();
			appUserFilter.setEquals(appUserId);
			criteria.setAppUserId(appUserFilter);
		}
		final Specification<Distributor> specification = createSpecification(criteria);
		// Mapping is applied through Page.map, so paging metadata such as the total count is kept
		// and only the content becomes DTOs.
		return distributorRepository.findAll(specification, page).map(distributorMapper::toDto);
	}

	/**
	 * Uses the same specification as the queries, so a count matches the number of rows
	 * findByCriteria would return for the same criteria.
	 */
	@Transactional(readOnly = true)
	public long countByCriteria(DistributorCriteria criteria) {
		log.debug("count by criteria : {}", criteria);
		final Specification<Distributor> specification = createSpecification(criteria);
		return distributorRepository.count(specification);
	}

	protected Specification<Distributor> createSpecification(DistributorCriteria criteria) {
		// Specification.where(null) adds no restriction, so a null criteria, or one with every
		// field null, matches every distributor.
		Specification<Distributor> specification = Specification.where(null);
		// Each non-null filter adds one predicate joined with AND. For example, a name filter
		// containing "agro" plus a status filter yields rows whose name contains "agro" and whose
		// status also matches.
		if (criteria != null) {
			if (criteria.getDistinct() != null)
				specification = specification.and(distinct(criteria.getDistinct()));
			if (criteria.getId() != null)
				specification = specification.and(buildRangeSpecification(criteria.getId(), Distributor_.id));
			if (criteria.getCode() != null)
				specification = specification.and(buildStringSpecification(criteria.getCode(), Distributor_.code));
			if (criteria.getName() != null)
				specification = specification.and(buildStringSpecification(criteria.getName(), Distributor_.name));
			if (criteria.getDeliveringPlantName() != null)
				specification = specification.and(
						buildStringSpecification(criteria.getDeliveringPlantName(), Distributor_.deliveringPlantName));
			if (criteria.getDeliveringPlantCode() != null)
				specification = specification.and(
						buildStringSpecification(criteria.getDeliveringPlantCode(), Distributor_.deliveringPlantCode));
			// territoryCode uses a range specification, so it supports greater-than and less-than
			// bounds, unlike the string fields, which support text matching.
			if (criteria.getTerritoryCode() != null)
				specification = specification
						.and(buildRangeSpecification(criteria.getTerritoryCode(), Distributor_.territoryCode));
			if (criteria.getTerritoryName() != null)
				specification = specification
						.and(buildStringSpecification(criteria.getTerritoryName(), Distributor_.territoryName));
			if (criteria.getMobileNumber() != null)
				specification = specification
						.and(buildStringSpecification(criteria.getMobileNumber(), Distributor_.mobileNumber));
			if (criteria.getEmail() != null)
				specification = specification.and(buildStringSpecification(criteria.getEmail(), Distributor_.email));
			// priceGroup and status use the generic buildSpecification, which offers equality,
			// membership and specified checks but no substring or range matching.
			if (criteria.getPriceGroup() != null)
				specification = specification
						.and(buildSpecification(criteria.getPriceGroup(), Distributor_.priceGroup));
			if (criteria.getStatus() != null)
				specification = specification.and(buildSpecification(criteria.getStatus(), Distributor_.status));
			// A LEFT join is used so that distributors without an address stay in the joined rows;
			// a filter asking for an unspecified address can then match them, which an inner join
			// would exclude.
			if (criteria.getAddressId() != null)
				specification = specification.and(buildSpecification(criteria.getAddressId(),
						root -> root.join(Distributor_.address, JoinType.LEFT).get(Address_.id)));
			// This is the same predicate the TERRITORY_MANAGER branch of the paged finder forces,
			// restricting results to distributors linked to that app user.
			if (criteria.getAppUserId() != null)
				specification = specification.and(buildSpecification(criteria.getAppUserId(),
						root -> root.join(Distributor_.appUser, JoinType.LEFT).get(AppUser_.id)));
		}
		return specification;
	}
}
