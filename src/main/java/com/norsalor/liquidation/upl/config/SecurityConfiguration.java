/*
 * Sets up HTTP Basic sign-in for the /api paths and the in-memory users that sign-in is checked
 * against.
 */
package com.norsalor.liquidation.upl.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;
import org.springframework.security.web.SecurityFilterChain;

/**
 * A stand-in for the program's sign-in, which is not rebuilt here: HTTP Basic over two users held
 * in memory, {@code admin} with authority ADMIN and {@code manager} with authority
 * TERRITORY_MANAGER. Every /api call needs a signed-in user.
 */
@Configuration
public class SecurityConfiguration {

    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
        http.csrf().disable().authorizeRequests().antMatchers("/api/**").authenticated().and().httpBasic();
        return http.build();
    }

    @Bean
    public UserDetailsService userDetailsService() {
        // The {noop} prefix makes the delegating password encoder compare the stored password as
        // plain text; the authorities carry no ROLE_ prefix, so checks must use these exact names.
        return new InMemoryUserDetailsManager(
            User.withUsername("admin").password("{noop}admin").authorities("ADMIN").build(),
            User.withUsername("manager").password("{noop}manager").authorities("TERRITORY_MANAGER").build()
        );
    }
}
