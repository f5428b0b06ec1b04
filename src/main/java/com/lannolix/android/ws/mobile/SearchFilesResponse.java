/*
 * Holds a search reply made of a text-coded result, a total count and a nested list of
 * name-value-pair lists. The result is read with Enums.ResultCode.fromString and written back with
 * toString, so getPropertyInfo types it as a string. items is built by
 * ArrayOfArrayOfNameValuePair's parsing constructor from the nested SoapObject. Indexes run 0
 * result, 1 totalCount, 2 items.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SearchFilesResponse extends AttributeContainer implements KvmSerializable {
	/**
	 * Defaults to Success, which stays when the element is missing or not exactly a SoapPrimitive.
	 */
	public Enums.ResultCode SearchFilesResult = Enums.ResultCode.Success;

	public int totalCount;

	/**
	 * Starts empty so a reply without items still yields a non-null collection.
	 */
	public ArrayOfArrayOfNameValuePair items = new ArrayOfArrayOfNameValuePair();

	public SearchFilesResponse() {
	}

	public SearchFilesResponse(
			AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope inEnvelope)
	{
		super();
		if (inObj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("SearchFilesResult")) {
			Object obj = soapObject.getProperty("SearchFilesResult");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("SearchFilesResult");
				if (primitive.toString() != null){
					this.SearchFilesResult = Enums.ResultCode.fromString(primitive.toString());}
			}
		}
		if (soapObject.hasProperty("totalCount")) {
			Object obj = soapObject.getProperty("totalCount");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("totalCount");
				if (primitive.toString() != null){
					// For example, the text "42" sets totalCount to 42; text that is not a decimal
					// int throws NumberFormatException out of the constructor.
					this.totalCount = Integer.parseInt(primitive.toString());}
			}
		}
		if (soapObject.hasProperty("items")) {
			SoapObject itemsObject =(SoapObject)soapObject.getProperty("items");
			// Replaces the default empty collection; an items element that is not a SoapObject
			// makes the cast above throw ClassCastException.
			this.items = new ArrayOfArrayOfNameValuePair(itemsObject, inEnvelope);
			
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			return SearchFilesResult.toString();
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
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SearchFilesResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "totalCount";
			info.namespace= "lannolix.com";
		}
		if(index==2){
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "items";
			info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
