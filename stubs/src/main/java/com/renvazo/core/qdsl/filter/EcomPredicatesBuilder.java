// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.qdsl.filter;

import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.core.types.dsl.StringPath;
import com.renvazo.core.validation.ValidateException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.data.querydsl.SimpleEntityPathResolver;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Builds a Querydsl predicate from a filter expression such as
 * {@code ( name EQUALS_IGNORECASE 'x' AND businessId = 7 )}: comparisons of an entity field with a
 * value, joined by AND and OR, grouped by parentheses. Values are quoted ('' stands for a quote)
 * or bare, and take the field's type.
 */
public class EcomPredicatesBuilder {

	public static final String INVALID_FILTER = "validation.filter.invalid";

	private static final Pattern TOKEN = Pattern.compile("\\s*(\\(|\\)|=|'(?:[^']|'')*'|[^\\s()'=]+)");

	private Class<?> entity;
	private EcomFilters filters;
	private List<String> tokens;
	private int position;

	public EcomPredicatesBuilder entity(Class<?> entity) {
		this.entity = entity;
		return this;
	}

	public EcomPredicatesBuilder criteria(EcomFilters filters) {
		this.filters = filters;
		return this;
	}

	public Predicate build() {
		return build(ecomFiltersToString(filters));
	}

	/**
	 * The filters as an expression that {@link #build(String)} reads, each filter ANDed, or null when
	 * there is none.
	 */
	public static String ecomFiltersToString(EcomFilters filters) {
		if (filters == null || filters.getFilters() == null || filters.getFilters().isEmpty()) {
			return null;
		}
		List<String> comparisons = new ArrayList<>();
		for (EcomFilters.EcomFilter filter : filters.getFilters()) {
			String value = filter.getValue() == null ? "" : filter.getValue();
			comparisons.add(filter.getField() + " " + filter.getOperation() + " '" + value.replace("'", "''") + "'");
		}
		return String.join(" AND ", comparisons);
	}

	public Predicate build(String expression) {
		if (expression == null || expression.trim().isEmpty()) {
			return null;
		}
		tokens = new ArrayList<>();
		Matcher matcher = TOKEN.matcher(expression);
		int end = 0;
		while (matcher.find() && matcher.start() == end) {
			tokens.add(matcher.group(1));
			end = matcher.end();
		}
		if (!expression.substring(end).trim().isEmpty()) {
			throw invalid("Unreadable filter: " + expression.substring(end).trim());
		}
		position = 0;
		BooleanExpression predicate = or();
		if (position < tokens.size()) {
			throw invalid("Unexpected filter token: " + tokens.get(position));
		}
		return predicate;
	}

	private BooleanExpression or() {
		BooleanExpression predicate = and();
		while (accept("OR")) {
			predicate = predicate.or(and());
		}
		return predicate;
	}

	private BooleanExpression and() {
		BooleanExpression predicate = factor();
		while (accept("AND")) {
			predicate = predicate.and(factor());
		}
		return predicate;
	}

	private BooleanExpression factor() {
		if (accept("(")) {
			BooleanExpression predicate = or();
			if (!accept(")")) {
				throw invalid("Missing ) in filter");
			}
			return predicate;
		}
		return comparison(next(), next(), next());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private BooleanExpression comparison(String field, String operation, String text) {
		Class<?> type = ClassUtils.resolvePrimitiveIfNecessary(fieldType(entity, field));
		EntityPath<?> root = SimpleEntityPathResolver.INSTANCE.createPath(entity);
		PathBuilder<?> path = new PathBuilder<>(entity, root.getMetadata());
		Comparable value = toValue(type, field, text);
		ComparablePath comparable = path.getComparable(field, (Class) type);
		switch ("=".equals(operation) ? "EQUALS" : operation.toUpperCase()) {
		case "EQUALS":
			return comparable.eq(value);
		case "EQUALS_IGNORECASE":
			return String.class.equals(type) ? path.getString(field).equalsIgnoreCase((String) value) : comparable.eq(value);
		case "GREATERTHAN":
			return comparable.gt(value);
		case "LESSTHAN":
			return comparable.lt(value);
		case "GREATHERTHANEQUAL":
			return comparable.goe(value);
		case "LESSTHANEQUAL":
			return comparable.loe(value);
		case "LIKE":
			StringPath string = path.getString(field);
			return string.like(String.valueOf(value));
		default:
			throw invalid("Unknown filter operation: " + operation);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Comparable toValue(Class<?> type, String field, String text) {
		String value = text.startsWith("'") ? text.substring(1, text.length() - 1).replace("''", "'") : text;
		try {
			if (String.class.equals(type)) {
				return value;
			} else if (type.isEnum()) {
				return Enum.valueOf((Class) type, value);
			} else if (Date.class.isAssignableFrom(type)) {
				return new Date(Long.parseLong(value));
			} else if (Boolean.class.equals(type)) {
				return Boolean.valueOf(value);
			}
			return (Comparable) type.getMethod("valueOf", String.class).invoke(null, value);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw invalid("Invalid value for " + field + ": " + value);
		}
	}

	/**
	 * The Java type of an entity field, or a ValidateException when the entity has no such field.
	 */
	public static Class<?> fieldType(Class<?> entity, String field) {
		Field entityField = field == null ? null : ReflectionUtils.findField(entity, field);
		if (entityField == null) {
			throw invalid("Unknown field: " + field);
		}
		return entityField.getType();
	}

	private boolean accept(String token) {
		if (position < tokens.size() && tokens.get(position).equalsIgnoreCase(token)) {
			position++;
			return true;
		}
		return false;
	}

	private String next() {
		if (position >= tokens.size()) {
			throw invalid("Incomplete filter");
		}
		return tokens.get(position++);
	}

	private static ValidateException invalid(String message) {
		return new ValidateException(INVALID_FILTER, message);
	}
}
