/*
 * Saves two distributors, each owned by its own new app user, then sends the same conflicting
 * request as a territory manager and as an admin: the plain appUserId names one user while the
 * appUserId.equals filter names the other. The manager gets the first user's distributor and the
 * admin gets the second's; @Transactional rolls every row back after each test.
 */
package com.norsalor.liquidation.upl.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.repository.DistributorRepository;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.test.context.support.WithMockUser;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class DistributorResourceTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private DistributorRepository distributorRepository;

    @Autowired
    private EntityManager entityManager;

    private Long ownUserId;

    private Long otherUserId;

    @BeforeEach
    void saveTwoDistributorsOfTwoUsers() {
        // Both ids come from app users that the helper persisted before saving each distributor.
        ownUserId = distributor("Own Traders").getAppUser().getId();
        otherUserId = distributor("Other Traders").getAppUser().getId();
    }

    @Test
    @WithMockUser(authorities = "TERRITORY_MANAGER")
    void territoryManagerSeesOnlyItsOwnDistributorsWhateverItsFilter() throws Exception {
        mockMvc
            .perform(get("/api/distributors?appUserId={own}&appUserId.equals={other}", ownUserId, otherUserId))
            .andExpect(jsonPath("$[*].name", contains("Own Traders")));
    }

    @Test
    @WithMockUser(authorities = "ADMIN")
    void adminsFilterStands() throws Exception {
        mockMvc
            .perform(get("/api/distributors?appUserId={own}&appUserId.equals={other}", ownUserId, otherUserId))
            .andExpect(jsonPath("$[*].name", contains("Other Traders")));
        // name.contains=Traders matches both saved names, so the count is 2.
        mockMvc.perform(get("/api/distributors/count?name.contains=Traders")).andExpect(content().string("2"));
    }

    private Distributor distributor(String name) {
        AppUser appUser = new AppUser();
        // Persisted first so that the distributor refers to a row that exists; the user has no
        // fields set.
        entityManager.persist(appUser);
        Distributor distributor = new Distributor();
        distributor.setName(name);
        distributor.setAppUser(appUser);
        return distributorRepository.save(distributor);
    }
}
