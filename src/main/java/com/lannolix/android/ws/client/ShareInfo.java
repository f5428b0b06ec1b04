/*
 * Carries one share record between the web service and the client, with fifteen values covering
 * the share, its file and the sharee. The constructor reads each element by name from a parsed
 * SoapObject. Numbers are parsed from text, the two enum fields go through their fromString
 * methods, and the date goes through Helper.ConvertFromWebService. For serialization, getProperty
 * and getPropertyInfo describe the same fifteen values as indexes 0 to 14, in the order the fields
 * are declared. Enums are sent as their string form.
 */
package com.lannolix.android.ws.client;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import com.lannolix.android.ws.Helper;

public class ShareInfo extends AttributeContainer implements KvmSerializable
{
	public int       ShareID;

	/**
	 * Starts as File, and keeps that value when the response has no usable ShareType element.
	 */
	public Enums.ShareType ShareType_2 = Enums.ShareType.File;

	public String    Path;

	public String    FileName;

	public Date      ShareDate;

	public String    ShareeEmail;

	public String    ShareeName;

	/**
	 * Starts as SOSSharee, and keeps that value when no usable ShareeType element is present.
	 */
	public Enums.ShareeType ShareeType_2 = Enums.ShareeType.SOSSharee;

	public String    Message;

	public String    ShareName;

	public String    SystemName;

	/**
	 * Held as a long so sizes above Integer.MAX_VALUE fit, for example 5368709120.
	 */
	public long      FileSize;

	public int       FileID;

	public int       FileVersionID;

    public String    UserName;


	public ShareInfo(){}


