/*
 * Transfer form of Address carrying only its id, nested inside DistributorDTO.
 */
package com.norsalor.liquidation.upl.service.dto;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.Address} entity.
 */
public class AddressDTO {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
