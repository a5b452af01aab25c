/*
 * Lists all defined collection attributes. The process returns attribute domains, and the factory
 * maps each one into a CollectionAttribute. The request argument is never read.
 */
package com.renvazo.address.collection.service.impl;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionAttribute;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.domain.CollectionAttributeDomain;
import com.renvazo.address.collection.process.CollectionAttributeProcess;
import com.renvazo.address.collection.service.FindAllCollectionAttributesService;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllCollectionAttributesServiceImpl implements FindAllCollectionAttributesService{

	@Autowired
	private CollectionAttributeProcess collectionAttributeProcess;
	
	@Autowired
	public CollectionFactory collectionFactory;
	
	/**
	 * No validators are listed, since process ignores the request.
	 */
	public List<ValidatorComponent> getValidator() {

		return new ArrayList<>();
	}

	@Override
	public List<CollectionAttribute> process(CollectionDataRequest collectionDataRequest) {
		// The output keeps the process's order and size one to one, and an empty attribute list
		// yields an empty list, not null.
		List<CollectionAttributeDomain> collectionAttrDOList = collectionAttributeProcess.findAll();
		List<CollectionAttribute> collectionAttributesList = new ArrayList<>();
		for(CollectionAttributeDomain collectionAttributeDO : collectionAttrDOList) {
			collectionAttributesList.add(collectionFactory.createCollectionAttribute(collectionAttributeDO));
		}
		return collectionAttributesList;
	}

}
