/*
 * Holds a user lookup reply with four values: a nested user object, a status enum, a token string
 * and a validity length in ticks. The constructor fills each value only when its element is
 * present. The user is decoded via the envelope. The status goes through fromString, the token is
 * copied as text, and the tick count is parsed as a long. For writing, ksoap2 reads the same four
 * values by index from 0 to 3, with the status sent as its string form.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetApplicationUserResponse extends AttributeContainer implements KvmSerializable {

	/**
	 * Stays null when the reply has no "ApplicationUser" element.
	 */
	public ApplicationUser ApplicationUser;
	/**
	 * Defaults to Success, so a reply lacking "Result", or carrying a non-primitive there, reads
	 * as Success. getProperty(1) always has an enum to convert.
	 */
	public Enums.GetApplicationUserResponseResult Result = Enums.GetApplicationUserResponseResult.Success;
	/**
	 * Null unless the element arrives as a SoapPrimitive.
	 */
	public String AuthenticationToken;
	/**
	 * Stays 0 when the element is absent or not a primitive.
	 */
	public long AuthenticationTokenValidForTicks;

	public GetApplicationUserResponse() {
		super();
	}

	public GetApplicationUserResponse(AttributeContainer container, ExtendedSoapSerializationEnvelope envelope) {
		super();
		// A non-null container that is not a SoapObject throws ClassCastException on the next
		// line.
		if (container == null) return;
		SoapObject soapObject= (SoapObject)container;
		if (soapObject.hasProperty("ApplicationUser")) {
			SoapObject nested = (SoapObject)soapObject.getProperty("ApplicationUser");
			// A primitive in this element would fail the SoapObject cast. Turning it into an
			// ApplicationUser is left to envelope.get.
			this.ApplicationUser = (ApplicationUser)envelope.get(nested,ApplicationUser.class);
		}
		if (soapObject.hasProperty("Result")) {
			Object property= soapObject.getProperty("Result");
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("Result");
				if(primitive.toString() != null){
					// The mapping from text to enum constant is done by fromString.
					this.Result = Enums.GetApplicationUserResponseResult.fromString(primitive.toString());
				}
			}
		}
		if (soapObject.hasProperty("AuthenticationToken")) {
			Object property= soapObject.getProperty("AuthenticationToken");
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("AuthenticationToken");
				if(primitive.toString() != null){
					this.AuthenticationToken = primitive.toString();
				}
			}
		}
		if (soapObject.hasProperty("AuthenticationTokenValidForTicks")) {
			Object property= soapObject.getProperty("AuthenticationTokenValidForTicks");
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("AuthenticationTokenValidForTicks");
				if(primitive.toString() != null){
					// Decimal text such as "36000000000" becomes that long. Non-numeric text
					// throws NumberFormatException out of the constructor.
					this.AuthenticationTokenValidForTicks = new Long(primitive.toString());
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is the user, 1 the status, 2 the token and 3 the tick count. getPropertyInfo
		// must keep the same order.
		if (index==0)
			return this.ApplicationUser;
		// Sent as text, which matches the STRING_CLASS type declared for index 1.
		if (index==1)
			return this.Result.toString();
		if (index==2)
			return this.AuthenticationToken;
		// Boxed to a Long, which matches LONG_CLASS at index 3.
		if (index==3)
			return this.AuthenticationTokenValidForTicks;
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
			// The user is typed by its class, so it is written as a complex element.
			info.type = ApplicationUser.class;
			info.name = "ApplicationUser";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Result";
			info.namespace= "lannolix.com";
		}
		if(index==2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AuthenticationToken";
			info.namespace= "lannolix.com";
		}
		if(index==3){
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "AuthenticationTokenValidForTicks";
			info.namespace= "lannolix.com";
		}

	}

	@Override
	public int getPropertyCount() {
		// Four properties, matching indices 0 to 3.
		return 4;
	}
}
