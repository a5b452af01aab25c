/*
 * Supplies this service's hooks to a shared security configurer. It makes HTTP security stateless
 * and maps a collection id to the business id that owns it, loading the collection through
 * CollectionProcess.
 */
package com.renvazo.address.helper;

import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.process.CollectionProcess;
import com.renvazo.core.auth.CustomSecurityConfigurer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.stereotype.Component;

@Component
public class AddressSecurityConfig implements CustomSecurityConfigurer{

	private static final Logger LOGGER = LoggerFactory.getLogger(AddressSecurityConfig.class);
	

	@Autowired
	private CollectionProcess collectionProcess;
	
	@Override
	public void customConfigure(HttpSecurity httpSecurity) {
		// Any exception from the session configuration is logged and swallowed, so the method
		// returns normally without the stateless policy applied.
		try {		

			httpSecurity.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS);
		} catch (Exception e) {
			LOGGER.error("spring security exception occurred", e);
		}
	}

	@Override
	public Long getBusinessId(Long collectionId) {

		// Looks up the collection without a status filter; when none is found the method returns
		// -1 rather than null, e.g. an unknown id 99 yields -1.
		CollectionDomain collection = collectionProcess.findById(collectionId);
		LOGGER.debug("Get BusinessId on override auth: Existance of Collection entity for collection {} is {}", collectionId, collection);
		if (collection != null) {

			LOGGER.debug("getBusinessId on addressSecurityConfig: Returned the business identifier {} for the collectionidentifier {}",collection.getBusinessId(),collectionId);
			return collection.getBusinessId();
		} else {
			return -1l;
		}
	}

}
