/*
 * Looks up an RFID tag at an external HTTP endpoint in the background and stores the first
 * returned record as a new Product. fetchRfidDataAsync builds the request URL from configuration,
 * calls the endpoint, logs the JSON-serialized body and passes it to mapQodeNextResponseToProduct.
 * That method copies each field of the first Table0 entry onto a Product linked to the given
 * distributor and scan, and the product is then saved through the repository. The nested static
 * classes mirror the response shape that Jackson binds into.
 */
package com.norsalor.liquidation.upl.service.impl;

import com.norsalor.liquidation.upl.config.ApplicationProperties;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.repository.ProductRepository;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.mapper.DistributorMapper;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Objects;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * Spring bean whose collaborators all arrive through the constructor; the endpoint settings are
 * read once there.
 */
@Service
public class AsyncJob {

    private final Logger log = LoggerFactory.getLogger(AsyncJob.class);

    private final DistributorMapper distributorMapper;
    private final RestTemplate restTemplate;
    /**
     * Only this section of the application properties is kept, and only its RFID endpoint is read.
     */
    private final ApplicationProperties.QodeNext qodeNext;
    /**
     * Used both to log the response body and to store the raw record as JSON text on the product.
     */
    private final ObjectMapper objectMapper;
    private final ProductRepository productRepository;

    public AsyncJob(
        DistributorMapper distributorMapper,
        RestTemplate restTemplate,
        ObjectMapper objectMapper,
        ApplicationProperties applicationProperties,
        ProductRepository productRepository
    ) {
        this.distributorMapper = distributorMapper;
        this.restTemplate = restTemplate;
        this.objectMapper = objectMapper;
        this.qodeNext = applicationProperties.getQodeNext();
        this.productRepository = productRepository;
    }

    @Async
    @Transactional
    public void fetchRfidDataAsync(String rfid, Long distributorId, RfidScan rfidScan) throws JsonProcessingException {
        // The tag becomes the UID query parameter. For example, endpoint E and tag ABC give
        // E?UID=ABC.
        String url = String.format("%s?UID=%s", qodeNext.getRfidEndpoint(), rfid);
        // Jackson binds the JSON body into QodeNextResponse by matching public field names.
        ResponseEntity<QodeNextResponse> responseEntity = restTemplate.getForEntity(url, QodeNextResponse.class);

        // The body is serialized again only for the log line. A null body logs as null here before
        // failing on the next line.
        log.info("Making QodeNext API call: {}, Response: {}", url, objectMapper.writeValueAsString(responseEntity.getBody()));
        // requireNonNull turns an empty body into a NullPointerException before mapping, so
        // nothing is saved in that case.
        Product product = mapQodeNextResponseToProduct(rfid, Objects.requireNonNull(responseEntity.getBody()), distributorId, rfidScan);
        productRepository.save(product);
    }

    private Product mapQodeNextResponseToProduct(String rfid, QodeNextResponse body, Long distributorId, RfidScan rfidScan)
        throws JsonProcessingException {
        // Only the first Table0 entry is used. An empty list throws IndexOutOfBoundsException, and
        // a missing NewDataSet or Table0 throws NullPointerException, so no product is saved.
        RfidDetails rfidDetails = body.NewDataSet.Table0.get(0);
        Product product = new Product();
        product.setRfidTag(rfid);
        // Keeps the whole record as JSON text alongside the individually copied fields.
        product.setResponse(objectMapper.writeValueAsString(rfidDetails));
        product.setBarcode(rfidDetails.BARCODE);
        product.setBatch(rfidDetails.BATCH);
        product.setPrintDate(rfidDetails.PRINTDATE);
        product.setDispatchDate(rfidDetails.DISPATCHDATE);
        product.setPackingProcessOrder(rfidDetails.PackingProcessorder);
        product.setPlantCode(rfidDetails.Plant_Code);
        product.setSkuCode(rfidDetails.SKU_Code);
        product.setProductCode(rfidDetails.Product_Code);
        product.setProductDescription(rfidDetails.Product_Description);
        product.setMrpUnit(rfidDetails.MRP_Unit);
        product.setBatchNo(rfidDetails.Batch_No);
        product.setExpDate(rfidDetails.EXP_Date);
        product.setProductHeader(rfidDetails.Product_Header);
        product.setBarcodeCount(rfidDetails.BarcodeCount);
        product.setBarcodeStatus(rfidDetails.BARCODE_STATUS);
        product.setTableName(rfidDetails.TableName);
        product.setPackType(rfidDetails.PackType);
        // Every product created here counts as a single unit.
        product.setQuantity(1);

        // Only the id is set on the DTO, so the mapped distributor carries just that id as the
        // link for the product; no other distributor data is loaded here.
        DistributorDTO distributorDTO = new DistributorDTO();
        distributorDTO.setId(distributorId);
        product.setDistributor(distributorMapper.toEntity(distributorDTO));
        product.setRfidScan(rfidScan);
        return product;
    }

    /**
     * Field names match the JSON keys exactly, including case, because Jackson binds these public
     * fields by name.
     */
    static class QodeNextResponse {

        public NewDataSet NewDataSet;

        @Override
        public String toString() {
            return "QodeNextResponse{" + "NewDataSet=" + NewDataSet + '}';
        }
    }

    /**
     * Holds the list of records; the mapping reads only its first element.
     */
    static class NewDataSet {

        public List<RfidDetails> Table0;

        @Override
        public String toString() {
            return "NewDataSet{" + "Table0=" + Table0 + '}';
        }
    }

    /**
     * Every value arrives as text, including dates and counts, and is copied unchanged onto the
     * product.
     */
    static class RfidDetails {

        public String BARCODE;
        public String BATCH;
        public String PRINTDATE;
        public String DISPATCHDATE;
        public String PackingProcessorder;
        public String Plant_Code;
        public String SKU_Code;
        public String Product_Code;
        public String Product_Description;
        public String MRP_Unit;
        public String Batch_No;
        public String EXP_Date;
        public String Product_Header;
        public String BarcodeCount;
        public String BARCODE_STATUS;
        public String TableName;
        public String PackType;

        @Override
        public String toString() {
            // Serves string concatenation and debugging; the logged JSON above comes from
            // ObjectMapper instead.
            return (
                "RfidDetails{" +
                "BARCODE='" +
                BARCODE +
                '\'' +
                ", BATCH='" +
                BATCH +
                '\'' +
                ", PRINTDATE='" +
                PRINTDATE +
                '\'' +
                ", DISPATCHDATE='" +
                DISPATCHDATE +
                '\'' +
                ", PackingProcessorder='" +
                PackingProcessorder +
                '\'' +
                ", Plant_Code='" +
                Plant_Code +
                '\'' +
                ", SKU_code='" +
                SKU_Code +
                '\'' +
                ", Product_Code='" +
                Product_Code +
                '\'' +
                ", Product_Description='" +
                Product_Description +
                '\'' +
                ", MRP_Unit='" +
                MRP_Unit +
                '\'' +
                ", Batch_No='" +
                Batch_No +
                '\'' +
                ", EXP_Date='" +
                EXP_Date +
                '\'' +
                ", Product_Header='" +
                Product_Header +
                '\'' +
                ", BarcodeCount='" +
                BarcodeCount +
                '\'' +
                ", BARCODE_STATUS='" +
                BARCODE_STATUS +
                '\'' +
                ", TableName='" +
                TableName +
                '\'' +
                ", PackType='" +
                PackType +
                '\'' +
                '}'
            );
        }
    }
}
