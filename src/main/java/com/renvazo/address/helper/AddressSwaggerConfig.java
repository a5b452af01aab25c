/*
 * Registers the single Swagger 2 Docket for the service. Choosing which request handlers go into
 * the docs is left to DocketUtil, and no path is filtered out.
 */
package com.renvazo.address.helper;

import com.renvazo.address.util.DocketUtil;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * The API docs at /v2/api-docs: the handlers of com.renvazo.address and of the packages in
 * renvazo.swagger.additional-packages, with the texts of swagger.properties.
 */
@Configuration
@EnableSwagger2
@PropertySource("classpath:swagger.properties")
public class AddressSwaggerConfig {

	/**
	 * The property has no default in the placeholder, so startup fails if
	 * renvazo.swagger.additional-packages is not defined anywhere.
	 */
	@Bean
	public Docket addressApi(@Value("${renvazo.swagger.additional-packages}") String additionalPackages) {
		// With PathSelectors.any, the package predicate alone decides which handlers are listed;
		// each handler found there appears at every path it maps.
		return new Docket(DocumentationType.SWAGGER_2).select()
				.apis(DocketUtil.getPredicateForBasePackageAndAdditionalPackages("com.renvazo.address", additionalPackages))
				.paths(PathSelectors.any()).build();
	}
}
