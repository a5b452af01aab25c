// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidatorComponent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.stereotype.Component;

/**
 * Runs preProcess of each validator of an EcommService before its process(input).
 */
@Aspect
@Component
public class EcommServiceValidationAspect {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Before("execution(* com.renvazo.core.EcommService+.process(..)) && target(service) && args(input)")
	public void validate(JoinPoint joinPoint, EcommService service, Object input) {
		for (ValidatorComponent validator : (Iterable<ValidatorComponent>) service.getValidator(input)) {
			validator.preProcess((InputModel) input);
		}
	}
}
