/*
 * Builds Springfox request handler selectors that match a base package plus any extra packages
 * given as one comma-separated string. The string is split into package names, and each one is
 * OR-ed onto the base package predicate.
 */
package com.renvazo.address.util;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Arrays;
import java.util.List;

import springfox.documentation.RequestHandler;
import springfox.documentation.builders.RequestHandlerSelectors;

public final class DocketUtil {

  private DocketUtil() {}

  private static final String COMMA_DELIMITER_REGEX = "\\s*,\\s*";

  public static Predicate<RequestHandler> getAdditionalPackagesPredicates(Predicate<RequestHandler> packagePredicates, String additionalPackages) {
    List<String> additionalPackagesList = splitCommaSeparatedString(additionalPackages);
    // With null or no names, the incoming predicate is returned unchanged.
    if(additionalPackagesList != null && !additionalPackagesList.isEmpty()) {
      for(String additionalPackage : additionalPackagesList) {
        packagePredicates = Predicates.or(packagePredicates, RequestHandlerSelectors.basePackage(additionalPackage));
      }
    }


    return packagePredicates;
  }

  public static List<String> splitCommaSeparatedString(String commaSeparatedString) {
    List<String> toRet = null;
    if(commaSeparatedString!=null && !commaSeparatedString.trim().isEmpty()) {
      // The whole string is trimmed first, then split on commas with any surrounding spaces. For
      // example, " a.b , c.d " gives ["a.b", "c.d"]. String.split drops trailing empty parts, so
      // "a.b," gives ["a.b"]. The result is a fixed-size list.
      String[] stringArray = commaSeparatedString.trim().split(COMMA_DELIMITER_REGEX);
      toRet = Arrays.asList(stringArray);
    }

    return toRet;
  }

  public static Predicate<RequestHandler> getPredicateForBasePackageAndAdditionalPackages(String basePackage, String additionalPackages) {
    Predicate<RequestHandler> packagePredicates = RequestHandlerSelectors.basePackage(basePackage);
    // Only null and "" are filtered here. A blank string such as "  " reaches the split, which
    // returns null, so only the base package predicate remains.
    if(additionalPackages!=null && !additionalPackages.isEmpty()) {
      packagePredicates = getAdditionalPackagesPredicates(packagePredicates, additionalPackages);
    }

    return packagePredicates;
  }



}
