// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.util;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.util.ClassUtils;

public final class ReflectionUtil {

	private ReflectionUtil() {
	}

	/**
	 * The context's beans of the classes named in a comma-separated list.
	 */
	public static <T> List<T> getBeans(ApplicationContext context, String classNames, Class<T> type) {
		List<T> beans = new ArrayList<>();
		if (classNames == null || classNames.trim().isEmpty()) {
			return beans;
		}
		for (String className : classNames.split(",")) {
			Class<?> beanClass = ClassUtils.resolveClassName(className.trim(), context.getClassLoader());
			beans.add(type.cast(context.getBean(beanClass)));
		}
		return beans;
	}
}
