// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.audit4j;

import com.renvazo.core.util.CastUtil;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.audit4j.core.annotation.AuditField;
import org.audit4j.core.annotation.IgnoreAudit;
import org.audit4j.core.dto.AuditEvent;
import org.audit4j.core.dto.Field;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Records each handled call of an @Audit method: its name, and its @AuditField arguments but the
 * @IgnoreAudit ones.
 */
@Aspect
@Component
public class AuditAspect {

	@Autowired
	private AuditMetaData auditMetaData;

	@AfterReturning("@annotation(org.audit4j.core.annotation.Audit)")
	public void audit(JoinPoint joinPoint) {
		AuditEvent event = new AuditEvent(auditMetaData.getActor(), joinPoint.getSignature().getName(),
				auditMetaData.getOrigin(), new Field[0]);
		Annotation[][] annotations = ((MethodSignature) joinPoint.getSignature()).getMethod().getParameterAnnotations();
		Object[] args = joinPoint.getArgs();
		for (int i = 0; i < args.length; i++) {
			AuditField auditField = null;
			boolean ignored = false;
			for (Annotation annotation : annotations[i]) {
				if (annotation instanceof AuditField) {
					auditField = (AuditField) annotation;
				}
				ignored |= annotation instanceof IgnoreAudit;
			}
			if (auditField != null && !ignored) {
				event.addField(auditField.field(), args[i] instanceof String ? args[i] : CastUtil.toJSON(args[i]));
			}
		}
		AuditUtil.audit(event);
	}
}
