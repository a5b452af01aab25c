/*
 * Collects service-wide names, size limits, role and privilege strings, and text fragments for
 * building query filters. Its main derived values are access-check expression strings, each built
 * by concatenating a function name, a quoted role or privilege, an optional service argument and a
 * closing variable reference, with alternatives joined by " or ". Fragments must be declared above
 * the expressions that use them, since a static initializer cannot read a later field by simple
 * name. The protected constructor limits construction to this package and subclasses.
 */
package com.renvazo.address.constant;

/**
 * Constants used in Address Management System.
 * 
 * Do not create a variable constant(which has to be frequently changed). If we
 * need to do that, place them in a configuration file.
 * 
 * This class can be used as a common utility as well.
 * 
 * 
 */
public class AddressServiceConstants {

	/**
	 * To avoid unnecessary object creation.
	 */
	protected AddressServiceConstants() {
	}

	/**
	 * Separators; OR is padded with spaces because it joins the access expressions below.
	 */
	public static final String UNDERSCORE = "_";
	public static final String SLASH = "/";
	public static final String OR = " or ";

	public static final int MAX_PAGE_SIZE = 50;

	public static final int NAME_MIN_LENGTH = 2;
	public static final int NAME_MAX_LENGTH = 255;
	public static final int DESCRIPTION_MAX_LENGTH = 1000;

	public static final String ADDRESS_SERVICE = "AddressValidationService";
	public static final String VALIDATE_ADDRESS = "address.validated";
	public static final String ADDRESS_QUEUE = "addressQueue";
	public static final String MESSAGE_TYPE_PUBLISH = "publish";
	

	/**
	 * Role names carry their own single quotes so they drop straight into an expression as string
	 * literals.
	 */
	public static final String GUEST_USER_ROLE = "'ROLE_GUEST'";
	public static final String REGISTERED_USER_ROLE = "'ROLE_REG_USER'";
	public static final String ADMIN_USER_ROLE = "'ROLE_ADDRESS_ADMIN'";

	/**
	 * Privilege names start with a space and carry single quotes, so a built clause reads
	 * "hasPrivilegeForServiceAndCollection( 'address/manage/address','address', #collectionId)".
	 */
	public static final String PRIVILEGE_MANAGEADDRESS = " 'address/manage/address'";
	public static final String PRIVILEGE_MANAGECOLLECTION = " 'address/manage/collection'";
	public static final String PRIVILEGE_VIEWCOLLECTION = " 'address/view/collection'";
	public static final String PRIVILEGE_CREATECOLLECTION = " 'address/create/collection'";
	public static final String PRIVILEGE_UPDATECOLLECTION = " 'address/update/collection'";
	public static final String PRIVILEGE_DELETECOLLECTION = " 'address/delete/collection'";

	/**
	 * Closes an expression call with a reference to a variable named collectionId; that name must
	 * match what is available where the expression is evaluated.
	 */
	public static final String ATTACHCOLLECTIONID = ", #collectionId)";
	
	public static final String ATTACHBUSINESSID = ", #businessId)";

	public static final String HASROLEFORBUSINESSBYID = "hasRoleForBusinessById(";
	public static final String HASPRIVILEGEFORBUSINESS = "hasPrivilegeForBusinessByCollectionId(";
	public static final String HASPRIVILEGEFORBUSINESSBYID = "hasPrivilegeForBusinessById(";
	public static final String HASPRIVILEGEFORCOLLECTION = "hasPrivilegeForServiceAndCollection(";
	
	public static final String ADDRESSSERVICE = ",'address'";
	public static final String HASROLEFORCOLLECTION = "hasRoleForServiceAndCollection(";

	/**
	 * Worked example of the first of three alternatives: "hasRoleForServiceAndCollection(" +
	 * "'ROLE_GUEST'" + ",'address'" + ", #collectionId)" gives
	 * "hasRoleForServiceAndCollection('ROLE_GUEST','address', #collectionId)"; the guest role, the
	 * registered role and the manage-address privilege are joined with " or ".
	 */
	public static final String CHECKACCESS_MANAGEADDRESS = HASROLEFORCOLLECTION + GUEST_USER_ROLE + ADDRESSSERVICE
			+ ATTACHCOLLECTIONID + OR + HASROLEFORCOLLECTION + REGISTERED_USER_ROLE + ADDRESSSERVICE
			+ ATTACHCOLLECTIONID + OR + HASPRIVILEGEFORCOLLECTION + PRIVILEGE_MANAGEADDRESS + ADDRESSSERVICE
			+ ATTACHCOLLECTIONID;

