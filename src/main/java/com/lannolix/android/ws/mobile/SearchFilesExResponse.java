/*
 * Holds a paged search reply: a method result object, the total hit count and a nested list of
 * name-value-pair lists. The constructor converts the result through the envelope and parses
 * totalCount as an integer. It builds items with ArrayOfArrayOfNameValuePair's own parsing
 * constructor, passing the envelope on. The index methods present them as 0 result, 1 count, 2
 * items.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SearchFilesExResponse extends AttributeContainer implements KvmSerializable {
	public MethodResult SearchFilesExResult;

	public int totalCount;

	/**
	 * Initialised to an empty collection so items is not null when the reply omits it or the
	 * source is null.
	 */
	public ArrayOfArrayOfNameValuePair items = new ArrayOfArrayOfNameValuePair();

	public SearchFilesExResponse() {
	}

	public SearchFilesExResponse(
			AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope inEnvelope)
	{
		super();
		if (inObj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("SearchFilesExResult")) {
			this.SearchFilesExResult = (MethodResult)
					inEnvelope.get((SoapObject) soapObject.getProperty("SearchFilesExResult"), MethodResult.class);
		}
		if (soapObject.hasProperty("totalCount")) {
			Object obj = soapObject.getProperty("totalCount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("totalCount");
				if (primitive.toString() != null){
					// Non-numeric text makes Integer.parseInt throw NumberFormatException; when
					// the element is absent the count stays 0.
					this.totalCount = Integer.parseInt(primitive.toString());}
			}
		}
		if (soapObject.hasProperty("items")) {
			// The items element must be a SoapObject; otherwise this cast throws
			// ClassCastException.
			SoapObject itemsObject =(SoapObject)soapObject.getProperty("items");
			this.items = new ArrayOfArrayOfNameValuePair(itemsObject, inEnvelope);
			
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			return SearchFilesExResult;
		}
		if(index==1){
			return totalCount;
		}
		if(index==2){
			return items;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if(index==0){
			info.type = MethodResult.class;
			info.name = "SearchFilesExResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "totalCount";
			info.namespace= "lannolix.com";
		}
		if(index==2){
			// Declared as a vector type to match the collection returned for index 2.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "items";
			info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
