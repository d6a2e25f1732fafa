package com.norsalor.liquidation.upl.repository;

import com.norsalor.liquidation.upl.domain.RfidScan;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * Spring Data JPA repository for the RfidScan entity.
 */
@Repository
public interface RfidScanRepository extends JpaRepository<RfidScan, Long> {}
