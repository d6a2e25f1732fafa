/*
 * Answers product queries and builds per-distributor product summaries from completed RFID scans.
 * Generic product search turns a ProductCriteria into an ANDed Specification. The summary methods
 * pick scans through getRfids, which applies the user, status and date rules. getRfidIdsGrouped
 * then reduces those scans to one per distributor, optionally paged. The chosen scans are loaded,
 * and their products are filtered to barcode status "G" with a non-blank SKU, grouped by SKU, and
 * ranked by how many products share each SKU. That count is written into each representative
 * product's quantity field before the list is mapped to DTOs.
 */
package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Distributor_;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.Product_;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.RfidScan_;
import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;
import com.norsalor.liquidation.upl.repository.ProductRepository;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;
import com.norsalor.liquidation.upl.security.SecurityUtils;
import com.norsalor.liquidation.upl.service.criteria.ProductCriteria;
import com.norsalor.liquidation.upl.service.criteria.RfidScanCriteria;
import com.norsalor.liquidation.upl.service.dto.DistributorWithAllProductsDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithProductsDTO;
import com.norsalor.liquidation.upl.service.dto.ProductDTO;
import com.norsalor.liquidation.upl.service.mapper.DistributorMapper;
import com.norsalor.liquidation.upl.service.mapper.ProductMapper;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Root;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tech.jhipster.service.QueryService;
import tech.jhipster.service.filter.InstantFilter;
import tech.jhipster.service.filter.LongFilter;
import tech.jhipster.service.filter.StringFilter;

