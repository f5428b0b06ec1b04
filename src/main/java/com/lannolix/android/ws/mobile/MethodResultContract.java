/*
 * Maps a three-field result record between ksoap2 SOAP objects and Java fields. The two-argument
 * constructor reads a received SoapObject into Result, Code and Message. getPropertyCount,
 * getProperty and getPropertyInfo expose the same fields by index so the serializer can write them
 * out. Those three index methods must agree on the order 0 Result, 1 Code, 2 Message.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MethodResultContract extends AttributeContainer implements KvmSerializable {
	public int Result;

	public java.lang.String Code;

	public java.lang.String Message;

	public MethodResultContract() {
	}

	public MethodResultContract(
			AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope inEnvelope)
	{
		super();
		// A null source leaves every field at its default: Result 0, Code and Message null.
		if (inObj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("Result")) {
			Object obj = soapObject.getProperty("Result");
			// Only an object whose class is exactly SoapPrimitive is read; a nested SoapObject or
			// a subclass is skipped and the field keeps its default.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("Result");
				if (primitive.toString() != null){
					// Text "7" gives Result 7, while text such as "12a" makes Integer.parseInt
					// throw NumberFormatException, which leaves the constructor unhandled.
					this.Result = Integer.parseInt(primitive.toString());}
			}
		}
		if (soapObject.hasProperty("Code")) {
			Object obj = soapObject.getProperty("Code");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("Code");
				if (primitive.toString() != null){
					this.Code = primitive.toString();}
			}
		}
		if (soapObject.hasProperty("Message")) {
			Object obj = soapObject.getProperty("Message");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("Message");
				if (primitive.toString() != null){
					this.Message = primitive.toString();}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			return Result;
		}
		if(index==1){
			return Code;
		}
		if(index==2){
			return Message;
		}
		// Indexes outside 0 to 2 yield null rather than throwing.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if(index==0){
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Result";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Code";
			info.namespace= "lannolix.com";
		}
		if(index==2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Message";
			info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
