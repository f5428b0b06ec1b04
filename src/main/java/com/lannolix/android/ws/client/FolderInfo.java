/*
 * Carries a single folder name and maps it to and from a ksoap2 SOAP object. Index 0 is the only
 * property and is described as a string. The parsing constructor copies the Name child's text when
 * that child is a plain SoapPrimitive.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class FolderInfo extends AttributeContainer implements KvmSerializable {
	public String Name;	//======================== Property Methods ======================== 
	public Object getProperty(int propertyIndex) {
		if(propertyIndex == 0)
		{
			return Name;

		}
		return null;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void setProperty(int propertyIndex, Object value) {
	}

	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if(propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Name";
			info.namespace= "lannolix.com";
		}
	}	//======================== Constructors ======================== 
	public FolderInfo()
	{
	}

	/**
	 * Name stays null when soapObject is null, or when the Name child is missing or is not exactly
	 * a SoapPrimitive.
	 */
	public FolderInfo(AttributeContainer soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (!(soapObject == null))
		{

			SoapObject root = (SoapObject) soapObject;
			if ((root.hasProperty("Name")) && root.getProperty("Name") != null && root.getProperty("Name").getClass().equals(SoapPrimitive.class)) {				SoapPrimitive property =(SoapPrimitive) root.getProperty("Name");				if (property.toString() != null)				{					Name=property.toString();				}			}
		}
	}

}
