/*
 * Spring service that gathers shared beans (the address factories, message source, cache manager,
 * JSON mapper, application context, collection repository, entity manager, address validator,
 * validation helper, the three default validation plugins and the cache wrapper) and exposes each
 * one through a getter. A class can inject this one bean instead of each dependency separately.
 * Every field is set by field injection after construction, so the getters give usable values only
 * once Spring has wired the bean. The getters return the injected instances as they are and create
 * nothing.
 */
package com.renvazo.address.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvazo.address.collection.repository.CollectionRepository;
import com.renvazo.address.factory.AddressDomainFactory;
import com.renvazo.address.factory.AddressFactory;
import com.renvazo.address.helper.AddressValidationHelper;
import com.renvazo.address.plugin.impl.DefaultDigitalAddressValidationPluginImpl;
import com.renvazo.address.plugin.impl.DefaultPhoneDetailsValidationPluginImpl;
import com.renvazo.address.plugin.impl.DefaultPhysicalAddressValidationPluginImpl;
import com.renvazo.address.validator.services.AddressValidator;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;
import org.springframework.context.ApplicationContext;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service
public class AddressWiredServices {
  @Autowired private AddressDomainFactory addressDomainFactory;
  @Autowired private AddressFactory addressFactory;

  @Autowired private MessageSource messageSource;
  /**
   * This dependency is optional. With no CacheManager bean in the context, this stays null and
   * getCacheManager returns null, so CacheImpl.getCache fails with a NullPointerException before
   * its not-null assertion runs.
   */
  @Autowired(required = false)private CacheManager cacheManager;
  @Autowired private ObjectMapper objectMapper;
  @Autowired private ApplicationContext context;
  @Autowired private CollectionRepository collectionRepository;
  
  @Autowired
  public EntityManager entityManager;
  
  @Autowired private AddressValidator addressValidator;
  @Autowired private AddressValidationHelper addressValidationHelper;

  @Autowired private DefaultPhysicalAddressValidationPluginImpl defaultPhysicalAddressValidationPluginImpl;
  @Autowired private DefaultDigitalAddressValidationPluginImpl defaultDigitalAddressValidationPluginImpl;
  @Autowired private DefaultPhoneDetailsValidationPluginImpl defaultPhoneDetailsValidationPluginImpl;
  /**
   * CacheImpl injects this class back, so the two beans refer to each other. Field injection lets
   * Spring set both after construction, which constructor injection of both could not resolve.
   */
  @Autowired private CacheImpl cacheImpl;

  public AddressDomainFactory getAddressDomainFactory() {
    return addressDomainFactory;
  }
  public AddressFactory getAddressFactory() {
    return addressFactory;
  }

  public MessageSource getMessageSource() {
    return messageSource;
  }

  public CacheManager getCacheManager() {
    return cacheManager;
  }

  public ObjectMapper getObjectMapper() {
    return objectMapper;
  }

  public ApplicationContext getContext() {
    return context;
  }

  public CollectionRepository getCollectionRepository() {
    return collectionRepository;
  }
  
  public EntityManager getEntityManager() {
    return entityManager;
  }

  public AddressValidator getAddressValidator() {
    return addressValidator;
  }
  public AddressValidationHelper getAddressValidationHelper() {
    return addressValidationHelper;
  }
  
  public DefaultPhysicalAddressValidationPluginImpl getDefaultPhysicalAddressValidationPluginImpl() {
    return defaultPhysicalAddressValidationPluginImpl;
  }


  public DefaultDigitalAddressValidationPluginImpl getDefaultDigitalAddressValidationPluginImpl() {
    return defaultDigitalAddressValidationPluginImpl;
  }

  public DefaultPhoneDetailsValidationPluginImpl getDefaultPhoneDetailsValidationPluginImpl() {
    return defaultPhoneDetailsValidationPluginImpl;
  }
  
  public CacheImpl getCacheImpl() {
    return cacheImpl;
  }





}
