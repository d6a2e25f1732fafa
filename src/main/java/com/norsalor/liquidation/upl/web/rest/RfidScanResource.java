/*
 * Records one reader session. It saves an RfidScan pointing at the given distributor and app user,
 * starts one AsyncJob lookup per tag against that saved scan, and answers 201 with the new id. The
 * response never waits for the lookups, so it says nothing about how any tag's lookup ends.
 */
package com.norsalor.liquidation.upl.web.rest;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;
import com.norsalor.liquidation.upl.service.impl.AsyncJob;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller for recording {@link RfidScan}s.
 */
@RestController
@RequestMapping("/api")
public class RfidScanResource {

    private final RfidScanRepository rfidScanRepository;

    private final AsyncJob asyncJob;

    public RfidScanResource(RfidScanRepository rfidScanRepository, AsyncJob asyncJob) {
        this.rfidScanRepository = rfidScanRepository;
        this.asyncJob = asyncJob;
    }

    /**
     * {@code POST  /rfid-scans} : saves a COMPLETE scan of the distributor by the app user, then
     * has each tag looked up on its own thread. This method holds no transaction, so the scan is
     * committed before the lookups start.
     *
     * @param rfidTags the RFID tags that were read.
     * @return the {@link ResponseEntity} with status {@code 201 (Created)} and the scan's id.
     */
    @PostMapping("/rfid-scans")
    public ResponseEntity<Long> createRfidScan(
        @RequestParam Long distributorId,
        @RequestParam Long appUserId,
        @RequestBody List<String> rfidTags
    ) throws JsonProcessingException {
        // Only the id is set on each entity; the scan stores these ids as its references, and no
        // other field of either entity is read here.
        Distributor distributor = new Distributor();
        distributor.setId(distributorId);
        AppUser appUser = new AppUser();
        appUser.setId(appUserId);
        RfidScan rfidScan = new RfidScan();
        rfidScan.setDistributor(distributor);
        rfidScan.setAppUser(appUser);
        rfidScan.setScanStatus(ScanStatus.COMPLETE);
        // This must come before the loop, because every job receives this same instance and the
        // response reads its id after the save.
        rfidScanRepository.save(rfidScan);
        // An empty tag list starts no job and still returns 201, and a tag sent twice gets two
        // jobs.
        for (String rfidTag : rfidTags) {
            asyncJob.fetchRfidDataAsync(rfidTag, distributorId, rfidScan);
        }
        // The body is the bare id, with no Location header.
        return ResponseEntity.status(HttpStatus.CREATED).body(rfidScan.getId());
    }
}
