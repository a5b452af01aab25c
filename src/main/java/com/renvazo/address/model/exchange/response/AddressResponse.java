package com.renvazo.address.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.address.model.exchange.Address;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The AddressResponse class is used as a model to hold the
 * required address information.
 * 
 * @see OutputModel
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@ApiModel(value = "AddressResponse", description = "This model contains the address details as response.")
public class AddressResponse extends OutputModel {

	/**
	 * A long constraint field used to hold the serialize version id.
	 */
	private static final long serialVersionUID = 2065053780297908685L;

	/**
	 * NON_EMPTY leaves address out of the JSON when it is null. The class-level NON_DEFAULT rule
	 * also drops default values.
	 */
	@ApiModelProperty(value = "${AddressResponse.address.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private Address address;

	/**
	 * A null argument leaves the field at its default null, which is the same result as calling
	 * the no-argument constructor.
	 */
	public AddressResponse(Address address) {
		super();
		if (null != address) {
			this.address = address;
		}
	}

	public AddressResponse() {
		super();
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
