/*
 * Drives every product report through MockMvc against rows written to the test database, by
 * default as a territory manager. Each test builds one app user, distributors it owns, scans
 * back-dated by a JPQL update, and product rows of quantity 1 with a chosen SKU and barcode
 * status; perform flushes and clears so that the controller reads from the database. The expected
 * counts follow three rules: only status "G" rows with a non-blank SKU count, only COMPLETE scans
 * count, and date windows cover whole days.
 */
package com.norsalor.liquidation.upl.web.rest;

import static java.time.temporal.ChronoUnit.DAYS;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;
import com.norsalor.liquidation.upl.repository.DistributorRepository;
import com.norsalor.liquidation.upl.repository.ProductRepository;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;

import java.time.Instant;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.test.context.support.WithMockUser;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@AutoConfigureMockMvc
@Transactional
@WithMockUser(authorities = "TERRITORY_MANAGER")
class ProductResourceTest {

    /**
     * Computed once when the class loads, so every date in every test is an offset of the same
     * instant.
     */
    private static final Instant NOW = Instant.now();

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private DistributorRepository distributorRepository;

    @Autowired
    private RfidScanRepository rfidScanRepository;

    @Autowired
    private ProductRepository productRepository;

    @Autowired
    private EntityManager entityManager;

    /**
     * A fresh user is created per test, and every distributor and scan below belongs to it, so
     * each request's appUserId covers them all.
     */
    private AppUser appUser;

    @BeforeEach
    void saveAppUser() {
        appUser = new AppUser();
        entityManager.persist(appUser);
    }

    @Test
    void dailyCountTakesTodaysProductsWithSkuAndStatusG() throws Exception {
        // Today's scan adds two counted rows. The empty SKU, the "R" row and yesterday's row are
        // all left out, which gives 2.
        RfidScan today = scan(distributor("Today"), ScanStatus.COMPLETE, NOW);
        products(today, "SKU-A", "G", 2);
        products(today, "", "G", 1);
        products(today, "SKU-B", "R", 1);
        products(scan(distributor("Yesterday"), ScanStatus.COMPLETE, NOW.minus(1, DAYS)), "SKU-A", "G", 1);
        perform("/api/products/daily-count?appUserId={id}", appUser.getId()).andExpect(content().string("2"));
    }

    @Test
    void withNoDatesTheWindowStartsOnTheDayOfTheLastCompleteScan() throws Exception {
        // The latest COMPLETE scan is a day old, so the window opens on that day and leaves out
        // the day before; the newer scan with a null status does not move the window.
        scan(distributor("Last Day"), ScanStatus.COMPLETE, NOW.minus(1, DAYS));
        scan(distributor("Day Before"), ScanStatus.COMPLETE, NOW.minus(2, DAYS));
        scan(distributor("Not Complete"), null, NOW);
        perform("/api/products/distributors?appUserId={id}", appUser.getId()).andExpect(jsonPath("$[*].name", contains("Last Day")));
    }

    @Test
    @WithMockUser(authorities = "ADMIN")
    void forAnAdminTheWindowAndTheStatusStillApply() throws Exception {
        // Uses the same scans as above, now with products. An admin still gets 0 for today, since
        // today's only scan has no status, and sees only Last Day in the list.
        products(scan(distributor("Last Day"), ScanStatus.COMPLETE, NOW.minus(1, DAYS)), "SKU-A", "G", 1);
        products(scan(distributor("Day Before"), ScanStatus.COMPLETE, NOW.minus(2, DAYS)), "SKU-A", "G", 1);
        products(scan(distributor("Not Complete"), null, NOW), "SKU-A", "G", 1);
        perform("/api/products/daily-count?appUserId={id}", appUser.getId()).andExpect(content().string("0"));
        perform("/api/products/distributors?appUserId={id}", appUser.getId()).andExpect(jsonPath("$[*].name", contains("Last Day")));
    }

    @Test
    void theRangeRunsToTheEndOfToDatesDay() throws Exception {
        scan(distributor("Scanned"), ScanStatus.COMPLETE, NOW);
        // toDate is NOW cut to midnight, hours before the scan, so the expected 1 shows that the
        // whole of that day is included.
        perform("/api/products/distributors/range/count?appUserId={id}&toDate={to}", appUser.getId(), NOW.truncatedTo(DAYS))
            .andExpect(content().string("1"));
    }

