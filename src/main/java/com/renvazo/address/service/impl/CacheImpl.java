/*
 * Stores, reads and evicts values in a Spring cache named on each call: address records,
 * collection records, collection attribute lists or any object. Each operation first resolves the
 * cache through getCache, which looks it up in the shared cache manager and asserts that it
 * exists. Reads return null when the key is absent or maps to null. Otherwise they pass the stored
 * value through the shared ObjectMapper before casting it to the expected type. Most write and
 * evict methods return the cache they acted on.
 */
package com.renvazo.address.service.impl;

import com.fasterxml.jackson.databind.SerializationFeature;
import com.renvazo.address.collection.model.domain.CollectionAttributeDomain;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.model.domain.AddressDO;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.Cache;
import org.springframework.cache.Cache.ValueWrapper;
import org.springframework.data.redis.cache.RedisCache;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class CacheImpl {

  @Autowired private AddressWiredServices  addressWiredServices;

  public Cache getCache(String cacheName) {
    org.springframework.cache.Cache specificRedisCache = addressWiredServices.getCacheManager().getCache(cacheName);
    // A cache name the manager does not know yields null, and this assertion turns that into an
    // IllegalArgumentException with this message.
    Assert.notNull(specificRedisCache, "rediscache must not be null");
    return (Cache) covertObj(specificRedisCache);
  }

  public <T> Object covertObj(T value) {
    // This changes the shared mapper itself, so the relaxed empty-bean setting stays in force for
    // every other user of that ObjectMapper. The value is then converted to its own runtime class.
    addressWiredServices.getObjectMapper().configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    return addressWiredServices.getObjectMapper().convertValue(value, value.getClass());
  }

  public Object saveAddressValidationDetailsToCache(String cacheName, String cacheKey,
      AddressDO addressDO) {
    Cache redisCache = getCache(cacheName);
    redisCache.put(cacheKey, addressDO);
    return redisCache;
  }


  public Object deleteCacheWithKey(String cacheName, String cacheKey) {
    Cache redisCache = getCache(cacheName);
    redisCache.evict(cacheKey);
    return redisCache;
  }

  /**
   * Evicts the entries whose keys match the pattern, such as "7_addressValidation_*".
   */
  public Object deleteCacheWithKeyPattern(String cacheName, String keyPattern) {
    // The cast needs a Redis-backed cache; any other Cache implementation fails here with a
    // ClassCastException.
    RedisCache redisCache = (RedisCache) getCache(cacheName);
    // The pattern sent to the writer's clean is the cache's configured key prefix for this name
    // followed by keyPattern, encoded as UTF-8 bytes.
    redisCache.getNativeCache().clean(cacheName,
        (redisCache.getCacheConfiguration().getKeyPrefixFor(cacheName) + keyPattern).getBytes(StandardCharsets.UTF_8));
    return redisCache;
  }

  public Object deleteCache(String cacheName) {
    Cache redisCache = getCache(cacheName);
    redisCache.clear();
    return redisCache;
  }


  public AddressDO getValueFromCache(String cacheName, String key) {
    Cache redisCache = getCache(cacheName);
    AddressDO toRetAddressDO = null;
    ValueWrapper valueFromCache = redisCache.get(key);
    // A missing entry (null wrapper) and a stored null are both reported to the caller as null.
    if (valueFromCache != null && valueFromCache.get() != null)
      toRetAddressDO = (AddressDO) covertObj(valueFromCache.get());

    return toRetAddressDO;
  }


  public void save(String cacheName, String cacheKey, Object cacheObject) {
    Cache redisCache = getCache(cacheName);
    redisCache.put(cacheKey, cacheObject);
  }

  public CollectionDomain getCollection(String cacheName, String cacheKey) {
    Cache redisCache = getCache(cacheName);
    CollectionDomain collection = null;
    ValueWrapper valueFromCache = redisCache.get(cacheKey);
    if(valueFromCache != null && valueFromCache.get() != null)
      collection = (CollectionDomain) covertObj(valueFromCache.get());

    return collection;
  }
  
  public List<CollectionAttributeDomain> getCollectionAttributes(String cacheName, String cacheKey) {
    Cache redisCache = getCache(cacheName);
    List<CollectionAttributeDomain> attributes = null;
    ValueWrapper valueFromCache = redisCache.get(cacheKey);
    if(valueFromCache != null && valueFromCache.get() != null)
      attributes = (List<CollectionAttributeDomain>) covertObj(valueFromCache.get());

    return attributes;
  }

}
