/*
 * Static helpers that read the current sign-in from Spring Security's context.
 */
package com.norsalor.liquidation.upl.security;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Utility class for Spring Security.
 */
public final class SecurityUtils {

    /**
     * Private so the class is never instantiated.
     */
    private SecurityUtils() {}

    /**
     * Checks if the signed-in user holds the given authority, compared as is.
     *
     * @param authority the authority to check.
     * @return false when nobody is signed in or the user lacks the authority.
     */
    public static boolean hasCurrentUserThisAuthority(String authority) {
        // The context is bound to the current thread by default, so code run on another thread, as
        // with @Async, sees no user unless the context is passed along. Example: signed in as
        // manager, the check for TERRITORY_MANAGER is true and for ADMIN false; a null authority
        // throws a NullPointerException once any granted authority is compared.
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        return (
            authentication != null &&
            authentication.getAuthorities().stream().anyMatch(grantedAuthority -> authority.equals(grantedAuthority.getAuthority()))
        );
    }
}
