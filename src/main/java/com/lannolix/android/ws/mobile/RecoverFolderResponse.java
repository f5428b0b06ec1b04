/*
 * Holds a RecoverFolderResult method result and a fileUrl string from a SOAP response. It reads
 * the first through the envelope's typed get and the second as primitive text. getProperty and
 * getPropertyInfo share the order 0 RecoverFolderResult, 1 fileUrl, and getPropertyCount reports
 * 2.
 */
package com.lannolix.android.ws.mobile;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RecoverFolderResponse extends AttributeContainer implements KvmSerializable {
	public MethodResult RecoverFolderResult;

	public java.lang.String fileUrl;

	public RecoverFolderResponse() {
	}

	public RecoverFolderResponse(
			AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope inEnvelope)
	{
		super();
		// A null source leaves RecoverFolderResult and fileUrl both null.
		if (inObj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("RecoverFolderResult")) {
			// Requires the element to be a SoapObject; otherwise the cast throws
			// ClassCastException before the envelope is reached.
			this.RecoverFolderResult = (MethodResult)
					inEnvelope.get((SoapObject) soapObject.getProperty("RecoverFolderResult"), MethodResult.class);
		}
		if (soapObject.hasProperty("fileUrl")) {
			Object obj = soapObject.getProperty("fileUrl");
			// A fileUrl element that is not exactly a SoapPrimitive is skipped and the field stays
			// null.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive = (SoapPrimitive) soapObject.getProperty("fileUrl");
				if (primitive.toString() != null){
					this.fileUrl = primitive.toString();}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index==0){
			return RecoverFolderResult;
		}
		if(index==1){
			return fileUrl;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if(index==0){
			info.type = MethodResult.class;
			info.name = "RecoverFolderResult";
			info.namespace= "lannolix.com";
		}
		if(index==1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "fileUrl";
			info.namespace= "lannolix.com";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
