/*
 * Holds the reply of a share-file call and lets ksoap2 read it as indexed properties. The
 * constructor takes an already parsed SoapObject and reads three elements by name: it hands the
 * nested result element to the envelope, and it takes the id and URL from primitive text.
 * getPropertyCount, getProperty and getPropertyInfo then expose the same three values as indexes 0
 * to 2, and these three methods must stay in step.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShareFileResponse extends AttributeContainer implements KvmSerializable {

	public MethodResult ShareFileResult;

	public int shareID;

	public String shareFileURL;


	public ShareFileResponse() {
	}


	/**
	 * A null inObj gives an empty object. A missing element, or one that is not exactly a
	 * SoapPrimitive, leaves its field at the default of null or 0. inObj must really be a
	 * SoapObject, or the cast throws ClassCastException.
	 */
	public ShareFileResponse(final AttributeContainer inObj, final ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
		    return;

		SoapObject soap = (SoapObject)inObj;

		if (soap.hasProperty("ShareFileResult")) {
		    // The element must be a nested SoapObject, or the cast throws. The envelope is asked
		    // for a MethodResult built from it.
		    this.ShareFileResult = (MethodResult) envelope.get((SoapObject) soap.getProperty("ShareFileResult"), MethodResult.class);
		}
		if (soap.hasProperty("shareID")) {
			Object obj = soap.getProperty("shareID");
			// getClass().equals matches SoapPrimitive exactly, so a subclass instance is skipped.
			// Text "42" parses to 42, and non-numeric text makes parseInt throw
			// NumberFormatException.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("shareID");
				if(j.toString() !=null){
					this.shareID = Integer.parseInt(j.toString());
				}
			}
		}
		if (soap.hasProperty("shareFileURL")) {
			Object obj = soap.getProperty("shareFileURL");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("shareFileURL");
				if(j.toString() !=null){
					this.shareFileURL = j.toString();
				}
			}
		}
	}


	@Override
	public Object getProperty(int index) {
		// Index order must match getPropertyInfo. shareID comes back boxed as an Integer, and any
		// index outside 0 to 2 gives null.
		if (index == 0)
			return this.ShareFileResult;

        if (index == 1)
            return this.shareID;

        if (index == 2)
            return this.shareFileURL;

        return null;
	}


	@Override
	public int getPropertyCount() {
		return 3;
	}


	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0){
		    info.type = MethodResult.class;
		    info.name = "ShareFileResult";
		    info.namespace = "lannolix.com";
		}

        if (index == 1){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "shareID";
            info.namespace = "lannolix.com";
        }

        if (index == 2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "shareFileURL";
            info.namespace = "lannolix.com";
        }
	}


	/**
	 * The body is empty, so fields are set only by the constructor or by direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
