/*
 * Holds the response to a request listing an account's files and folders: a MethodResult status, a
 * total count and a list of file entries. The parsing constructor reads the status through the
 * envelope, parses totalCount as an int, and builds the list by passing the items child to
 * ArrayOfFileInfo. When sending, indexes 0 to 2 describe the same three fields in the same order.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAccountFilesAndFoldersResponse extends AttributeContainer implements KvmSerializable {
	public MethodResult GetAccountFilesAndFoldersResult;
	/**
	 * Stays 0 when the totalCount element is missing or is not a plain primitive.
	 */
	public int totalCount;
	/**
	 * Starts as an empty list, so a response without an items element still leaves a non-null
	 * list. When items is present, the list is replaced rather than appended to.
	 */
	public ArrayOfFileInfo items = new ArrayOfFileInfo();	//======================== Property Methods ======================== 
	public Object getProperty(int propertyIndex) {
		if(propertyIndex == 0)
		{
			return GetAccountFilesAndFoldersResult;

		}
		if(propertyIndex == 1)
		{
			return totalCount;

		}
		if(propertyIndex == 2)
		{
			return items;

		}
		return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	public void setProperty(int propertyIndex, Object value) {
	}

	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if(propertyIndex == 0)
		{
			info.type = MethodResult.class;
			info.name = "GetAccountFilesAndFoldersResult";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 1)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "totalCount";
			info.namespace= "lannolix.com";
		}
		if(propertyIndex == 2)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "items";
			info.namespace= "lannolix.com";
		}
	}	//======================== Constructors ======================== 
	public GetAccountFilesAndFoldersResponse()
	{
	}

	public GetAccountFilesAndFoldersResponse(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (!(soapObject == null))
		{

			SoapObject root = (SoapObject) soapObject;
			// Only the child's presence is checked. The child is then cast to SoapObject and
			// converted by the envelope's get, with MethodResult as the target class.
			if (root.hasProperty("GetAccountFilesAndFoldersResult"))
			{
				SoapObject property =(SoapObject) root.getProperty("GetAccountFilesAndFoldersResult");
				GetAccountFilesAndFoldersResult = (MethodResult)__envelope.get(property,MethodResult.class);			}

			// Parsed with Integer.parseInt: "120" gives 120, while non-numeric text or a value
			// above Integer.MAX_VALUE throws NumberFormatException.
			if ((root.hasProperty("totalCount")) && root.getProperty("totalCount") != null && root.getProperty("totalCount").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("totalCount");				if (property.toString() != null)				{					totalCount=Integer.parseInt(property.toString());				}			}

			if (root.hasProperty("items"))
			{
				SoapObject property =(SoapObject) root.getProperty("items");
				items = new ArrayOfFileInfo(property,__envelope);			}
		}
	}

}
