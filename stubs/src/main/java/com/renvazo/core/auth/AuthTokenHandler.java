// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.auth;

import io.jsonwebtoken.Claims;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

/**
 * The claims of the current request's token (header x-auth-token), as AuthTokenFilter read them.
 */
@Component
public class AuthTokenHandler {

	public static Claims getClaims() {
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication != null && authentication.getDetails() instanceof Claims) {
			return (Claims) authentication.getDetails();
		}
		return null;
	}

	public String getUserIdAsString() {
		return claim("userId");
	}

	public String getActingUserIdAsString() {
		return claim("actingUserId");
	}

	public static Long getBusinessId() {
		String businessId = claim("businessId");
		return businessId == null ? null : Long.valueOf(businessId);
	}

	private static String claim(String name) {
		Claims claims = getClaims();
		Object value = claims == null ? null : claims.get(name);
		return value == null ? null : String.valueOf(value);
	}
}
