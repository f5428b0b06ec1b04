/*
 * Models a reply holding a method result and a nested array of name-value pair arrays. The
 * constructor decodes the result through the envelope. It delegates the nested array to
 * ArrayOfArrayOfNameValuePair's parsing constructor, and each step runs only when its element is
 * present. ksoap2 reads the values back by index, with the result at 0 and the filters at 1.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetAllPredefinedFiltersResponse extends AttributeContainer implements KvmSerializable {
	
	/**
	 * Starts as an empty outer array, so callers get a non-null value when "predefinedFilters" is
	 * missing. GetAllPredefinedFiltersResult stays null in that case.
	 */
	public ArrayOfArrayOfNameValuePair predefinedFilters = new ArrayOfArrayOfNameValuePair();
	public MethodResult GetAllPredefinedFiltersResult;

	public GetAllPredefinedFiltersResponse() {
		super();
	}

	public GetAllPredefinedFiltersResponse(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (container == null) return;
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("GetAllPredefinedFiltersResult")) {
			// The cast throws ClassCastException if the result element is not a SoapObject.
			SoapObject nested = (SoapObject)soapObject.getProperty("GetAllPredefinedFiltersResult");
			this.GetAllPredefinedFiltersResult = (MethodResult)envelope.get(nested,MethodResult.class);
		}
		if (soapObject.hasProperty("predefinedFilters")) {
			SoapObject nested = (SoapObject)soapObject.getProperty("predefinedFilters");
			// Replaces the empty default with the parsed nested array.
			this.predefinedFilters = new ArrayOfArrayOfNameValuePair(nested, envelope);
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is the result and 1 the filters. Any other index falls through to null.
		if (index==0)
			return this.GetAllPredefinedFiltersResult;
		if (index==1)
			return this.predefinedFilters;

		return null;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Incoming values are ignored.
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {
		if(index==0){
			info.type = MethodResult.class;
			info.name = "GetAllPredefinedFiltersResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			// The outer array is described with ksoap2's vector type.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "predefinedFilters";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		// Two properties, the same number as the indices handled above.
		return 2;
	}
}
