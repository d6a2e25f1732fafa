/*
 * Records one scanning round: who scanned, at which distributor, when and with what status, with
 * the products found listed through the inverse side of Product.rfidScan.
 */
package com.norsalor.liquidation.upl.domain;

import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;

import java.time.Instant;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.hibernate.annotations.CreationTimestamp;

/**
 * A RfidScan: one round of scanning by an app user at a distributor, and the products it found.
 */
@Entity
public class RfidScan {

    /**
     * Assigned by the database on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Filled by Hibernate with the insert time; RfidScanQueryService filters on it as a range.
     */
    @CreationTimestamp
    private Instant createdDate;

    /**
     * Stored as the constant's name, so renaming a ScanStatus value breaks rows already saved.
     */
    @Enumerated(EnumType.STRING)
    private ScanStatus scanStatus;

    @ManyToOne
    private Distributor distributor;

    @ManyToOne
    private AppUser appUser;

    /**
     * Inverse side of the link: the set starts empty and is filled from Product rows when loaded,
     * while changes to it are not written; it loads lazily, the JPA default for one-to-many.
     */
    @OneToMany(mappedBy = "rfidScan")
    private Set<Product> products = new HashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public ScanStatus getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(ScanStatus scanStatus) {
        this.scanStatus = scanStatus;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    public Set<Product> getProducts() {
        return products;
    }

    /**
     * Replaces the set wholesale; passing null would make getProducts return null.
     */
    public void setProducts(Set<Product> products) {
        this.products = products;
    }
}
