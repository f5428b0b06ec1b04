package com.lannolix.android.ws.wsparamlist1;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetPhysicalPathResult extends AttributeContainer implements KvmSerializable
{
	/**
	 * Stays Success until a primitive Result element is read. Text that matches no constant makes
	 * fromString set this field to null.
	 */
	public Enums.GetPhysicalPathResultEnum Result=Enums.GetPhysicalPathResultEnum.Success;
	public String PhysicalPath;

	public GetPhysicalPathResult()
	{
	}

	public GetPhysicalPathResult(AttributeContainer node, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null node leaves both defaults, and any other node that is not a SoapObject fails the
		// cast.
		if (node == null) return;
		SoapObject obj = (SoapObject) node;

		if (obj.hasProperty("Result"))
		{
            Object root = obj.getProperty("Result");
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("Result");
                if (j.toString() != null)
                    Result = Enums.GetPhysicalPathResultEnum.fromString(j.toString());
            }
		}
		// A missing or non-primitive PhysicalPath leaves the field null.
		if (obj.hasProperty("PhysicalPath"))
		{
            Object root = obj.getProperty("PhysicalPath");
            if ((root != null) && (root.getClass().equals(SoapPrimitive.class)))
            {
                SoapPrimitive j =(SoapPrimitive) obj.getProperty("PhysicalPath");
                if (j.toString() != null)
                    PhysicalPath = j.toString();
            }
		}
	}


	@Override
	public Object getProperty(int propertyIndex)
	{
		int count = 0;
		if (propertyIndex == 0 + count) return Result.toString();
		count ++;
		if (propertyIndex == 0 + count) return PhysicalPath;
		// Indexes other than 0 and 1 return null, in line with a count of 2.
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info)
	{
		int count = 0;
		if (propertyIndex == 0 + count)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Result";
			info.namespace= "http://tempuri.org/";
		}
		count ++;
		if (propertyIndex == 0 + count)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PhysicalPath";
			info.namespace= "http://tempuri.org/";
		}
	}

	@Override
	public int getPropertyCount()
	{
		int count = 0;
		count +=2 + 0;
		return count;
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
	
}
