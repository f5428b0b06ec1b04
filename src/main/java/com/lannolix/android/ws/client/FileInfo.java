/*
 * Describes one file item, with its id, name, size, stored system name, path, backup date and
 * delta-details id, and maps it to and from SOAP. The two-argument constructor reads each named
 * primitive child of a parsed SoapObject. It parses numbers as Long, maps the type through
 * Enums.FileItemType.fromString and converts the date through Helper.ConvertFromWebService. Output
 * goes through getPropertyCount, getPropertyInfo and getProperty, which must agree on the same
 * eight indexes in the same order, because the serializer walks them in sequence.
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

@SuppressWarnings("rawtypes")
public class FileInfo extends AttributeContainer implements KvmSerializable
{
	/**
	 * Defaults to File, so an entry without a Type element is treated as a file; getProperty(0)
	 * sends the enum's text.
	 */
	public Enums.FileItemType Type = Enums.FileItemType.File;
	/**
	 * The numeric fields stay 0 when their element is absent.
	 */
	public long FileID;
	public String Name;
	public long FileSize;
	public String SystemName;
	public String Path;
	public Date BackupDate;
	public long DeltaDetailsID;

	public FileInfo()
	{
	}

	/**
	 * A null container leaves every field at its default.
	 */
	public FileInfo(AttributeContainer _object, ExtendedSoapSerializationEnvelope envelope)
	{
		if(_object == null)
			return;

		SoapObject soapObject = (SoapObject)_object;
		if(soapObject.hasProperty("Type"))
		{
			Object obj = soapObject.getProperty("Type");
			// Only SoapPrimitive children are read; missing or structured children leave the
			// defaults in place.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("Type");
	            if (j.toString() != null)
	                this.Type = Enums.FileItemType.fromString(j.toString());
	        }
		}

		if(soapObject.hasProperty("FileID"))
		{
			Object obj = soapObject.getProperty("FileID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("FileID");
	            // new Long parses the text, so "1024" becomes 1024, which is then unboxed into the
	            // long field; non-numeric text throws NumberFormatException out of the
	            // constructor.
	            if (j.toString() != null)
	                this.FileID = new Long(j.toString());
	        }
		}

		if(soapObject.hasProperty("Name"))
		{
			Object obj = soapObject.getProperty("Name");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("Name");
	            if (j.toString() != null)
	                this.Name = j.toString();
	        }
		}

		if(soapObject.hasProperty("FileSize"))
		{
			Object obj = soapObject.getProperty("FileSize");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("FileSize");
	            if (j.toString() != null)
	                this.FileSize = new Long(j.toString());
	        }
		}

		if(soapObject.hasProperty("SystemName"))
		{
			Object obj = soapObject.getProperty("SystemName");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("SystemName");
	            if (j.toString() != null)
	                this.SystemName = j.toString();
	        }
		}

		if(soapObject.hasProperty("Path"))
		{
			Object obj = soapObject.getProperty("Path");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("Path");
	            if (j.toString() != null)
	                this.Path = j.toString();
	        }
		}

		if(soapObject.hasProperty("BackupDate"))
		{
			Object obj = soapObject.getProperty("BackupDate");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("BackupDate");
	            // The date text is converted by Helper.ConvertFromWebService, and the returned
	            // value is stored as is.
	            if (j.toString() != null)
	                BackupDate = Helper.ConvertFromWebService(j.toString());
	        }
		}

		if(soapObject.hasProperty("DeltaDetailsID"))
		{
			Object obj = soapObject.getProperty("DeltaDetailsID");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
			{
	            SoapPrimitive j = (SoapPrimitive) soapObject.getProperty("DeltaDetailsID");
	            if (j.toString() != null)
	                this.DeltaDetailsID = new Long(j.toString());
	        }
		}
	}

	@Override
	public Object getProperty(int index) {
		// Type is sent as text, and the long fields are boxed to Long to match LONG_CLASS in
		// getPropertyInfo; an index outside 0 to 7 returns null.
		if(index == 0)
			return this.Type.toString();
		if(index == 1)
			return this.FileID;
		if(index == 2)
			return this.Name;
		if(index == 3)
			return this.FileSize;
		if(index == 4)
			return this.SystemName;
		if(index == 5)
			return this.Path;
		// BackupDate goes out as a Date object, so its written form depends on how the envelope
		// serializes Date values; the envelope registers MarshalDate for that.
		if(index == 6)
			return this.BackupDate;
		if(index == 7)
			return this.DeltaDetailsID;

		return null;
	}

	/**
	 * Each index sets the element name and its declared type. An unknown index leaves info
	 * unchanged. The names must match those the constructor reads for a round trip.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Type";
			info.namespace = "lannolix.com";
		}

		if(index == 1)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "FileID";
			info.namespace = "lannolix.com";
		}

		if(index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Name";
			info.namespace = "lannolix.com";
		}

		if(index == 3)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "FileSize";
			info.namespace = "lannolix.com";
		}

		if(index == 4)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SystemName";
			info.namespace = "lannolix.com";
		}

		if(index == 5)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Path";
			info.namespace = "lannolix.com";
		}

		if(index == 6)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BackupDate";
			info.namespace = "lannolix.com";
		}

		if(index == 7)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "DeltaDetailsID";
			info.namespace = "lannolix.com";
		}
	}

	@Override
	public int getPropertyCount()
	{
		// Eight properties, indexes 0 to 7; adding a field requires updating this count and both
		// index methods.
		return 8;
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}
}
