/*
 * Boots the Spring application, turns on async method execution, binds ApplicationProperties and
 * provides the one RestTemplate bean that other components get injected.
 */
package com.norsalor.liquidation.upl;

import com.norsalor.liquidation.upl.config.ApplicationProperties;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.web.client.RestTemplate;

/**
 * Starts the program; {@code @EnableAsync} lets {@code AsyncJob} run its lookups on their own thread.
 */
@SpringBootApplication
@EnableAsync
@EnableConfigurationProperties(ApplicationProperties.class)
public class UplApp {

    /**
     * Command-line arguments go straight to Spring, so options such as --server.port override
     * application.yml.
     */
    public static void main(String[] args) {
        SpringApplication.run(UplApp.class, args);
    }

    /**
     * The client with which {@code AsyncJob} calls QodeNext.
     */
    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder restTemplateBuilder) {
        // Built from Spring Boot's builder rather than with new, so the auto-configured message
        // converters and customizers are applied.
        return restTemplateBuilder.build();
    }
}
