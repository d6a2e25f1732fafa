/*
 * Declares a Spring-injected MapStruct mapper between AppUser and AppUserDTO, adding an id-only
 * conversion to those from EntityMapper.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.service.dto.AppUserDTO;

import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Named;

/**
 * Mapper for the entity {@link AppUser} and its DTO {@link AppUserDTO}.
 */
@Mapper(componentModel = "spring")
public interface AppUserMapper extends EntityMapper<AppUserDTO, AppUser> {
    /**
     * Fills only the DTO's id, because ignoreByDefault skips every other property; the "id" name
     * lets other mappers select it through qualifiedByName.
     */
    @Named("id")
    @BeanMapping(ignoreByDefault = true)
    @Mapping(target = "id", source = "id")
    AppUserDTO toDtoId(AppUser appUser);
}
