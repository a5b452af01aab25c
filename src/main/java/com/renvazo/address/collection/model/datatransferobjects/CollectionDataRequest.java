/*
 * Carries the inputs of a collection operation: caller context (auth token, locale, business and
 * collection ids), the collection's own fields, and query options for filtering, sorting and
 * paging. It can be built from a CollectionRequest, which supplies the fields a client sends;
 * everything else is set through fluent setters. setFilters normalises filters on the way in,
 * turning filter JSON into the string form that EcomPredicatesBuilder produces.
 */
package com.renvazo.address.collection.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;
import com.renvazo.core.validation.InputModel;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CollectionDataRequest extends InputModel {

	private static final long serialVersionUID = -7085827381593595560L;

	private static final Logger LOGGER = LoggerFactory.getLogger(CollectionDataRequest.class);

	/**
	 * JsonIgnore keeps the token and the locale out of JSON binding, so only code can set them.
	 */
	@JsonIgnore
	private String authToken;
	@JsonIgnore
	private String locale;
	/**
	 * The ids, page and size are primitives, so each defaults to 0 when it is never set.
	 */
	private long businessId;
	private long collectionId;
	private String name;
	private String propertyName;
	private String description;
	private CollectionStatus status;
	/**
	 * Valid makes bean validation cascade into each CollectionProperty in the list.
	 */
	@Valid
	private List<CollectionProperty> properties;
	private String filters;
	private EcomSorts sort;
	private int page;
	private int size;

	/**
	 * Copies name, description, status and properties; the list reference is shared with the
	 * source request, not copied. JsonIgnore stops Jackson from using this constructor, so JSON
	 * binding goes through the no-argument one.
	 */
	@JsonIgnore
	public CollectionDataRequest(CollectionRequest collectionRequest) {
		setName(collectionRequest.getName());
		setDescription(collectionRequest.getDescription());
		setStatus(collectionRequest.getStatus());
		setProperties(collectionRequest.getProperties());
	}
	
	/**
	 * Unlike the other setters, this one returns void and cannot be chained. A null argument
	 * leaves the current value unchanged.
	 */
	@JsonIgnore
	public void setFilters(String filter) {
		try {
			if(filter!=null)
			{
				ObjectMapper objectMapper = new ObjectMapper();
				// The text must be JSON that maps to EcomFilters; a new ObjectMapper is created on
				// each call.
				EcomFilters ecomexchange = objectMapper.readValue(filter, EcomFilters.class);
				this.filters = EcomPredicatesBuilder.ecomFiltersToString(ecomexchange);
			}
		} catch (IOException e) {
			// Jackson reports parse and mapping errors as IOExceptions, so malformed filter text
			// ends up here and is stored unchanged rather than failing the request.
			LOGGER.error("Filter parsing exception - {}", e);
			this.filters = filter;
		}
	}

	public CollectionDataRequest() {

	}

	public String getAuthToken() {
		return authToken;
	}

	public String getLocale() {
		return locale;
	}

	public long getBusinessId() {
		return businessId;
	}

	public long getCollectionId() {
		return collectionId;
	}

	public String getName() {
		return name;
	}
	
	public String getPropertyName() {
		return propertyName;
	}

	public String getDescription() {
		return description;
	}

	public CollectionStatus getStatus() {
		return status;
	}

	public List<CollectionProperty> getProperties() {
		return properties;
	}

	public EcomSorts getSort() {
		return sort;
	}

	public CollectionDataRequest setAuthToken(String authToken) {
		this.authToken = authToken;
		return this;
	}

	public CollectionDataRequest setLocale(String locale) {
		this.locale = locale;
		return this;
	}

	public CollectionDataRequest setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public CollectionDataRequest setCollectionId(long collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public CollectionDataRequest setName(String name) {
		this.name = name;
		return this;
	}
	
	public CollectionDataRequest setPropertyName(String propertyName) {
		this.propertyName = propertyName;
		return this;
	}

	public CollectionDataRequest setDescription(String description) {
		this.description = description;
		return this;
	}

	public CollectionDataRequest setStatus(CollectionStatus status) {
		this.status = status;
		return this;
	}

	public CollectionDataRequest setProperties(List<CollectionProperty> properties) {
		this.properties = properties;
		return this;
	}

	public CollectionDataRequest setSort(EcomSorts sort) {
		this.sort = sort;
		return this;
	}

	public CollectionDataRequest setPage(int page) {
		this.page = page;
		return this;
	}

	public CollectionDataRequest setSize(int size) {
		this.size = size;
		return this;
	}

	public String getFilters() {
		return filters;
	}
	
	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}
	
}
