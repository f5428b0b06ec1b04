/*
 * Holds the reply of a share-folder call in a form ksoap2 can read as properties. The
 * element-reading constructor fills a nested MethodResult through the envelope, an integer share
 * id, and a URL string. The three accessor methods present these as positions 0, 1 and 2, with
 * names and types that must line up index by index.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShareFolderResponse extends AttributeContainer implements KvmSerializable {

	public MethodResult ShareFolderResult;

	public int          shareID;

	public String       shareFolderURL;


	public ShareFolderResponse() {
	}


	/**
	 * Returns at once on null input. Each element is read only if it is present and is a plain
	 * SoapPrimitive; otherwise the field keeps null or 0. A non-SoapObject inObj fails at the
	 * cast.
	 */
	public ShareFolderResponse(final AttributeContainer inObj, final ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
		    return;

		SoapObject soap = (SoapObject)inObj;

		if (soap.hasProperty("ShareFolderResult")) {
		    // If this element holds a primitive instead of a nested object, the cast throws
		    // ClassCastException.
		    ShareFolderResult = (MethodResult) envelope.get((SoapObject) soap.getProperty("ShareFolderResult"), MethodResult.class);
		}
		if (soap.hasProperty("shareID")) {
			Object obj = soap.getProperty("shareID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("shareID");
				if(j.toString() !=null){
					// For example, "7" gives shareID 7. Text with a decimal point or letters
					// throws NumberFormatException, and the object is not built.
					shareID = Integer.parseInt(j.toString());
				}
			}
		}
		if (soap.hasProperty("shareFolderURL")) {
			Object obj = soap.getProperty("shareFolderURL");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("shareFolderURL");
				if(j.toString() !=null){
					shareFolderURL = j.toString();
				}
			}
		}
	}


	@Override
	public Object getProperty(int index) {
		// Index 1 returns the int autoboxed to Integer. Any other index past 2 returns null and
		// not an exception.
		if (index == 0)
			return ShareFolderResult;

        if (index == 1)
            return shareID;

        if (index == 2)
            return shareFolderURL;

        return null;
	}


	@Override
	public int getPropertyCount() {
		return 3;
	}


	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Indexes not in 0 to 2 leave info unchanged.
		if (index == 0){
		    info.type = MethodResult.class;
		    info.name = "ShareFolderResult";
		    info.namespace = "lannolix.com";
		}

        if (index == 1){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "shareID";
            info.namespace = "lannolix.com";
        }

        if (index == 2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "shareFolderURL";
            info.namespace = "lannolix.com";
        }
	}


	/**
	 * Does nothing; values reach this object only through the constructor or the public fields.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
