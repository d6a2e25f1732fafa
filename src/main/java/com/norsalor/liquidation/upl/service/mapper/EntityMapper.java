/*
 * MapStruct generates each extending @Mapper, and the list toDto applies the single toDto to every
 * element.
 */
package com.norsalor.liquidation.upl.service.mapper;

import java.util.List;

/**
 * Contract for a generic dto to entity mapper.
 *
 * @param <D> - DTO type parameter.
 * @param <E> - Entity type parameter.
 */
public interface EntityMapper<D, E> {
    E toEntity(D dto);

    D toDto(E entity);

    List<D> toDto(List<E> entityList);
}
