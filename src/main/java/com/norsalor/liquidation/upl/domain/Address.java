/*
 * Maps a distributor address row; only its generated id is kept.
 */
package com.norsalor.liquidation.upl.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * An Address of a distributor; only its id is read here.
 */
@Entity
public class Address {

    /**
     * IDENTITY means the database assigns the id on insert, so it is null until the entity is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
