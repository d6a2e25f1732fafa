/*
 * Transfer form of AppUser with only its id, nested in DistributorDTO as the distributor's app
 * user.
 */
package com.norsalor.liquidation.upl.service.dto;

/**
 * A DTO for the {@link com.norsalor.liquidation.upl.domain.AppUser} entity.
 */
public class AppUserDTO {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
