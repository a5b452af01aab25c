/*
 * Static helpers that turn the core filter and sort objects into QueryDSL predicates and Spring
 * Data sorts for a given entity class.
 */
package com.renvazo.address.util;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Predicate;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSortBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;

import org.springframework.data.domain.Sort;

public final class PredicateUtil {

  private PredicateUtil() {
    // This also stops a reflective call from creating an instance.
    throw new IllegalStateException("Utility class");
  }

  public static Sort getSort(Class<?> entityClazz, EcomSorts ecomSort) {
    // With no sort criteria the result is null, so callers must accept a null Sort.
    Sort sort = null;
    if (ecomSort != null) {
      sort = new EcomSortBuilder().entity(entityClazz).criteria(ecomSort).build();
    }
    return sort;
  }

  public static Predicate getPredicate(Class<?> entityClazz, EcomFilters filters) {
    // With null filters, an empty BooleanBuilder (no conditions) is returned instead of null.
    Predicate predicate = new BooleanBuilder();
    if (filters != null) {
      predicate = new EcomPredicatesBuilder().entity(entityClazz).criteria(filters).build();
    }
    return predicate;
  }

  public static Predicate getPredicate(Class<?> entityClazz, String expression) {
    // Only null falls back to the empty builder. An empty expression string is still passed to the
    // builder.
    Predicate predicate = new BooleanBuilder();
    if (expression != null) {
      predicate = new EcomPredicatesBuilder().entity(entityClazz).build(expression);
    }
    return predicate;
  }

}
