// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.auth;

import org.springframework.security.config.annotation.web.builders.HttpSecurity;

/**
 * What a service adds to the web security, and the business that owns one of its collections.
 */
public interface CustomSecurityConfigurer {

	void customConfigure(HttpSecurity httpSecurity);

	Long getBusinessId(Long collectionId);
}
