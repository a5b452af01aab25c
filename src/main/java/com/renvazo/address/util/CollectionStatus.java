package com.renvazo.address.util;

/**
 * 
 * CollectionStatus enum for define collection status types.
 *
 */
public enum CollectionStatus {

  /**
   * Order matters if ordinals are persisted or compared.
   */
  INACTIVE, ACTIVE, DELETED
}
