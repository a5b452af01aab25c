// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.audit4j;

import java.util.ArrayList;
import java.util.List;

import org.audit4j.core.dto.AuditEvent;
import org.audit4j.core.dto.Field;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes an audit event as one line on the logger "audit".
 */
public final class AuditUtil {

	private static final Logger AUDIT = LoggerFactory.getLogger("audit");

	private AuditUtil() {
	}

	public static void audit(AuditEvent event) {
		List<String> fields = new ArrayList<>();
		for (Field field : event.getFields()) {
			fields.add(field.getName() + "=" + field.getValue());
		}
		AUDIT.info("actor={} action={} origin={} fields={}", event.getActor(), event.getAction(), event.getOrigin(),
				fields);
	}
}
