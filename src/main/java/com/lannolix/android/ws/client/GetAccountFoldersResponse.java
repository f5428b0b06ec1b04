/*
 * Holds the response to a request listing an account's folders: a MethodResult status and an
 * ArrayOfFolderInfo list, at index 0 and index 1. The parsing constructor converts the status
 * through the envelope and passes the folders child to the ArrayOfFolderInfo constructor.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetAccountFoldersResponse extends AttributeContainer implements KvmSerializable {
	public MethodResult GetAccountFoldersResult;
	/**
	 * Initialized empty, so callers get a non-null list when no folders element arrives.
	 */
	public ArrayOfFolderInfo folders = new ArrayOfFolderInfo();	//======================== Property Methods ======================== 
	public Object getProperty(int propertyIndex) {
		if(propertyIndex == 0)
		{
			return GetAccountFoldersResult;

		}
		if(propertyIndex == 1)
		{
			return folders;

		}
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void setProperty(int propertyIndex, Object value) {
	}

	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if(propertyIndex == 0)
		{
			info.type = MethodResult.class;
			info.name = "GetAccountFoldersResult";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 1)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "folders";
			info.namespace= "lannolix.com";
		}
	}	//======================== Constructors ======================== 
	public GetAccountFoldersResponse()
	{
	}

	public GetAccountFoldersResponse(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (!(soapObject == null))
		{

			SoapObject root = (SoapObject) soapObject;
			if (root.hasProperty("GetAccountFoldersResult"))
			{
				SoapObject property =(SoapObject) root.getProperty("GetAccountFoldersResult");
				GetAccountFoldersResult = (MethodResult)__envelope.get(property,MethodResult.class);			}

			// A folders child that is present must be a SoapObject, or the cast throws. The new
			// list replaces the initial empty one.
			if (root.hasProperty("folders"))
			{
				SoapObject property =(SoapObject) root.getProperty("folders");
				folders = new ArrayOfFolderInfo(property,__envelope);			}
		}
	}

}
