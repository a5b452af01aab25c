// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.qdsl.sort;

import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.domain.Sort;

/**
 * Turns EcomSorts into a Spring Sort on the fields of an entity.
 */
public class EcomSortBuilder {

	private Class<?> entity;
	private EcomSorts sorts;

	public EcomSortBuilder entity(Class<?> entity) {
		this.entity = entity;
		return this;
	}

	public EcomSortBuilder criteria(EcomSorts sorts) {
		this.sorts = sorts;
		return this;
	}

	public Sort build() {
		List<Sort.Order> orders = new ArrayList<>();
		if (sorts != null && sorts.getSorts() != null) {
			for (EcomSorts.EcomSort sort : sorts.getSorts()) {
				EcomPredicatesBuilder.fieldType(entity, sort.getField());
				orders.add(new Sort.Order("DESC".equalsIgnoreCase(sort.getOrder()) ? Sort.Direction.DESC
						: Sort.Direction.ASC, sort.getField()));
			}
		}
		return Sort.by(orders);
	}
}