	/**
	 * Each field gets a value only when its element is present, is exactly a SoapPrimitive, and
	 * has non-null text. All other fields keep the defaults set in their declarations. A parse
	 * failure in any numeric element throws and stops construction, so later elements are not
	 * read. A null inObj returns an object holding only defaults.
	 */
	public ShareInfo(final AttributeContainer inObj, final ExtendedSoapSerializationEnvelope envelope){
		if (inObj == null)
			return;

		SoapObject soap = (SoapObject)inObj;

		if (soap.hasProperty("ShareID")) {
			Object obj = soap.getProperty("ShareID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("ShareID");
				if(j.toString() !=null){
					ShareID = Integer.parseInt(j.toString());
				}
			}
		}
        if (soap.hasProperty("ShareType")) {
            Object obj = soap.getProperty("ShareType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("ShareType");
                if(j.toString() !=null){
                    // The element text is converted by Enums.ShareType.fromString, and the result
                    // replaces the File default.
                    ShareType_2 = Enums.ShareType.fromString(j.toString());
                }
            }
        }
		if (soap.hasProperty("Path")) {
			Object obj = soap.getProperty("Path");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("Path");
				if(j.toString() !=null){
					Path = j.toString();
				}
			}
		}
        if (soap.hasProperty("FileName")) {
            Object obj = soap.getProperty("FileName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("FileName");
                if(j.toString() !=null){
                    FileName = j.toString();
                }
            }
        }
		if (soap.hasProperty("ShareDate")) {
			Object obj = soap.getProperty("ShareDate");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j = (SoapPrimitive) soap.getProperty("ShareDate");
				if(j.toString() != null) {
	                // The raw date text from the service goes through Helper.ConvertFromWebService
	                // to become a Date.
	                ShareDate = Helper.ConvertFromWebService(j.toString());
				}
			}
		}
        if (soap.hasProperty("ShareeEmail")) {
            Object obj = soap.getProperty("ShareeEmail");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("ShareeEmail");
                if(j.toString() !=null){
                    ShareeEmail = j.toString();
                }
            }
        }
        if (soap.hasProperty("ShareeName")) {
            Object obj = soap.getProperty("ShareeName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("ShareeName");
                if(j.toString() !=null){
                    ShareeName = j.toString();
                }
            }
        }
        if (soap.hasProperty("ShareeType")) {
            Object obj = soap.getProperty("ShareeType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("ShareeType");
                if(j.toString() !=null){
                    // Same conversion as ShareType, here through Enums.ShareeType.fromString,
                    // replacing the SOSSharee default.
                    ShareeType_2 = Enums.ShareeType.fromString(j.toString());
                }
            }
        }
        if (soap.hasProperty("Message")) {
            Object obj = soap.getProperty("Message");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("Message");
                if(j.toString() !=null){
                    Message = j.toString();
                }
            }
        }
        if (soap.hasProperty("ShareName")) {
            Object obj = soap.getProperty("ShareName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("ShareName");
                if(j.toString() !=null){
                    ShareName = j.toString();
                }
            }
        }
        if (soap.hasProperty("SystemName")) {
            Object obj = soap.getProperty("SystemName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("SystemName");
                if(j.toString() !=null){
                    SystemName = j.toString();
                }
            }
        }
		if (soap.hasProperty("FileSize")) {
			Object obj = soap.getProperty("FileSize");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) soap.getProperty("FileSize");
				if(j.toString() !=null){
					// new Long parses decimal text, so "5368709120" becomes 5368709120 and is
					// unboxed into the long field. Non-numeric text throws NumberFormatException.
					FileSize = new Long(j.toString());
				}
			}
		}
        if (soap.hasProperty("FileID")) {
            Object obj = soap.getProperty("FileID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("FileID");
                if(j.toString() !=null){
                    // Parsed as an int, so a value above 2147483647 throws NumberFormatException
                    // even though FileSize accepts larger numbers.
                    FileID = Integer.parseInt(j.toString());
                }
            }
        }
        if (soap.hasProperty("FileVersionID")) {
            Object obj = soap.getProperty("FileVersionID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("FileVersionID");
                if(j.toString() !=null){
                    FileVersionID = Integer.parseInt(j.toString());
                }
            }
        }
        if (soap.hasProperty("UserName")) {
            Object obj = soap.getProperty("UserName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) soap.getProperty("UserName");
                if(j.toString() !=null){
                    UserName = j.toString();
                }
            }
        }
	}


    @Override
    public Object getProperty(final int index) {
        // The order here must match getPropertyInfo and the count of 15. The int and long fields
        // come back autoboxed, and indexes outside 0 to 14 return null.
        if (index == 0)
            return ShareID;

        // The enum is turned into its string form so it matches the STRING_CLASS type declared for
        // index 1.
        if (index == 1)
            return ShareType_2.toString();

        if (index == 2)
            return Path;

        if (index == 3)
            return FileName;

        if (index == 4)
            return ShareDate;

        if (index == 5)
            return ShareeEmail;

        if (index == 6)
            return ShareeName;

        // As with index 1, the sharee type is sent as text to match its declared STRING_CLASS
        // type.
        if (index == 7)
            return ShareeType_2.toString();

        if (index == 8)
            return Message;

        if (index == 9)
            return ShareName;

        if (index == 10)
            return SystemName;

        if (index == 11)
            return FileSize;

        if (index == 12)
            return FileID;

        if (index == 13)
            return FileVersionID;

        if (index == 14)
            return UserName;

        return null;
    }


	@Override
	public int getPropertyCount() {
		// Must equal the number of indexes handled in getProperty and getPropertyInfo, which is 0
		// through 14.
		return 15;
	}


	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(final int index, final Hashtable properties, final PropertyInfo info) {
        if (index == 0){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ShareID";
            info.namespace = "lannolix.com";
        }

        if (index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ShareType";
            info.namespace = "lannolix.com";
        }

        if (index == 2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Path";
            info.namespace = "lannolix.com";
        }

        if (index == 3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FileName";
            info.namespace = "lannolix.com";
        }

        if (index == 4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ShareDate";
            info.namespace = "lannolix.com";
        }

        if (index == 5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ShareeEmail";
            info.namespace = "lannolix.com";
        }

        if (index == 6){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ShareeName";
            info.namespace = "lannolix.com";
        }

        if (index == 7){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ShareeType";
            info.namespace = "lannolix.com";
        }

        if (index == 8){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Message";
            info.namespace = "lannolix.com";
        }

        if (index == 9){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ShareName";
            info.namespace = "lannolix.com";
        }

        if (index == 10){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SystemName";
            info.namespace = "lannolix.com";
        }

        if (index == 11){
            // LONG_CLASS matches the long FileSize field, while the id fields at 12 and 13 use
            // INTEGER_CLASS.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "FileSize";
            info.namespace = "lannolix.com";
        }

        if (index == 12){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "FileID";
            info.namespace = "lannolix.com";
        }

        if (index == 13){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "FileVersionID";
            info.namespace = "lannolix.com";
        }

        if (index == 14){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UserName";
            info.namespace = "lannolix.com";
        }
    }


	/**
	 * The body is empty, so writes through this interface are dropped. The fields change only in
	 * the constructor or by direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

}
