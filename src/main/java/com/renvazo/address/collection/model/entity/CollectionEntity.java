/*
 * Maps one row of the collection table through JPA: a database-assigned id, the owning business,
 * name, description, a status stored by name, audit timestamps and users, and the property rows
 * that belong to it. Setters return this for chaining. Property rows link back through their
 * composite key, and that key decides the foreign key written.
 */
package com.renvazo.address.collection.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.LastModifiedBy;

/**
 * Sets the default Querydsl variable name for this entity's query type to collection.
 */
@Config(defaultVariableName = "collection")
@Entity(name = "collection")
@Table(name = "collection")
public class CollectionEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * IDENTITY lets the database assign the id on insert, so a new entity reads 0 until it is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private long id;
	@Column(name = "businessid")
	private long businessId;
	@Column (name="name", length=255)
	private String name;
	@Column (name="description", length=1000)
	private String description;
	// AUDITABLE FIELDS
	@CreationTimestamp
	@Column(name = "createdtime")
	public Date createdOn;
    /**
     * Hibernate sets createdOn on insert and this field on insert and on each update, replacing
     * any values given through the setters.
     */
    @UpdateTimestamp
    @Column(name = "updatedtime")
    public Date updatedOn;

    /**
     * These Spring Data auditing annotations mark this field and updatedBy to receive the creating
     * and the last modifying user when auditing is active for the entity.
     */
    @CreatedBy
    @Column(name = "createdby")
    public String createdBy;

    @LastModifiedBy
    @Column(name = "updatedby")
    public String updatedBy;
    
    /**
     * mappedBy points at the collection inside each property's embedded key, so that key owns the
     * relation. A property added to this list without its key's collection set leaves the
     * collectionid column unset. CascadeType.ALL carries persist, merge and remove from the
     * collection to its properties.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "collectionPropertyPK.collection")
	private List<CollectionPropertyEntity> collectionProperties;
    /**
     * Stored as the enum constant name, so renaming a CollectionStatus constant stops existing
     * rows from loading.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "status")
    private CollectionStatus status;
	
	
	public CollectionEntity() {
		super();
	}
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
	
	public Date getCreatedOn() {
		return createdOn;
	}
	public Date getUpdatedOn() {
		return updatedOn;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public String getUpdatedBy() {
		return updatedBy;
	}	
	public List<CollectionPropertyEntity> getCollectionProperties() {
		return collectionProperties;
	}
	
	public CollectionStatus getStatus() {
		return status;
	}
	public CollectionEntity setId(long id) {
		this.id = id;
		return this;
	}
	public CollectionEntity setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}
	public CollectionEntity setName(String name) {
		this.name = name;
		return this;
	}
	public CollectionEntity setDescription(String description) {
		this.description = description;
		return this;
	}

	public CollectionEntity setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
		return this;
	}
	public CollectionEntity setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}
	public CollectionEntity setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
		return this;
	}
	public CollectionEntity setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}
	public CollectionEntity setCollectionProperties(List<CollectionPropertyEntity> collectionProperties) {
		this.collectionProperties = collectionProperties;
		return this;
	}
	public CollectionEntity setStatus(CollectionStatus status) {
		this.status = status;
		return this;
	}
	
	
}
