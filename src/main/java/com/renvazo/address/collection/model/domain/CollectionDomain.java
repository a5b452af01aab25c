/*
 * Carries a collection between layers: its identity, owning business, name, description, status
 * and a map of named properties, together with audit data, the caller's user id and roles, and the
 * paging, filter and sort settings that travel with it. Each setter assigns one field and returns
 * this, so a value can be built in one chained expression. Nothing is checked or copied on the way
 * in: maps, sets and dates are kept by reference, and unset numbers stay at zero.
 */
package com.renvazo.address.collection.model.domain;

import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;
import com.renvazo.core.qdsl.sort.EcomSorts;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class CollectionDomain implements Serializable {
	
	
    private static final long serialVersionUID = -4490125222317657635L;
	/**
	 * This is a primitive long, so an unset id reads as 0 rather than null, and this field alone
	 * cannot tell a missing id from id 0.
	 */
	private long id;
	private long businessId;
	private String name;
	private String description;
	/**
	 * Keyed by String. The map passed to setPropertiesMap is held directly, so the caller and this
	 * object share one map.
	 */
	private Map<String,CollectionPropertyDomain> propertiesMap;
	private CollectionStatus status;
	
	/**
	 * Paging settings are 0 when never set. No range check is made here, so a negative page or
	 * size passes through unchanged.
	 */
	private int page;
    private int size;
    /**
     * Filters are kept as one raw string and are not parsed here.
     */
    private String filters;
    private EcomSorts sort;
    // AUDITABLE FIELDS

    protected String createdBy;

    protected String updatedBy;

    
    protected Date createdOn;
    protected Date updatedOn;
    private String userId;
    private Set<String> userRoles;
    
    
    
	public long getId() {
		return id;
	}
	public long getBusinessId() {
		return businessId;
	}
	public String getName() {
		return name;
	}
	public String getDescription() {
		return description;
	}
	
	public CollectionStatus getStatus() {
		return status;
	}
	public int getPage() {
		return page;
	}
	public int getSize() {
		return size;
	}
	public String getFilters() {
		return filters;
	}
	public EcomSorts getSort() {
		return sort;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public String getUpdatedBy() {
		return updatedBy;
	}
	public Date getCreatedOn() {
		return createdOn;
	}
	public Date getUpdatedOn() {
		return updatedOn;
	}
	public String getUserId() {
		return userId;
	}
	public Set<String> getUserRoles() {
		return userRoles;
	}
	public CollectionDomain setId(long id) {
		this.id = id;
		return this;
	}
	public CollectionDomain setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}
	public CollectionDomain setName(String name) {
		this.name = name;
		return this;
	}
	public CollectionDomain setDescription(String description) {
		this.description = description;
		return this;
	}
	
	public CollectionDomain setStatus(CollectionStatus status) {
		this.status = status;
		return this;
	}
	public CollectionDomain setPage(int page) {
		this.page = page;
		return this;
	}
	public CollectionDomain setSize(int size) {
		this.size = size;
		return this;
	}
	public CollectionDomain setFilters(String filters) {
		this.filters = filters;
		return this;
	}
	public CollectionDomain setSort(EcomSorts sort) {
		this.sort = sort;
		return this;
	}
	public CollectionDomain setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
		return this;
	}
	public CollectionDomain setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}
	public CollectionDomain setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
		return this;
	}
	public CollectionDomain setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}
	public CollectionDomain setUserId(String userId) {
		this.userId = userId;
		return this;
	}
	public CollectionDomain setUserRoles(Set<String> userRoles) {
		this.userRoles = userRoles;
		return this;
	}
	
	
	public Map<String, CollectionPropertyDomain> getPropertiesMap() {
		return propertiesMap;
	}
	public CollectionDomain setPropertiesMap(Map<String, CollectionPropertyDomain> propertiesMap) {
		this.propertiesMap = propertiesMap;
		return this;
	}
    
    
}
