/*
 * Holds a reply made of a result code and a used-space figure in kilobytes. Both values are plain
 * text on the wire. The constructor turns the code into an enum through fromString and the figure
 * into a long. When writing, getProperty turns the enum back into its string form.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAccountUsedSpaceResponse extends AttributeContainer implements KvmSerializable {

	/**
	 * Defaults to Success. A reply without this element, or with a non-primitive value, therefore
	 * reads as Success, and getProperty(0) has an enum to call toString on.
	 */
	public Enums.ResultCode GetAccountUsedSpaceResult = Enums.ResultCode.Success;
	/**
	 * Stays 0 when the element is absent or not a SoapPrimitive.
	 */
	public long usedSpaceInKB;

	public GetAccountUsedSpaceResponse() {
		super();
	}
	
	public GetAccountUsedSpaceResponse(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (container == null) return;
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("GetAccountUsedSpaceResult")) {
			Object property= soapObject.getProperty("GetAccountUsedSpaceResult");
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("GetAccountUsedSpaceResult");
				if(primitive.toString() != null){
					// The mapping from text to enum constant is left to fromString.
					this.GetAccountUsedSpaceResult = Enums.ResultCode.fromString(primitive.toString());
				}
			}
		}
		if (soapObject.hasProperty("usedSpaceInKB")) {
			Object property= soapObject.getProperty("usedSpaceInKB");
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("usedSpaceInKB");
				if(primitive.toString() != null){
					// Parses decimal text, so "2048" becomes 2048. Non-numeric text throws
					// NumberFormatException out of the constructor.
					this.usedSpaceInKB = new Long(primitive.toString());
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// The code is sent as its string form, which matches the STRING_CLASS type declared for
		// index 0.
		if (index==0)
			return this.GetAccountUsedSpaceResult.toString();
		if (index==1)
			return this.usedSpaceInKB;
		return null;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Incoming values are ignored.
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {
		// Index 0 is the result code and 1 the used space. Any other index leaves info untouched.
		if(index==0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "GetAccountUsedSpaceResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "usedSpaceInKB";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		// Two properties, matching the two indices handled in getProperty and getPropertyInfo.
		return 2;
	}
}
