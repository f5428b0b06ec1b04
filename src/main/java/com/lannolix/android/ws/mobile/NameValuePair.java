/*
 * Holds one string name and one string value carried as a SOAP complex element. The constructor
 * copies the Name and Value primitives out of a received SoapObject. The index methods present
 * them in the order 0 Name, 1 Value, both typed as strings, for serialization.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NameValuePair extends AttributeContainer implements KvmSerializable {
	public java.lang.String Name;

	public java.lang.String Value;

	public NameValuePair() {
	}

	public NameValuePair(
			AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope inEnvelope)
	{
		super();
		// With a null source both strings stay null; the envelope argument is never read in this
		// class.
		if (inObj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("Name")) {
			Object obj = soapObject.getProperty("Name");
			// A property that is present but not exactly a SoapPrimitive is ignored, so Name or
			// Value stays null as if it were missing.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("Name");
				if (primitive.toString() != null){
					this.Name = primitive.toString();}
			}
		}
		if (soapObject.hasProperty("Value")) {
			Object obj = soapObject.getProperty("Value");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("Value");
				if (primitive.toString() != null){
					this.Value = primitive.toString();}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			return Name;
		}
		if(index==1){
			return Value;
		}
		// Any index other than 0 or 1 gives null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if(index==0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Name";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Value";
			info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
