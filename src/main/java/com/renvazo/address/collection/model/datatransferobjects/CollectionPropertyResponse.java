/*
 * Response body that wraps a single CollectionProperty, which is set after construction.
 */
package com.renvazo.address.collection.model.datatransferobjects;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "This model contains the collection property details.")
public class CollectionPropertyResponse extends OutputModel {

	private static final long serialVersionUID = 1L;

	/**
	 * The annotation sets content inclusion, which governs the contents of container or reference
	 * values, not whether this field itself is written.
	 */
	@JsonInclude(content = JsonInclude.Include.NON_NULL)
	@ApiModelProperty(value = "This attribute holds the response of collection property instance.", readOnly = true)
	private CollectionProperty property;

	public CollectionProperty getProperty() {
		return property;
	}

	public void setProperty(CollectionProperty property) {
		this.property = property;
	}

}