	public static final String CHECKACCESS_VIEWCOLLECTION = HASROLEFORCOLLECTION + ADMIN_USER_ROLE + ADDRESSSERVICE
			+ ATTACHCOLLECTIONID + OR + HASPRIVILEGEFORCOLLECTION + PRIVILEGE_MANAGECOLLECTION + ADDRESSSERVICE
			+ ATTACHCOLLECTIONID + OR + HASPRIVILEGEFORCOLLECTION + PRIVILEGE_VIEWCOLLECTION + ADDRESSSERVICE
			+ ATTACHCOLLECTIONID;

	/**
	 * Business-level checks take no service argument: the first alternative reads
	 * "hasRoleForBusinessById('ROLE_ADDRESS_ADMIN', #businessId)", followed by the manage
	 * collection and create collection privileges.
	 */
	public static final String CHECKACCESS_CREATECOLLECTION = HASROLEFORBUSINESSBYID + ADMIN_USER_ROLE
			+ ATTACHBUSINESSID + OR + HASPRIVILEGEFORBUSINESSBYID + PRIVILEGE_MANAGECOLLECTION + ATTACHBUSINESSID + OR
			+ HASPRIVILEGEFORBUSINESSBYID + PRIVILEGE_CREATECOLLECTION + ATTACHBUSINESSID;

	/**
	 * Allows the admin role, or the manage collection or update collection privilege on the
	 * collection.
	 */
	public static final String CHECKACCESS_UPDATECOLLECTION = HASROLEFORCOLLECTION + ADMIN_USER_ROLE
			+ ADDRESSSERVICE + ATTACHCOLLECTIONID + OR + HASPRIVILEGEFORCOLLECTION + PRIVILEGE_MANAGECOLLECTION + ADDRESSSERVICE
			+ ATTACHCOLLECTIONID + OR + HASPRIVILEGEFORCOLLECTION+ PRIVILEGE_UPDATECOLLECTION + ADDRESSSERVICE
			+ ATTACHCOLLECTIONID;
	
	/**
	 * Same shape as the create check, with the view privilege in place of the create privilege.
	 */
	public static final String CHECKACCESS_VIEWALLCOLLECTION = HASROLEFORBUSINESSBYID+ADMIN_USER_ROLE + ATTACHBUSINESSID
			+ OR + HASPRIVILEGEFORBUSINESSBYID + PRIVILEGE_MANAGECOLLECTION + ATTACHBUSINESSID
			+ OR + HASPRIVILEGEFORBUSINESSBYID + PRIVILEGE_VIEWCOLLECTION + ATTACHBUSINESSID;

	// Query builder
	public static final String EMPTY = "";
	/**
	 * Operators are padded with spaces so fragments can be appended with no extra separators; " (
	 * " + "userId" + " = " gives " ( userId = ".
	 */
	public static final String QUERY_FILTER_OPENBRACE = " ( ";
	public static final String QUERY_FILTER_CLOSEBRACE = " ) ";
	public static final String QUERY_FILTER_AND = " AND ";
	public static final String QUERY_FILTER_OR = " OR ";
	public static final String QUERY_FILTER_EQUALS = " = ";
	public static final String QUERY_FILTER_PARAM_USERID = "userId";
	public static final String QUERY_FILTER_PARAM_COLLECTIONID = "collectionId";
	public static final String QUERY_FILTER_PARAM_BUSINESSID = "businessId";

	public static final String ADDRESSVALIDATORS = "addressValidators";
	public static final String DEFAULTADDRESSVALIDATORS = "";
	public static final String HEADER_BUSINESSID = "business-id";
	public static final String ADDRESS_VALIDATION_CONFIG = "address.validation.config";
}
