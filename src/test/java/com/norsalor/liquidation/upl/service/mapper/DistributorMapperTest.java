/*
 * Checks that both report builders of DistributorMapper produce the same short name. For "Green &
 * Field Co.", the & gives no letter and "Co." falls past the second initial, so the result is GF;
 * a single word gives a single letter.
 */
package com.norsalor.liquidation.upl.service.mapper;

import static org.assertj.core.api.Assertions.assertThat;

import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.RfidScan;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class DistributorMapperTest {

    @Autowired
    private DistributorMapper distributorMapper;

    @Test
    void shortNameIsTheFirstTwoInitialsInBothDtos() {
        assertThat(shortNames("Green & Field Co.")).containsExactly("GF", "GF");
        assertThat(shortNames("Agrotech")).containsExactly("A", "A");
    }

    /**
     * Neither builder gets products or a saved distributor; the name is the only field set.
     */
    private List<String> shortNames(String name) {
        Distributor distributor = new Distributor();
        distributor.setName(name);
        return List.of(
            distributorMapper.toDtoWithProducts(distributor, List.of(), List.of()).getShortName(),
            distributorMapper.toDtoWithAllProducts(new RfidScan(), distributor, List.of()).getShortName()
        );
    }
}
