// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.audit4j;

import com.renvazo.core.auth.AuthTokenHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Who sends the current request, and from where.
 */
@Component
public class AuditMetaData {

	@Autowired
	private AuthTokenHandler authTokenHandler;

	public String getActor() {
		return authTokenHandler.getUserIdAsString();
	}

	public String getOrigin() {
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		return attributes == null ? null : attributes.getRequest().getRemoteAddr();
	}
}
