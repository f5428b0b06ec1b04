/*
 * Holds upload totals for one period: the period date, the number of uploaded files and their
 * total size, mapped to and from ksoap2 SOAP objects. The constructor fills each field only when
 * its element is present and arrives as a primitive. The KvmSerializable methods expose the fields
 * as properties 0 to 2, so the index order in getProperty must match getPropertyInfo and the count
 * of 3.
 */
package com.lannolix.android.ws.cm;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import com.lannolix.android.ws.Helper;

public class HistoryEventsTotal extends AttributeContainer implements  KvmSerializable  {
	/**
	 * Null until a PeriodDate element is read, because no default is set.
	 */
	public Date PeriodDate;
	public long UploadedFilesCount;
	public long UploadedFilesSize;
	
	
	public HistoryEventsTotal()
	{
	}
	
	public HistoryEventsTotal(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope){
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject)inObj;
		if (soapObject.hasProperty("PeriodDate")){
			Object value = soapObject.getProperty("PeriodDate");
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("PeriodDate");
				if (primitive.toString() != null) {
					// The date text is parsed by Helper.ConvertFromWebService, the same helper
					// MarshalDate uses when reading dates.
					PeriodDate = Helper.ConvertFromWebService(primitive.toString());
				}
			}
		}
	      if (soapObject.hasProperty("UploadedFilesCount")){
	            Object value = soapObject.getProperty("UploadedFilesCount");
	            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
	                    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("UploadedFilesCount");
	                    if (primitive.toString() != null) {
	                            // The Long constructor parses decimal text, so "42" gives 42.
	                            // Non-numeric text throws NumberFormatException, and the boxed
	                            // result is unboxed into the primitive field.
	                            UploadedFilesCount = new Long(primitive.toString());
	                    }
	            }
	    }
	      if (soapObject.hasProperty("UploadedFilesSize")) {
	            Object value = soapObject.getProperty("UploadedFilesSize");
	            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
	                    SoapPrimitive primitive =(SoapPrimitive) soapObject.getProperty("UploadedFilesSize");
	                    if (primitive.toString() != null) {
	                            // Parsed the same way as the count, then unboxed explicitly with
	                            // longValue. A missing element leaves the size at 0.
	                            UploadedFilesSize = new java.lang.Long(primitive.toString()).longValue();
	                    }
	            }
	    }
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0)
			return this.PeriodDate;
		if (index == 1)
			return this.UploadedFilesCount;
		if (index == 2)
			return this.UploadedFilesSize;
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PeriodDate";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
		}
	    if (index == 1) {
	            info.type = PropertyInfo.LONG_CLASS;
	            info.name = "UploadedFilesCount";
	            info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
	    }
	    if (index == 2) {
	            info.type = PropertyInfo.LONG_CLASS;
	            info.name = "UploadedFilesSize";
	            info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";
	    }
	}

}
