/*
 * Finds a page of collections. The request becomes a CollectionDomain passed as the search input,
 * and the process returns a PageableDO of domains. Each domain is copied into a Collections DTO,
 * and the DTOs and paging info are placed in a CollectionsResponse.
 */
package com.renvazo.address.collection.service.impl;

import com.renvazo.address.collection.factory.CollectionFactory;
import com.renvazo.address.collection.model.datatransferobjects.CollectionDataRequest;
import com.renvazo.address.collection.model.datatransferobjects.Collections;
import com.renvazo.address.collection.model.datatransferobjects.CollectionsResponse;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.process.CollectionProcess;
import com.renvazo.address.collection.service.FindAllCollectionService;
import com.renvazo.address.collection.validator.FindAllCollectionValidator;
import com.renvazo.address.model.domain.PageableDO;
import com.renvazo.core.validation.ValidatorComponent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllCollectionServiceImpl implements FindAllCollectionService {

	@Autowired
	private CollectionProcess collectionProcess;

	@Autowired
	private CollectionFactory collectionFactory;

	@Autowired
	private FindAllCollectionValidator validator;

	/**
	 * Only the find-all validator is listed, in a new list on each call.
	 */
	public List<ValidatorComponent> getValidator() {

		List<ValidatorComponent> v = new ArrayList<>();
		v.add(validator);

		return v;
	}

	@Override
	public CollectionsResponse process(CollectionDataRequest collectionDataRequest) {

		CollectionDomain collectionDomain = collectionFactory.createCollectionDomain(collectionDataRequest);

		PageableDO<CollectionDomain> collectionsDO = collectionProcess.findAll(collectionDomain);

		CollectionsResponse collectionsAPIResponse = new CollectionsResponse();
		// A null page result yields a response with neither collections nor paging info set.
		if (collectionsDO != null) {
			// An empty page still gets paging info but leaves the collections list unset rather
			// than empty.
			if (!collectionsDO.isEmpty()) {
				ArrayList<Collections> collectionResponseList = new ArrayList<>();
				for (CollectionDomain collectionDO : collectionsDO.getResponseData()) {
					// Each row is converted through a new Collections instance, which keeps the
					// page's order.
					Collections collectionResponse = new Collections().fromDomainObject(collectionDO);
					collectionResponseList.add(collectionResponse);
				}
				collectionsAPIResponse.setCollections(collectionResponseList);
			}
			// This is set whenever the page result exists, so paging info is present even when
			// there are no rows.
			collectionsAPIResponse.setPageableInfo(collectionsDO.getPageableInfo());
		}
		return collectionsAPIResponse;
	}

}