/**
 * Service for executing complex queries for {@link Product} entities in the database.
 * The main input is a {@link ProductCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link ProductDTO} or a {@link Page} of {@link ProductDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class ProductQueryService extends QueryService<Product> {

    private final Logger log = LoggerFactory.getLogger(ProductQueryService.class);

    private final ProductRepository productRepository;

    private final ProductMapper productMapper;

    private final DistributorMapper distributorMapper;

    private final RfidScanRepository rfidScanRepository;

    /**
     * Supplies createSpecification for RfidScanCriteria, which the hand-built queries below turn
     * into their WHERE predicates.
     */
    private final RfidScanQueryService rfidScanQueryService;

    /**
     * Used for the queries that select a single column or an aggregate per distributor rather than
     * whole entities.
     */
    private final EntityManager entityManager;

    /**
     * Sorts by descending quantity: with p1 at 2 and p2 at 5 it returns 3, so p2 comes first.
     * Quantity must be non-null; both callers set it just before sorting.
     */
    private final Comparator<Product> quantityComparator = (p1, p2) -> p2.getQuantity().intValue() - p1.getQuantity().intValue();

    public ProductQueryService(
        ProductRepository productRepository,
        ProductMapper productMapper,
        DistributorMapper distributorMapper,
        RfidScanRepository rfidScanRepository,
        RfidScanQueryService rfidScanQueryService,
        EntityManager entityManager
    ) {
        this.productRepository = productRepository;
        this.productMapper = productMapper;
        this.distributorMapper = distributorMapper;
        this.rfidScanRepository = rfidScanRepository;
        this.rfidScanQueryService = rfidScanQueryService;
        this.entityManager = entityManager;
    }

    /**
     * Return a {@link List} of {@link ProductDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<ProductDTO> findByCriteria(ProductCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<Product> specification = createSpecification(criteria);
        // Loads every match with no paging, then maps the whole list to DTOs.
        return productMapper.toDto(productRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link ProductDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<ProductDTO> findByCriteria(ProductCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<Product> specification = createSpecification(criteria);
        // Paging and sorting happen in the database, and each entity on the returned page is
        // mapped to a DTO.
        return productRepository.findAll(specification, page).map(productMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(ProductCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<Product> specification = createSpecification(criteria);
        return productRepository.count(specification);
    }

    /**
     * Counts product rows, not distinct SKUs, that belong to today's completed scans, have barcode
     * status "G" and have a SKU other than the empty string.
     */
    @Transactional(readOnly = true)
    public long countDailyUniqueProducts(Long appUserId) {
        log.debug("count daily unique products for userId: {}", appUserId);

        // A fromDate of now with no toDate makes getRfids start the window at midnight UTC today,
        // with no upper bound.
        List<Long> rfids = getRfids(appUserId, Instant.now(), null);

        ProductCriteria criteria = new ProductCriteria();
        LongFilter rfidFilter = new LongFilter();

        rfidFilter.setIn(rfids);
        criteria.setRfidScanId(rfidFilter);
        StringFilter skuFilter = new StringFilter();
        // This is an exact not-equals on the empty string, so a SKU of only spaces still passes
        // here. The in-memory filters below trim before checking.
        skuFilter.setNotEquals("");
        criteria.setSkuCode(skuFilter);
        StringFilter barcodeStatus = new StringFilter();
        barcodeStatus.setEquals("G");
        criteria.setBarcodeStatus(barcodeStatus);
        final Specification<Product> specification = createSpecification(criteria);
        return productRepository.count(specification);
    }

    /**
     * Returns one summary per distributor for the day of the most recent completed scan. Paging is
     * applied to distributors, not to products.
     */
    @Transactional(readOnly = true)
    public List<DistributorWithProductsDTO> getProductsForDistributor(Long appUserId, Pageable page) {
        log.debug("count daily unique products for userId: {}", appUserId);

        // Both dates are null, so the window starts at the day of the latest completed scan. The
        // grouping then keeps the lowest scan id per distributor, so each summary covers that one
        // scan only.
        List<Long> rfids = getRfidIdsGrouped(getRfids(appUserId, null, null), page);

        return rfidScanRepository
            .findAllById(rfids)
            .stream()
            .map(rfidScan -> {
                // Keeps only products with barcode status "G" and a SKU that is not blank after
                // trimming, then buckets them by SKU.
                Map<String, List<Product>> groupedProducts = rfidScan
                    .getProducts()
                    .stream()
                    .filter(p -> p.getBarcodeStatus().equals("G") && !p.getSkuCode().trim().isEmpty())
                    .collect(Collectors.groupingBy(Product::getSkuCode));

                List<Product> distributorProducts = new ArrayList<>();
                // The first product of each bucket stands for its SKU, and its quantity is
                // overwritten with the bucket size. For example, three products of SKU A and one
                // of SKU B give A quantity 3 and B quantity 1.
                groupedProducts.forEach((skuCode, _products) -> {
                    Product product = _products.get(0);
                    product.setQuantity(_products.size());
                    distributorProducts.add(product);
                });

                distributorProducts.sort(quantityComparator);

                // The top and bottom lists are the first and last three entries after sorting, and
                // they can overlap. With counts 5, 4, 2, 1 the top is 5, 4, 2 and the bottom is 4,
                // 2, 1. With two SKUs both lists hold the same two. Both are subList views of
                // distributorProducts.
                List<Product> topProducts = distributorProducts.subList(0, Math.min(distributorProducts.size(), 3));
                List<Product> bottomProducts = distributorProducts.subList(
                    Math.max(0, distributorProducts.size() - 3),
                    distributorProducts.size()
                );

                return distributorMapper.toDtoWithProducts(rfidScan.getDistributor(), topProducts, bottomProducts);
            })
            .collect(Collectors.toList());
    }

    /**
     * passedDistributorIds must be non-null and mutable, because it is emptiness-checked and
     * filtered in place.
     */
    @Transactional(readOnly = true)
    public List<DistributorWithAllProductsDTO> getProductsInDateRangeForDistributor(
        Long appUserId,
        Pageable page,
        List<Long> passedDistributorIds,
        Instant fromDate,
        Instant toDate
    ) {
        log.debug("get scanned products for userId: {}, {}, {}, {}", appUserId, fromDate, toDate, passedDistributorIds);

        // A null fromDate or toDate leaves that side of the window open, unless both are null, in
        // which case the latest-scan day is used.
        List<Long> rfids = getRfids(appUserId, fromDate, toDate);

        // When distributor ids are given, the page argument is ignored and every distributor's
        // representative scan is loaded before filtering.
        if (!passedDistributorIds.isEmpty()) {
            List<RfidScan> rfidScans = rfidScanRepository.findAllById(getRfidIdsGrouped(rfids, null));
            List<Long> validDistributorIds = rfidScans
                .stream()
                .map(RfidScan::getDistributor)
                .map(Distributor::getId)
                .collect(Collectors.toList());

            // This changes the caller's list. Afterwards it holds only the ids of distributors
            // that have a completed scan in the window.
            passedDistributorIds.removeIf(distributorId -> !validDistributorIds.contains(distributorId));

            // The ids of the representative scans of the remaining distributors replace the raw
            // scan ids.
            rfids =
                rfidScans
                    .stream()
                    .filter(rfidScan -> passedDistributorIds.contains(rfidScan.getDistributor().getId()))
                    .map(RfidScan::getId)
                    .collect(Collectors.toList());
        } else {
            // With no distributor filter, paging over distributors is pushed into the grouped
            // query.
            rfids = getRfidIdsGrouped(rfids, page);
        }
        return rfidScanRepository
            .findAllById(rfids)
            .stream()
            .map(rfidScan -> mapRfidScanToProducts(rfidScan, true))
            .collect(Collectors.toList());
    }

    /**
     * Unlike the paged variant, this skips the per-distributor grouping. It returns one entry for
     * every completed scan of this distributor in the window, oldest first, each with its full SKU
     * list.
     */
    @Transactional(readOnly = true)
    public List<DistributorWithAllProductsDTO> getProductsInDateRangeForDistributor(
        Long appUserId,
        Long distributorId,
        Instant fromDate,
        Instant toDate
    ) {
        log.debug("get scanned products for distributor: {}, {}, {}, {}", appUserId, fromDate, toDate, distributorId);

        List<Long> rfids = getRfids(appUserId, fromDate, toDate);

        // All completed scans in the window are loaded, and the distributor filter runs in memory
        // after sorting by creation date.
        return rfidScanRepository
            .findAllById(rfids)
            .stream()
            .sorted(Comparator.comparing(RfidScan::getCreatedDate))
            .filter(rfidScan -> rfidScan.getDistributor().getId().equals(distributorId))
            .map(rfidScan -> mapRfidScanToProducts(rfidScan, false))
            .collect(Collectors.toList());
    }

    /**
     * Returns the creation time of the newest scan matching the criteria, by ordering descending
     * and keeping one row. If no scan matches, the current instant is used instead, so the default
     * window becomes today.
     */
    private Instant getLastScannedDate(RfidScanCriteria criteria) {
        // get criteria builders from entity manager
        CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
        CriteriaQuery<Instant> criteriaQuery = criteriaBuilder.createQuery(Instant.class);

        Root<RfidScan> root = criteriaQuery.from(RfidScan.class);

        criteriaQuery = criteriaQuery.select(root.get(RfidScan_.createdDate));

        // Only the filters already set on the criteria apply. getRfids calls this before setting
        // its date filter, so only the user and status rules count here.
        criteriaQuery.where(rfidScanQueryService.createSpecification(criteria).toPredicate(root, criteriaQuery, criteriaBuilder));

        criteriaQuery.orderBy(Collections.singletonList(criteriaBuilder.desc(root.get(RfidScan_.createdDate))));

        TypedQuery<Instant> q = entityManager.createQuery(criteriaQuery).setMaxResults(1);

        Instant lastScannedDate;
        try {
            lastScannedDate = q.getSingleResult();
        } catch (NoResultException ex) {
            lastScannedDate = Instant.now();
        }

        return lastScannedDate;
    }

    /**
     * Returns the ids of all scans matching the criteria, with no grouping, ordering or paging.
     */
    private List<Long> getRfidIdsFromQuery(RfidScanCriteria criteria) {
        // get criteria builders from entity manager
        CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
        CriteriaQuery<Long> criteriaQuery = criteriaBuilder.createQuery(Long.class);

        Root<RfidScan> root = criteriaQuery.from(RfidScan.class);

        criteriaQuery = criteriaQuery.select(root.get(RfidScan_.id));

        criteriaQuery.where(rfidScanQueryService.createSpecification(criteria).toPredicate(root, criteriaQuery, criteriaBuilder));

        TypedQuery<Long> q = entityManager.createQuery(criteriaQuery);

        List<Long> rfids;
        try {
            rfids = q.getResultList();
        } catch (NoResultException ex) {
            rfids = new ArrayList<>();
        }

        return rfids;
    }

    /**
     * The incoming scan ids become an id IN filter.
     */
    private List<Long> getRfidIdsGrouped(List<Long> passedRfid, Pageable page) {
        RfidScanCriteria criteria = new RfidScanCriteria();
        LongFilter idFilter = new LongFilter();
        idFilter.setIn(passedRfid);
        criteria.setId(idFilter);

        // get criteria builders from entity manager
        CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
        CriteriaQuery<Long> criteriaQuery = criteriaBuilder.createQuery(Long.class);

        Root<RfidScan> root = criteriaQuery.from(RfidScan.class);

        // Calls the database's min function by name on the id column, which yields one value per
        // group.
        criteriaQuery = criteriaQuery.select(criteriaBuilder.function("min", Long.class, root.get(RfidScan_.id)));
        criteriaQuery.where(rfidScanQueryService.createSpecification(criteria).toPredicate(root, criteriaQuery, criteriaBuilder));

        // Grouping by the distributor id is what makes each result row one distributor. Ordering
        // by it keeps the pages stable.
        criteriaQuery.groupBy(root.get(RfidScan_.distributor).get(Distributor_.id));
        criteriaQuery.orderBy(criteriaBuilder.asc(root.get(RfidScan_.distributor).get(Distributor_.id)));

        TypedQuery<Long> q = entityManager.createQuery(criteriaQuery);

        if (page != null) {
            // Offset and size count distributor rows here, not scans or products. The offset is
            // narrowed to int for the query.
            q.setFirstResult((int) page.getOffset()).setMaxResults(page.getPageSize());
        }

        List<Long> rfids;
        try {
            rfids = q.getResultList();
        } catch (NoResultException ex) {
            rfids = new ArrayList<>();
        }

        return rfids;
    }

    /**
     * Builds the shared scan filter used by every summary method and returns the ids of all
     * matching scans.
     */
    private List<Long> getRfids(Long appUserId, Instant fromDate, Instant toDate) {
        RfidScanCriteria scanCriteria = new RfidScanCriteria();

        // Holders of the TERRITORY_MANAGER authority see only scans recorded under their own
        // appUserId. Everyone else sees scans from all users.
        if (SecurityUtils.hasCurrentUserThisAuthority("TERRITORY_MANAGER")) {
            LongFilter appUserFilter = new LongFilter();
            appUserFilter.setEquals(appUserId);
            scanCriteria.setAppUserId(appUserFilter);
        }

        RfidScanCriteria.ScanStatusFilter statusFilter = new RfidScanCriteria.ScanStatusFilter();
        // Only scans with status COMPLETE are ever considered.
        statusFilter.setEquals(ScanStatus.COMPLETE);
        scanCriteria.setScanStatus(statusFilter);

        InstantFilter dateFilter = new InstantFilter();

        if (fromDate == null && toDate == null) {
            // With no dates given, the window opens at midnight UTC of the day of the newest
            // completed scan visible to this user, and has no upper bound.
            dateFilter.setGreaterThanOrEqual(getLastScannedDate(scanCriteria).truncatedTo(ChronoUnit.DAYS));
        } else {
            if (fromDate != null) {
                // fromDate is cut to midnight UTC, so the whole of its day is included however
                // late in the day it falls.
                dateFilter.setGreaterThanOrEqual(fromDate.truncatedTo(ChronoUnit.DAYS));
            }
            if (toDate != null) {
                // toDate is also cut to midnight UTC, and the window runs to the end of toDate's
                // day.
                dateFilter.setLessThan(toDate.truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS));
            }
        }

        // The date filter is attached only after getLastScannedDate has run, so that lookup is not
        // limited by the window it is computing.
        scanCriteria.setCreatedDate(dateFilter);

        return getRfidIdsFromQuery(scanCriteria);
    }

    /**
     * Function to convert {@link ProductCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    protected Specification<Product> createSpecification(ProductCriteria criteria) {
        // Specification.where(null) matches everything, and each non-null filter below narrows the
        // result with AND.
        Specification<Product> specification = Specification.where(null);
        if (criteria != null) {
            // This has to be called first, because the distinct method returns null
            if (criteria.getDistinct() != null) {
                specification = specification.and(distinct(criteria.getDistinct()));
            }
            if (criteria.getId() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getId(), Product_.id));
            }
            if (criteria.getBatch() != null) {
                specification = specification.and(buildStringSpecification(criteria.getBatch(), Product_.batch));
            }
            if (criteria.getPrintDate() != null) {
                specification = specification.and(buildStringSpecification(criteria.getPrintDate(), Product_.printDate));
            }
            if (criteria.getDispatchDate() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDispatchDate(), Product_.dispatchDate));
            }
            if (criteria.getPackingProcessOrder() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getPackingProcessOrder(), Product_.packingProcessOrder));
            }
            if (criteria.getPlantCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getPlantCode(), Product_.plantCode));
            }
            if (criteria.getSkuCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getSkuCode(), Product_.skuCode));
            }
            if (criteria.getProductCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getProductCode(), Product_.productCode));
            }
            if (criteria.getProductDescription() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getProductDescription(), Product_.productDescription));
            }
            if (criteria.getMrpUnit() != null) {
                specification = specification.and(buildStringSpecification(criteria.getMrpUnit(), Product_.mrpUnit));
            }
            if (criteria.getBatchNo() != null) {
                specification = specification.and(buildStringSpecification(criteria.getBatchNo(), Product_.batchNo));
            }
            if (criteria.getBarcode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getBarcode(), Product_.barcode));
            }
            if (criteria.getRfidTag() != null) {
                specification = specification.and(buildStringSpecification(criteria.getRfidTag(), Product_.rfidTag));
            }
            if (criteria.getExpDate() != null) {
                specification = specification.and(buildStringSpecification(criteria.getExpDate(), Product_.expDate));
            }
            if (criteria.getProductHeader() != null) {
                specification = specification.and(buildStringSpecification(criteria.getProductHeader(), Product_.productHeader));
            }
            if (criteria.getBarcodeCount() != null) {
                specification = specification.and(buildStringSpecification(criteria.getBarcodeCount(), Product_.barcodeCount));
            }
            if (criteria.getBarcodeStatus() != null) {
                specification = specification.and(buildStringSpecification(criteria.getBarcodeStatus(), Product_.barcodeStatus));
            }
            if (criteria.getTableName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getTableName(), Product_.tableName));
            }
            if (criteria.getResponse() != null) {
                specification = specification.and(buildStringSpecification(criteria.getResponse(), Product_.response));
            }
            if (criteria.getPackType() != null) {
                specification = specification.and(buildStringSpecification(criteria.getPackType(), Product_.packType));
            }
            if (criteria.getQuantity() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getQuantity(), Product_.quantity));
            }
            if (criteria.getCreationDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreationDate(), Product_.createdDate));
            }
            if (criteria.getDistributorId() != null) {
                // A left join reaches the distributor id, so the filter tests the id of the
                // product's linked distributor.
                specification =
                    specification.and(
                        buildSpecification(
                            criteria.getDistributorId(),
                            root -> root.join(Product_.distributor, JoinType.LEFT).get(Distributor_.id)
                        )
                    );
            }
            if (criteria.getRfidScanId() != null) {
                // Same pattern through the product's RfidScan, which lets callers limit products
                // to a set of scan ids.
                specification =
                    specification.and(
                        buildSpecification(
                            criteria.getRfidScanId(),
                            root -> root.join(Product_.rfidScan, JoinType.LEFT).get(RfidScan_.id)
                        )
                    );
            }
        }
        return specification;
    }

    /**
     * Without distributor ids, returns how many distributors have a completed scan in the window,
     * since the grouped query yields one id per distributor. With ids, returns how many of the
     * passed ids have such a scan, and leaves only those in the caller's list. A valid id listed
     * twice is counted twice.
     */
    public Long countDistributorWithProduct(Long appUserId, List<Long> passedDistributorIds, Instant fromDate, Instant toDate) {
        // Grouping runs with no page, so the count covers every distributor in the window.
        List<Long> rfids = getRfidIdsGrouped(getRfids(appUserId, fromDate, toDate), null);

        if (!passedDistributorIds.isEmpty()) {
            List<Long> validDistributorIds = rfidScanRepository
                .findAllById(rfids)
                .stream()
                .map(RfidScan::getDistributor)
                .map(Distributor::getId)
                .collect(Collectors.toList());

            passedDistributorIds.removeIf(distributorId -> !validDistributorIds.contains(distributorId));

            return (long) passedDistributorIds.size();
        }

        return (long) rfids.size();
    }

    /**
     * Builds the same SKU ranking as getProductsForDistributor: one representative per SKU, with
     * quantity set to the SKU's count and sorted by descending count. onlyFewNeeded keeps just the
     * first five entries, and otherwise the full sorted list is passed.
     */
    private DistributorWithAllProductsDTO mapRfidScanToProducts(RfidScan rfidScan, boolean onlyFewNeeded) {
        Map<String, List<Product>> groupedProducts = rfidScan
            .getProducts()
            .stream()
            .filter(p -> p.getBarcodeStatus().equals("G") && !p.getSkuCode().trim().isEmpty())
            .collect(Collectors.groupingBy(Product::getSkuCode));

        List<Product> distributorProducts = new ArrayList<>();
        groupedProducts.forEach((skuCode, _products) -> {
            Product product = _products.get(0);
            product.setQuantity(_products.size());
            distributorProducts.add(product);
        });

        distributorProducts.sort(quantityComparator);

        // The scan itself is passed along with its distributor, so the DTO can carry scan details
        // next to the products.
        return distributorMapper.toDtoWithAllProducts(
            rfidScan,
            rfidScan.getDistributor(),
            onlyFewNeeded ? distributorProducts.subList(0, Math.min(distributorProducts.size(), 5)) : distributorProducts
        );
    }
}
