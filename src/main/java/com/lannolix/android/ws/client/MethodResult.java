/*
 * Names the MethodResult type used in responses. It adds no fields of its own and passes parsing
 * and every KvmSerializable method to MethodResultContract, so it carries Result, Code and Message
 * at indices 0 to 2.
 */
package com.lannolix.android.ws.client;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MethodResult extends MethodResultContract implements KvmSerializable
{
			
	public MethodResult()
	{			
	}

    public MethodResult(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) 
	{
		// All parsing happens in the superclass constructor, which also handles a null inObj.
		super(inObj, envelope);
		
        if (inObj == null)
            return;
        
        SoapObject soapObject = (SoapObject)inObj;
		
	}
		
		
	@Override
	public Object getProperty(int index) {
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {				
		// Adds nothing to the superclass count, so this returns 3.
		return 0 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		super.getPropertyInfo(index, hashtable, info);
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