    @Test
    void productsAreGroupedBySkuLargestFirstWithoutBlankSkusOrOtherStatuses() throws Exception {
        // Six counted SKUs with 4, 3, 2, 1, 1 and 1 rows, plus five rows with a space SKU and five
        // with status "R"; these ten must not appear even though they outnumber the rest.
        Distributor distributor = distributor("Green & Field Co.");
        RfidScan scan = scan(distributor, ScanStatus.COMPLETE, NOW);
        products(scan, "SKU-A", "G", 4);
        products(scan, "SKU-B", "G", 3);
        products(scan, "SKU-C", "G", 2);
        products(scan, "SKU-D", "G", 1);
        products(scan, "SKU-E", "G", 1);
        products(scan, "SKU-F", "G", 1);
        products(scan, " ", "G", 5);
        products(scan, "SKU-Z", "R", 5);
        // The top three are ranked by row count; the bottom three tie at 1 each, hence any order.
        perform("/api/products/distributors?appUserId={id}", appUser.getId())
            .andExpect(jsonPath("$[0].shortName").value("GF"))
            .andExpect(jsonPath("$[0].topProducts[*].skuCode", contains("SKU-A", "SKU-B", "SKU-C")))
            .andExpect(jsonPath("$[0].topProducts[*].quantity", contains(4, 3, 2)))
            .andExpect(jsonPath("$[0].bottomProducts[*].skuCode", containsInAnyOrder("SKU-D", "SKU-E", "SKU-F")));
        // The paged range report is expected to list five SKU entries, while the per-distributor
        // report below lists all six.
        perform("/api/products/distributors/range?appUserId={id}", appUser.getId())
            .andExpect(jsonPath("$[0].products[*].quantity", contains(4, 3, 2, 1, 1)));
        perform("/api/products/distributors/{distributorId}/range?appUserId={id}", distributor.getId(), appUser.getId())
            .andExpect(jsonPath("$[0].products[*].quantity", contains(4, 3, 2, 1, 1, 1)));
        // size=2 caps the page, but X-Total-Count still reports all four SKU-A rows.
        perform("/api/products?skuCode.equals=SKU-A&size=2").andExpect(header().string("X-Total-Count", "4"));
        // Plain criteria apply none of the report rules, so all five "R" rows count.
        perform("/api/products/count?barcodeStatus.equals=R").andExpect(content().string("5"));
    }

    @Test
    void withDistributorIdsOnlyThoseWithAScanInTheRangeAreReturnedAndCounted() throws Exception {
        Distributor scanned = distributor("Scanned");
        Distributor unscanned = distributor("Unscanned");
        Distributor outside = distributor("Outside");
        scan(scanned, ScanStatus.COMPLETE, NOW);
        scan(distributor("Not Asked For"), ScanStatus.COMPLETE, NOW);
        scan(outside, ScanStatus.COMPLETE, NOW.minus(5, DAYS));
        String range = "?appUserId={id}&fromDate={from}&toDate={to}&distributorIds={ids}";
        // The ids join into one comma list that Spring splits into three Longs. Scanned is in
        // range, Unscanned has no scan, and Outside's scan is five days back, before fromDate; Not
        // Asked For is in range but not listed.
        Object[] values = { appUser.getId(), NOW.minus(1, DAYS), NOW.plus(1, DAYS), scanned.getId() + "," + unscanned.getId() + "," + outside.getId() };
        perform("/api/products/distributors/range" + range, values).andExpect(jsonPath("$[*].name", contains("Scanned")));
        perform("/api/products/distributors/range/count" + range, values).andExpect(content().string("1"));
        // Without distributorIds both in-range scans count, Scanned and Not Asked For, which gives
        // 2.
        perform("/api/products/distributors/range/count?appUserId={id}&fromDate={from}&toDate={to}", values).andExpect(content().string("2"));
    }

    private ResultActions perform(String uri, Object... uriVariables) throws Exception {
        // Reads the rows back from the database, with each scan's products.
        entityManager.flush();
        entityManager.clear();
        return mockMvc.perform(get(uri, uriVariables)).andExpect(status().isOk());
    }

    private Distributor distributor(String name) {
        Distributor distributor = new Distributor();
        distributor.setName(name);
        distributor.setAppUser(appUser);
        return distributorRepository.save(distributor);
    }

    private RfidScan scan(Distributor distributor, ScanStatus scanStatus, Instant createdDate) {
        RfidScan scan = new RfidScan();
        scan.setDistributor(distributor);
        scan.setAppUser(appUser);
        scan.setScanStatus(scanStatus);
        // Flushed, not just saved, so that the row exists before the bulk update. That update
        // skips the persistence context, so this instance keeps its insert-time date in memory;
        // perform's clear makes the requests read the moved date.
        rfidScanRepository.saveAndFlush(scan);
        // The created date is set when the row is inserted, so it is moved afterwards.
        entityManager
            .createQuery("update RfidScan set createdDate = :createdDate where id = :id")
            .setParameter("createdDate", createdDate)
            .setParameter("id", scan.getId())
            .executeUpdate();
        return scan;
    }

    private void products(RfidScan scan, String skuCode, String barcodeStatus, int count) {
        for (int i = 0; i < count; i++) {
            Product product = new Product();
            product.setSkuCode(skuCode);
            product.setBarcodeStatus(barcodeStatus);
            // Each row has quantity 1, so a SKU's expected quantity equals its number of rows.
            product.setQuantity(1);
            product.setDistributor(scan.getDistributor());
            product.setRfidScan(scan);
            productRepository.save(product);
        }
    }
}
