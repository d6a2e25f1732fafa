/*
 * Holds settings bound from the application prefix; the nested QodeNext part carries the endpoint
 * used for RFID lookups.
 */
package com.norsalor.liquidation.upl.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Properties specific to the program, read from the {@code application} prefix of application.yml.
 */
@ConfigurationProperties(prefix = "application")
public class ApplicationProperties {

    /**
     * Created here and final, so the getter never returns null and binding only calls the nested
     * setters.
     */
    private final QodeNext qodeNext = new QodeNext();

    public QodeNext getQodeNext() {
        return qodeNext;
    }

    /**
     * The QodeNext service, which gives the details of a pack by its RFID tag.
     */
    public static class QodeNext {

        /**
         * Bound from application.qode-next.rfid-endpoint by relaxed binding; stays null when the
         * key is missing.
         */
        private String rfidEndpoint;

        public String getRfidEndpoint() {
            return rfidEndpoint;
        }

        public void setRfidEndpoint(String rfidEndpoint) {
            this.rfidEndpoint = rfidEndpoint;
        }
    }
}
