/*
 * Checks the scan endpoint end to end: a scan of three RFID tags is posted, and one Product row
 * should be saved for each tag that the mocked lookup answers with a row. The shared RestTemplate
 * is bound to a MockRestServiceServer, so every per-tag GET gets a canned NewDataSet body and no
 * network call is made. The test then waits for the shared ThreadPoolTaskExecutor to drain before
 * it reads the repositories.
 */
package com.norsalor.liquidation.upl.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.norsalor.liquidation.upl.config.ApplicationProperties;
import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.repository.DistributorRepository;
import com.norsalor.liquidation.upl.repository.ProductRepository;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.security.test.context.support.WithMockUser;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.client.RestTemplate;

/**
 * The lookups run on the async executor and commit, so this test saves for real and deletes its
 * rows afterwards.
 */
@SpringBootTest
@AutoConfigureMockMvc
@WithMockUser
class RfidScanResourceTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private ApplicationProperties applicationProperties;

    @Autowired
    private ThreadPoolTaskExecutor taskExecutor;

    @Autowired
    private TransactionTemplate transactionTemplate;

    @Autowired
    private EntityManager entityManager;

    @Autowired
    private DistributorRepository distributorRepository;

    @Autowired
    private RfidScanRepository rfidScanRepository;

    @Autowired
    private ProductRepository productRepository;

    @AfterEach
    void deleteSavedRows() {
        // Products go first because each one refers to its scan and its distributor, so those
        // parent rows are removed only after their children.
        productRepository.deleteAll();
        rfidScanRepository.deleteAll();
        distributorRepository.deleteAll();
    }

    @Test
    void eachKnownTagOfTheScanIsSavedAsAProduct() throws Exception {
        // The test method has no transaction of its own, so persist needs this template; the
        // commit also makes the user visible to the lookup threads.
        AppUser appUser = transactionTemplate.execute(status -> {
            AppUser saved = new AppUser();
            entityManager.persist(saved);
            return saved;
        });
        Distributor distributor = new Distributor();
        distributor.setAppUser(appUser);
        distributorRepository.save(distributor);
        // The lookups run in parallel on the executor, so the order of the three requests is not
        // fixed and the expectations must not be ordered.
        MockRestServiceServer qodeNext = MockRestServiceServer.bindTo(restTemplate).ignoreExpectOrder(true).build();
        answer(qodeNext, "TAG-1", "{\"BARCODE\":\"B-1\",\"SKU_Code\":\"SKU-A\",\"BATCH\":\"BT-1\",\"BARCODE_STATUS\":\"G\"}");
        // An empty row gives the body {"NewDataSet":{"Table0":[]}}, and the assertion on the
        // product tags requires that no product is saved for this tag.
        answer(qodeNext, "TAG-UNKNOWN", "");
        // This row has no BATCH or BARCODE_STATUS, yet TAG-2 must still be saved.
        answer(qodeNext, "TAG-2", "{\"BARCODE\":\"B-2\",\"SKU_Code\":\"SKU-B\"}");

        // The response body is the new scan's id as a bare number, which is parsed with
        // Long.valueOf in the last assertion.
        String scanId = mockMvc
            .perform(
                post("/api/rfid-scans?distributorId={distributorId}&appUserId={appUserId}", distributor.getId(), appUser.getId())
                    .contentType(MediaType.APPLICATION_JSON)
                    .content("[\"TAG-1\", \"TAG-UNKNOWN\", \"TAG-2\"]")
            )
            .andExpect(status().isCreated())
            .andReturn()
            .getResponse()
            .getContentAsString();
        ThreadPoolExecutor lookups = taskExecutor.getThreadPoolExecutor();
        // Both counts cover every task this shared executor has ever run, not just this scan's, so
        // the loop stops once everything submitted so far is finished. It gives up after 500 × 20
        // ms = 10 s, after which the assertions below fail.
        for (int i = 0; i < 500 && lookups.getCompletedTaskCount() < lookups.getTaskCount(); i++) {
            Thread.sleep(20);
        }
        // Fails if any of the three expected lookups was never requested.
        qodeNext.verify();

        List<Product> products = productRepository.findAll();
        assertThat(products).extracting(Product::getRfidTag).containsExactlyInAnyOrder("TAG-1", "TAG-2");
        Product product = products.stream().filter(p -> p.getRfidTag().equals("TAG-1")).findFirst().orElseThrow();
        assertThat(product)
            .extracting(Product::getBarcode, Product::getSkuCode, Product::getBatch, Product::getBarcodeStatus, Product::getQuantity)
            .containsExactly("B-1", "SKU-A", "BT-1", "G", 1);
        // Only checks that the stored raw reply contains this field, not its exact formatting.
        assertThat(product.getResponse()).contains("\"SKU_Code\":\"SKU-A\"");
        assertThat(product.getDistributor().getId()).isEqualTo(distributor.getId());
        assertThat(product.getRfidScan().getId()).isEqualTo(Long.valueOf(scanId));
    }

    /**
     * requestTo compares the whole URI string, so the tag is appended without encoding; for
     * example, TAG-1 is expected at the configured endpoint followed by ?UID=TAG-1.
     */
    private void answer(MockRestServiceServer qodeNext, String rfidTag, String row) {
        qodeNext
            .expect(requestTo(applicationProperties.getQodeNext().getRfidEndpoint() + "?UID=" + rfidTag))
            .andRespond(withSuccess("{\"NewDataSet\":{\"Table0\":[" + row + "]}}", MediaType.APPLICATION_JSON));
    }
}
