/*
 * Converts collections between request, domain, entity and response forms, and converts attribute
 * definitions between entity, domain and response forms. Every collection conversion hands its
 * property list or map to CollectionPropertyFactory, which builds the matching property objects.
 * The current user enters only on the request path, through authHelper. That user id is then
 * copied onto the entity's createdBy and updatedBy when an entity is created or updated from that
 * domain. Entity updates change the passed entity and return that same object.
 */
package com.renvazo.address.collection.factoryimpl;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.factory.CollectionPropertyFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionAttribute;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.CollectionResponse;
import com.renvazo.address.collection.model.domain.CollectionAttributeDomain;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.model.entity.CollectionEntity;
import com.renvazo.address.collection.model.entity.CollectionPropertyAttribute;
import com.renvazo.address.util.AuthHelper;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class CollectionFactoryImpl implements CollectionFactory {

	/**
	 * Source of the current user id, read only when a domain is built from a request.
	 */
	@Autowired
	private AuthHelper authHelper;
	
	/**
	 * All property conversions are delegated here; CollectionPropertyFactoryImpl holds a reference
	 * back to this factory.
	 */
	@Autowired
	public CollectionPropertyFactory collectionPropertyFactory;
	
	/**
	 * Name and description are trimmed, and Spring's trimWhitespace leaves null as null.
	 * Properties go through buildCollectionDomainProperties, which throws
	 * DuplicateCollectionPropKeyException when two names trim to the same key, so no domain is
	 * returned in that case.
	 */
	@Override
	public CollectionDomain createCollectionDomain(CollectionDataRequest collectionDataRequest) {
		CollectionDomain collectionDomain = new CollectionDomain();
		collectionDomain.setBusinessId(collectionDataRequest.getBusinessId());
		collectionDomain.setDescription(StringUtils.trimWhitespace(collectionDataRequest.getDescription()));
		collectionDomain.setId(collectionDataRequest.getCollectionId());
		collectionDomain.setName(StringUtils.trimWhitespace(collectionDataRequest.getName()));
		collectionDomain.setStatus(collectionDataRequest.getStatus());
		collectionDomain.setPropertiesMap(collectionPropertyFactory.buildCollectionDomainProperties(collectionDataRequest.getProperties()));
		// Paging, sort and filters are set only on this path; the entity overload leaves them
		// unset.
		collectionDomain.setPage(collectionDataRequest.getPage());
		collectionDomain.setSize(collectionDataRequest.getSize());
		collectionDomain.setSort(collectionDataRequest.getSort());
		collectionDomain.setFilters(collectionDataRequest.getFilters());
		// The user id comes from authHelper, not from the request payload, and later fills
		// createdBy or updatedBy on the entity.
		collectionDomain.setUserId(authHelper.getUserId());
		return collectionDomain;
	}

	/**
	 * Copies stored fields and audit data but no user id or paging data; properties become a map
	 * keyed by attribute name.
	 */
	@Override
	public CollectionDomain createCollectionDomain(CollectionEntity collectionEntity) {
		CollectionDomain collectionDomain = new CollectionDomain();
		collectionDomain.setId(collectionEntity.getId());
		collectionDomain.setBusinessId(collectionEntity.getBusinessId());
		collectionDomain.setName(collectionEntity.getName());
		collectionDomain.setDescription(collectionEntity.getDescription());
		collectionDomain.setStatus(collectionEntity.getStatus());
		collectionDomain.setCreatedBy(collectionEntity.getCreatedBy());
		collectionDomain.setCreatedOn(collectionEntity.getCreatedOn());
		collectionDomain.setUpdatedBy(collectionEntity.getUpdatedBy());
		collectionDomain.setUpdatedOn(collectionEntity.getUpdatedOn());
		collectionDomain.setPropertiesMap(collectionPropertyFactory.buildCollectionPropertiesDomain(collectionEntity));
		return collectionDomain;
	}

	/**
	 * Both timestamps are converted with getTime(), so createdOn and updatedOn must be set on the
	 * domain; the property map is flattened into a list.
	 */
	@Override
	public CollectionResponse createCollectionDTO(CollectionDomain collectionDomain) {
		CollectionResponse collectionResponse = new CollectionResponse();
		collectionResponse.setId(collectionDomain.getId());
		collectionResponse.setBusinessId(collectionDomain.getBusinessId());
		collectionResponse.setName(collectionDomain.getName());
		collectionResponse.setDescription(collectionDomain.getDescription());
		collectionResponse.setStatus(collectionDomain.getStatus());
		collectionResponse.setProperties(collectionPropertyFactory.buildCollectionDataTransferProperties(collectionDomain.getPropertiesMap()));
		collectionResponse.setCreatedBy(collectionDomain.getCreatedBy());
		collectionResponse.setUpdatedBy(collectionDomain.getUpdatedBy());
		collectionResponse.setCreatedOn(collectionDomain.getCreatedOn().getTime());
		collectionResponse.setUpdatedOn(collectionDomain.getUpdatedOn().getTime());
		return collectionResponse;
	}

	/**
	 * No id is copied from the domain, and the created and updated times are not set here; the
	 * domain userId fills both createdBy and updatedBy.
	 */
	@Override
	public CollectionEntity createCollectionEntity(CollectionDomain collectionDomain) {
		CollectionEntity collectionEntity = new CollectionEntity();
		collectionEntity.setBusinessId(collectionDomain.getBusinessId());
		collectionEntity.setName(collectionDomain.getName());
		collectionEntity.setDescription(collectionDomain.getDescription());
		collectionEntity.setStatus(collectionDomain.getStatus());
		collectionEntity.setCreatedBy(collectionDomain.getUserId());
		collectionEntity.setUpdatedBy(collectionDomain.getUserId());
		// The entity must exist before this call, because each property's composite key refers to
		// it as the parent.
		collectionEntity.setCollectionProperties(collectionPropertyFactory.buildCollectionPropertiesEntity(collectionEntity, collectionDomain.getPropertiesMap()));
		return collectionEntity;
	}

	/**
	 * The rule string is read as a comma-separated list of allowed values, so S,M,L gives [S, M,
	 * L]. Parts are not trimmed, so "S, M" gives "S" and " M", and Arrays.asList returns a
	 * fixed-size list. With no rule, possibleValues is left unset.
	 */
	@Override
	public CollectionAttributeDomain createCollectionAttributeDomain(CollectionPropertyAttribute collectionAttribute) {
		CollectionAttributeDomain collectionAttributeDomain = new CollectionAttributeDomain();
		if(collectionAttribute.getRule() != null) {
			String[] possibleValuesFromRules = collectionAttribute.getRule().split(",");
			collectionAttributeDomain.setPossibleValues(Arrays.asList(possibleValuesFromRules));
		}
		collectionAttributeDomain.setName(collectionAttribute.getName());
		collectionAttributeDomain.setDescription(collectionAttribute.getDescription());
		collectionAttributeDomain.setDefaultValue(collectionAttribute.getDefaultValue());
		collectionAttributeDomain.setNullable(collectionAttribute.isNullable());
		collectionAttributeDomain.setType(collectionAttribute.getType());
		return collectionAttributeDomain;
	}

	/**
	 * Current properties that the domain map replaces are taken out of the list before the new set
	 * is appended, so each name is listed once and no stored key is altered.
	 */
	@Override
	public CollectionEntity updateCollectionEntity(CollectionEntity collectionEntity,
			CollectionDomain collectionDomain) {
		// Id and createdBy keep their stored values; only the editable fields and updatedBy
		// change.
		collectionEntity.setBusinessId(collectionDomain.getBusinessId());
		collectionEntity.setName(collectionDomain.getName());
		collectionEntity.setDescription(collectionDomain.getDescription());
		collectionEntity.setStatus(collectionDomain.getStatus());
		collectionEntity.setUpdatedBy(collectionDomain.getUserId());
		// Properties absent from the map are kept: stored color=red and size=L with a map holding
		// color=blue end as size=L plus a new color=blue entity.
		if(collectionEntity.getCollectionProperties() != null && !collectionEntity.getCollectionProperties().isEmpty()){
			// The new entity with the same key updates the stored row when the collection is saved.
			collectionEntity.getCollectionProperties().removeIf(
					property -> collectionDomain.getPropertiesMap().containsKey(property.getAttributeName()));
		}
		// Every map entry becomes a new entity and is appended, so the stored property list must
		// be non-null here even when it was empty.
		collectionEntity.getCollectionProperties().addAll(collectionPropertyFactory.buildCollectionPropertiesEntity(collectionEntity, collectionDomain.getPropertiesMap()));
		return collectionEntity;
	}

	/**
	 * Mirrors createCollectionAttributeDomain without a rule field; the possible values are sent
	 * as the list already split from the rule.
	 */
	@Override
	public CollectionAttribute createCollectionAttribute(CollectionAttributeDomain collectionAttributeDomain) {
		CollectionAttribute collectionAttribute = new CollectionAttribute();
		collectionAttribute.setName(collectionAttributeDomain.getName());
		collectionAttribute.setDescription(collectionAttributeDomain.getDescription());
		collectionAttribute.setDefaultValue(collectionAttributeDomain.getDefaultValue());
		collectionAttribute.setNullable(collectionAttributeDomain.isNullable());
		collectionAttribute.setType(collectionAttributeDomain.getType());
		collectionAttribute.setPossibleValues(collectionAttributeDomain.getPossibleValues());
		return collectionAttribute;
	}

}
