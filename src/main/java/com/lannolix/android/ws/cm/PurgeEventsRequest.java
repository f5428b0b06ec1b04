/*
 * Holds an authentication token and an entity id. The two-argument constructor reads them from a
 * ksoap2 SoapObject, and they are exposed for serialization through indexes 0 and 1, which
 * getProperty and getPropertyInfo must keep in the same order.
 */
package com.lannolix.android.ws.cm;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PurgeEventsRequest extends AttributeContainer implements KvmSerializable
{
	public PurgeEventsRequest(){}

	public PurgeEventsRequest(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (inObj == null)
			return;
		
		SoapObject soapObject=(SoapObject)inObj;
		// An absent element, or a value that is null or not exactly a SoapPrimitive, leaves the
		// field at its default: null for the token and 0 for EntityId.
		if(soapObject.hasProperty("AuthenticationToken"))
		{
			Object __obj = soapObject.getProperty("AuthenticationToken");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("AuthenticationToken");
				if (primitive.toString() != null)
					AuthenticationToken = primitive.toString() ;
			}
		}

		if(soapObject.hasProperty("EntityId"))
		{
			Object __obj = soapObject.getProperty("EntityId");
			if (__obj!=null&&__obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("EntityId");
				// Integer.parseInt turns "17" into 17 and throws NumberFormatException on
				// non-numeric text.
				if (primitive.toString() != null)
					EntityId = Integer.parseInt(primitive.toString());
			}
		}
	}
	
	public String AuthenticationToken;
	public int EntityId;

	public Object getProperty(int __index)
	{
		if(__index == 0)
			return AuthenticationToken;

		// EntityId is autoboxed to Integer, matching INTEGER_CLASS at index 1; any other index
		// returns null.
		if(__index == 1)
			return EntityId;
	
		return null;
	}

	public int getPropertyCount(){return 2;}

	public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
	{
		if(__index == 0)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "AuthenticationToken";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	
		if(__index == 1)
		{
			__info.type = PropertyInfo.INTEGER_CLASS;
			__info.name = "EntityId";
			__info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	}

	/**
	 * Ignores its arguments; values are set by the constructor or by assigning the fields.
	 */
	public void setProperty(int index, Object value){}
}
