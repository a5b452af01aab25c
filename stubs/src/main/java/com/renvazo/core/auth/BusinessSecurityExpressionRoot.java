// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.auth;

import io.jsonwebtoken.Claims;

import java.util.List;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.security.access.expression.SecurityExpressionRoot;
import org.springframework.security.access.expression.method.MethodSecurityExpressionOperations;
import org.springframework.security.core.Authentication;

/**
 * The functions of @PreAuthorize: a role or privilege of the token, held for the token's business.
 */
public class BusinessSecurityExpressionRoot extends SecurityExpressionRoot implements MethodSecurityExpressionOperations {

	private final ObjectProvider<CustomSecurityConfigurer> configurer;
	private Object filterObject;
	private Object returnObject;
	private Object target;

	public BusinessSecurityExpressionRoot(Authentication authentication,
			ObjectProvider<CustomSecurityConfigurer> configurer) {
		super(authentication);
		this.configurer = configurer;
	}

	public boolean hasRoleForBusinessById(String role, Long businessId) {
		return holds("roles", role, businessId);
	}

	public boolean hasPrivilegeForBusinessById(String privilege, Long businessId) {
		return holds("privileges", privilege, businessId);
	}

	public boolean hasRoleForServiceAndCollection(String role, String service, Long collectionId) {
		return holds("roles", role, configurer.getObject().getBusinessId(collectionId));
	}

	public boolean hasPrivilegeForServiceAndCollection(String privilege, String service, Long collectionId) {
		return holds("privileges", privilege, configurer.getObject().getBusinessId(collectionId));
	}

	private static boolean holds(String claim, String name, Long businessId) {
		Claims claims = AuthTokenHandler.getClaims();
		if (claims == null || businessId == null || !businessId.equals(AuthTokenHandler.getBusinessId())) {
			return false;
		}
		Object names = claims.get(claim);
		return names instanceof List && ((List<?>) names).contains(name);
	}

	@Override
	public void setFilterObject(Object filterObject) {
		this.filterObject = filterObject;
	}

	@Override
	public Object getFilterObject() {
		return filterObject;
	}

	@Override
	public void setReturnObject(Object returnObject) {
		this.returnObject = returnObject;
	}

	@Override
	public Object getReturnObject() {
		return returnObject;
	}

	public void setThis(Object target) {
		this.target = target;
	}

	@Override
	public Object getThis() {
		return target;
	}
}
