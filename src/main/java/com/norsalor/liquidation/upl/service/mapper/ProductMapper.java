/*
 * MapStruct generates the implementation as a Spring bean. toDto copies same-named properties and
 * sends distributor and rfidScan through the @Named methods below, while toEntity and the list
 * toDto are inherited from EntityMapper as they are.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.dto.ProductDTO;
import com.norsalor.liquidation.upl.service.dto.RfidScanDTO;

import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Named;

/**
 * Mapper for the entity {@link Product} and its DTO {@link ProductDTO}. The distributor and the
 * scan are mapped to their id only, so this mapper needs no DistributorMapper (which uses it) and
 * never maps a scan's products back.
 */
@Mapper(componentModel = "spring")
public interface ProductMapper extends EntityMapper<ProductDTO, Product> {
    @Override
    @Mapping(target = "distributor", source = "distributor", qualifiedByName = "distributorId")
    @Mapping(target = "rfidScan", source = "rfidScan", qualifiedByName = "rfidScanId")
    ProductDTO toDto(Product s);

    /**
     * ignoreByDefault leaves every target property except id unset, so a new DistributorDTO field
     * needs no change here.
     */
    @Named("distributorId")
    @BeanMapping(ignoreByDefault = true)
    @Mapping(target = "id", source = "id")
    DistributorDTO toDtoDistributorId(Distributor distributor);

    @Named("rfidScanId")
    @BeanMapping(ignoreByDefault = true)
    @Mapping(target = "id", source = "id")
    RfidScanDTO toDtoRfidScanId(RfidScan rfidScan);
}
