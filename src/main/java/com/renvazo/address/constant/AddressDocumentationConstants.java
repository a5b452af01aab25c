/*
 * Holds fixed description text for the service's API documentation, grouped as request parameter
 * texts, request body texts and HTTP response code texts. Each value is a compile-time constant,
 * so annotations can refer to it, and the package-private constructor keeps code outside this
 * package from creating instances.
 */
package com.renvazo.address.constant;

/**
 * Over all documentation used in the service for the swagger generation has to be placed here.
 */
public class AddressDocumentationConstants {
	
	/**
	 * To avoid unnecessary creation
	 */
	AddressDocumentationConstants() {
	}

	//REST service Param constants
	
	public static final String VERSION_ID = "It hold the value of version number of API. \"\r\n" + 
			"Using this parameter we can access the different version of the API";
	/**
	 * Carries HTML anchor markup inside the text, so the backslash and quote escapes in the
	 * literal shape what the documentation shows and must be edited with care.
	 */
	public static final String LOCALE = "API Response and error messages will be responded in the locale mentioned in this parameter. Locale needs to be mentioned in <a href=\\\\\\\"http://www.oracle.com/technetwork/java/javase/java8locales-2095355.html\\\\\\\">Java standard locale</a> format.";	
	
/**
 * States the identifier's range as 1 upward with no fixed maximum.
 */
public static final String CART_ID = "It refers the identifier of the cart. It is a value of long type and it's minimum value is 1 and maximum value is undetermined";
	
	
	
	/**
	 * Shows the expected shape as a key and value pair, for example the key maxbagcount with the
	 * value 50.
	 */
	public static final String COLLECTION_PROPERTIES = "It hold the key and value of properties . ex : {maxbagcount : 50}";

	public static final String CARTREQUESTBODY = "Indicates cart request contains the entire cart data to be updated";
	public static final String SHIPPINGREQUESTBODY = "This shipping model contains shipping related information";
	
	//Response code descriptions:
	public static final String  RESPONSECODE_201 = "success";
	/**
	 * Texts keyed by the HTTP status in the constant name; 200 and 201 share the same text, so
	 * only the name tells them apart.
	 */
	public static final String  RESPONSECODE_404 = "the resource you are trying to reach is not found";
	public static final String  RESPONSECODE_200 = "success";
	public static final String  RESPONSECODE_400 = "Bad Request.";
	public static final String  RESPONSECODE_401 = "Unauthorized";
	public static final String  RESPONSECODE_403 = "Forbidden.";
	public static final String  RESPONSECODE_409 = "Conflict Request";
	public static final String  RESPONSECODE_500 = "Internal Server Error occured.";
	public static final String KEY ="It holds key of the property";
	/**
	 * Documents the cart address rules: one address per cart and per item, with the cart-level
	 * address dropped when every item has its own.
	 */
	public static final String ADDRESS = "Cart Address. Address can be added to a Cart or a Cart Item. Only one address can be tied at cart level and each cart item level. If all items in the cart has an address tied to it, address provided at cart level will be discarded. Items will be delivered to this address based on the the shipping type.";
	public static final String ITEM_ID = "It refers the identifier of the item. It is a value of long type and it's minimum value is 1 and maximum value is undetermined";
	
	public static final String ITEM_PROPERTIES = "Custom properties map, holds all additional properties which needs to be added to a item apart from the available default properties. It is of JSON type whose Keys denoting the item property-name and Values denoting the property values. Eg., customProperties : {'segment':'gold','itemRollNumber':'123'}";
	/**
	 * Two literals joined with + form one compile-time constant; the join adds no separator, so
	 * any spacing comes only from the literals themselves.
	 */
	public static final String CART_PROPERTIES = "Custom properties map, holds all additional properties which needs to be added to a cart" + 
			"apart from the available default properties. It is of JSON type whose Keys denoting the cart property-name and Values denoting the property values. Eg., customProperties : {'segment':'gold','cartRollNumber':'123'}";
	/**
	 * Also two joined literals; the sentence on store association follows the first part directly.
	 */
	public static final String COLLECTION = "Collection is the top most entity of a microservice under which all the other entities/resources reside. Each collection represents an instance of the microservice with configured properties and these properties can be modified to bring in a different behavior per collection of the same microservice."+
	"Store association is the process of associating a microservice collection to a store along with its respective sub-entity. This way storefront can fetch/store the required information from that respective association."; 
	public static final String ITEM = "Cart Item , holds the items that are added to the cart.";
	public static final String PAYMENT = "Cart Payment , holds the payments that are added to the cart.";
	
}
