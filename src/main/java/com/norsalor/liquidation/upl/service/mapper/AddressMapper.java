package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.Address;
import com.norsalor.liquidation.upl.service.dto.AddressDTO;

import org.mapstruct.Mapper;

/**
 * Mapper for the entity {@link Address} and its DTO {@link AddressDTO}.
 */
@Mapper(componentModel = "spring")
public interface AddressMapper extends EntityMapper<AddressDTO, Address> {}
