/*
 * Resolves the current user id from the auth token handler, preferring the acting user id.
 */
package com.renvazo.address.util;

import com.renvazo.core.auth.AuthTokenHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthHelper {

  @Autowired
  protected AuthTokenHandler authTokenHandler;

  protected AuthHelper() {}

  public String getUserId() {
    String userId = authTokenHandler.getActingUserIdAsString();
    // The code falls back to the token's own user id when the acting id is null, blank or exactly
    // "0". A value such as " 0" is kept as it is.
    if((userId==null) || (userId.trim().isEmpty())) {
      userId = authTokenHandler.getUserIdAsString();
    }
    else if("0".equals(userId)) {
      userId = authTokenHandler.getUserIdAsString();
    }
    return userId;

  }
}
