/*
 * Converts Distributor entities into three DTO shapes through MapStruct: the plain DTO, one that
 * carries top and bottom product lists, and one that combines an RFID scan, a distributor and a
 * product list. Address, user and product fields are passed to the mappers listed in uses. After
 * the generated code fills either product-carrying DTO, an @AfterMapping hook derives a short name
 * of up to two letters from the DTO's name.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithAllProductsDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithProductsDTO;

import java.util.List;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;
import org.mapstruct.Named;

/**
 * Mapper for the entity {@link Distributor} and its DTO {@link DistributorDTO}.
 */
@Mapper(componentModel = "spring", uses = { AddressMapper.class, AppUserMapper.class, ProductMapper.class })
public interface DistributorMapper extends EntityMapper<DistributorDTO, Distributor> {
    @Override
    @Mappings(
        {
            @Mapping(target = "address", source = "address"),
            @Mapping(target = "appUser", source = "appUser", qualifiedByName = "id"),
        }
    )
    DistributorDTO toDto(Distributor s);

    @Mappings({ @Mapping(target = "topProducts", source = "topProducts"), @Mapping(target = "bottomProducts", source = "bottomProducts") })
    DistributorWithProductsDTO toDtoWithProducts(Distributor distributor, List<Product> topProducts, List<Product> bottomProducts);

    @Mappings(
        {
            // With three source parameters, id and appUser could come from either rfidScan or
            // distributor, so both are pinned to the distributor, and the scan's nested user,
            // distributor and products are left unset.
            @Mapping(target = "products", source = "products"),
            @Mapping(target = "appUser", source = "distributor.appUser"),
            @Mapping(target = "id", source = "distributor.id"),
            @Mapping(target = "rfidScan.appUser", ignore = true),
            @Mapping(target = "rfidScan.distributor", ignore = true),
            @Mapping(target = "rfidScan.products", ignore = true),
        }
    )
    DistributorWithAllProductsDTO toDtoWithAllProducts(RfidScan rfidScan, Distributor distributor, List<Product> products);

    // Copies only the id; other mappings select this reduced form by the qualifier name "id".
    @Named("id")
    @BeanMapping(ignoreByDefault = true)
    @Mapping(target = "id", source = "id")
    DistributorDTO toDtoId(Distributor distributor);

    @AfterMapping
    default void setShortName(@MappingTarget DistributorWithAllProductsDTO distributor) {
        // Separators are space, dot, ampersand and hyphen; adjacent separators leave empty pieces
        // that are skipped. For example, "Smith & Sons" splits into "Smith", "", "", "Sons" and
        // gives "SS", while a one-word name gives a single letter.
        String[] splitName = distributor.getName().split("[ .&-]");
        StringBuilder shortName = new StringBuilder();
        for (int i = 0; i < splitName.length && shortName.length() != 2; i++) {
            if (!splitName[i].isEmpty()) {
                shortName.append(splitName[i].charAt(0));
            }
        }
        distributor.setShortName(shortName.toString());
    }

    @AfterMapping
    default void setShortName(@MappingTarget DistributorWithProductsDTO distributor) {
        // Same derivation as above, applied to the DTO with top and bottom products.
        String[] splitName = distributor.getName().split("[ .&-]");
        StringBuilder shortName = new StringBuilder();
        for (int i = 0; i < splitName.length && shortName.length() != 2; i++) {
            if (!splitName[i].isEmpty()) {
                shortName.append(splitName[i].charAt(0));
            }
        }
        distributor.setShortName(shortName.toString());
    }
}
