/*
 * Extends ksoap2's SOAP 1.1 envelope for a .NET-style service. On the write side it emits
 * container attributes and gives each IReferenceObject an Id, so an object written again appears
 * only as a Ref. It also picks xsi:type names from the static classNames map. On the read side,
 * callers register parsed objects by id with Add, and get either resolves a Ref through that table
 * or constructs the class mapped to the element's namespace and name. Both reference tables belong
 * to one envelope instance, so references resolve only within the same envelope.
 */
package com.lannolix.android.ws.client;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;
import com.lannolix.android.ws.Helper;

public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope
{
	/**
	 * Shared by all envelopes. Keys join namespace and local name with ^^, which is the form get
	 * builds and writeProperty splits, so each new mapped type needs an entry here.
	 */
	static HashMap<String, Class> classNames;
	static
	{
		classNames = new HashMap<String, Class>();
		classNames.put("lannolix.com^^MethodResult", MethodResult.class);
		classNames.put("lannolix.com^^GetUserNotificationMessageRequest", GetUserNotificationMessageRequest.class);
	}
	
	/**
	 * The dotNet and implicitTypes flags are set here, and the Guid, Date and float marshals are
	 * registered on this instance so values of those types are serialized through them.
	 */
	public ExtendedSoapSerializationEnvelope() 
	{
		super(SoapSerializationEnvelope.VER11);
		implicitTypes = true;
		dotNet = true;
        new MarshalGuid().register(this);
        new MarshalDate().register(this);
        new MarshalFloat().register(this);
	}
	
	/**
	 * Attributes must be emitted before super.writeObjectBody writes any child element, because an
	 * XmlSerializer accepts attributes only directly after the start tag; each value is written as
	 * its toString text.
	 */
	public void writeObjectBody(XmlSerializer writer, KvmSerializable obj)
    throws IOException {
    	if(obj instanceof AttributeContainer)
    	{
    		AttributeContainer attrib = (AttributeContainer)obj;
    		int attribCount = attrib.getAttributeCount();
    		for(int i=0; i <attribCount; i++)
    		{
    			AttributeInfo info = new AttributeInfo();
    			attrib.getAttributeInfo(i, info);
    			writer.attribute(info.getNamespace(), info.getName(), info.getValue().toString());
    		}
    	}
    	
    	super.writeObjectBody(writer, obj);
    }
	
    private final String MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";
    private static final String TYPE_LABEL = "type";
    /**
     * Maps each written IReferenceObject to its Id. Lookups use the object's equals and hashCode,
     * and entries last as long as the envelope.
     */
    HashMap<Object, String> reverseReferencesTable = new HashMap<Object, String>();
    
    protected static final int QNAME_NAMESPACE = 0;
    protected void writeProperty(XmlSerializer writer, Object obj,
			PropertyInfo type) throws IOException {

    	// The null check comes first, so a null value is written as xsi:nil and never enters the
    	// reference table.
    	if (obj == null) {
			writer.attribute(xsi, "nil", "true");
			return;
		}
    	
    	// An object seen before gets only a Ref attribute and no body; this is why its Id is
    	// recorded below before the body is written.
    	if(reverseReferencesTable.containsKey(obj))
    	{
    		writer.attribute(MsNs, "Ref", reverseReferencesTable.get(obj));
    		return;
    	}
    	
    	if(obj instanceof IReferenceObject)
    	{
    		// Ids count up from the table size: the first reference object gets i1, the second i2.
    		String id = String.format("i%d", reverseReferencesTable.size() + 1);
    		reverseReferencesTable.put(obj, id);
    		writer.attribute(MsNs, "Id", id);
    	}
		
    	Object[] qName = getInfo(null, obj);
		
		// Multi-ref properties, and values whose type lookup returns a third entry, go to the base
		// implementation unchanged, after any Id attribute has been added.
		if (type.multiRef || qName[2] != null) {
			super.writeProperty(writer, obj, type);
			return;
		}

		// xsi:type is left out when the value's class equals the declared type, when the value is
		// a Vector, or when the declared type is String; a String field, for example, never gets a
		// type attribute here.
		boolean skipType = implicitTypes
				&& (obj.getClass() == type.type || obj instanceof Vector || type.type == String.class);
				
		if (!skipType) {
			// A class found in classNames, such as MethodResult, is typed with its mapped
			// namespace and name. Any other class uses the property's namespace with its simple
			// class name. getPrefix declares a prefix when none is bound.
			String classNameKey = Helper.getKeyByValue(classNames, obj.getClass());
			if(classNameKey != null)
			{
				String[] splitVals = classNameKey.split("\\^\\^");
				String prefix = writer.getPrefix(splitVals[0], true);
				writer.attribute(xsi, TYPE_LABEL, prefix + ":" + splitVals[1]);
			}
			else
			{
				String prefix = writer.getPrefix(type.namespace, true);
				writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
			}
		}
		 
		try
		{
			// writeElement is private in the base class, so it is called via reflection
			Method privateWriteElementMethod = this.getClass().getSuperclass().getDeclaredMethod(
													"writeElement", 
													new Class[]{XmlSerializer.class, Object.class, PropertyInfo.class, Object.class});
			privateWriteElementMethod.setAccessible(true);
			privateWriteElementMethod.invoke(this, new Object[]{writer, obj, type, qName[3]});
		}
		catch(NoSuchMethodException ex)
		{
			ex.printStackTrace();
		}
		catch (IllegalAccessException e) 
		{
			e.printStackTrace();
		} 
		catch (InvocationTargetException e) 
		{
			// An IOException raised inside writeElement is unwrapped and rethrown, so callers see
			// it as if writeElement had been called directly; other failures are printed and the
			// method returns.
			if (e.getCause() instanceof IOException)
				throw (IOException) e.getCause();
			e.printStackTrace();
		} 
	}
	
    /**
     * Read-side table from Id to object, filled by Add and consulted by get when it meets a Ref
     * attribute.
     */
    HashMap<String, Object> referencesTable = new HashMap<String, Object>();
    
    public SoapObject GetExceptionDetail(Element header)
    {
    	// Uses the header's first child element, so the header must have at least one child.
    	return GetSoapObject(header.getElement(0));
    }
    
    public SoapObject GetSoapObject(Element header)
    {
		try {
			// The element is written to a string and parsed again, because readSerializable needs
			// a pull parser to fill a SoapObject; nextTag moves the parser to the root start tag
			// first. Any failure prints the trace and returns null.
			XmlSerializer newSerializer = XmlPullParserFactory.newInstance().newSerializer();
			StringWriter writer = new StringWriter();
			newSerializer.setOutput(writer);
			header.write(newSerializer);
			newSerializer.flush();
			KXmlParser parser = new KXmlParser();
			parser.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(new StringReader(writer.toString()));

			parser.nextTag();
			SoapObject so = new SoapObject(header.getNamespace(), header.getName());
			readSerializable(parser, so);
			return so;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
    
    public Object GetHeader(Element header)
    {
    	// A header whose first child is text becomes a SoapPrimitive; otherwise it is parsed as a
    	// structured SoapObject.
    	if(header.getText(0) != null)
    		return new SoapPrimitive(header.getNamespace(), header.getName(), header.getText(0));
		return GetSoapObject(header);
    }
    
    public void Add(String id, Object soapObject)
    {
    	// The first object registered under an id is kept; later calls to Add with the same id are
    	// ignored.
    	if(!referencesTable.containsKey(id))
    		referencesTable.put(id, soapObject);
    }
    
    @SuppressWarnings({"unchecked"})
	public Object get(AttributeContainer soapObject, Class defaultClass)
    {
    	if(soapObject == null)
    		return null;

    	try
    	{
    		// A Ref attribute skips construction and returns the object registered by Add, or null
    		// if that id was never added.
    		Object ref = Helper.getAttribute(soapObject, "Ref", MsNs);
	    	if(ref != null)
			{
		    	return referencesTable.get((String)ref);
			}
    		
    		if(soapObject instanceof SoapObject)
    		{
    			// A mapping for the element's namespace and name overrides defaultClass, so the
    			// mapped class is built instead of the caller's default.
    			String classNameKey = String.format("%s^^%s", ((SoapObject)soapObject).getNamespace(), ((SoapObject)soapObject).getName());
    			if(classNames.containsKey(classNameKey))
    				defaultClass = classNames.get(classNameKey);
    		}

    		// The chosen class must declare a public (AttributeContainer,
    		// ExtendedSoapSerializationEnvelope) constructor, as the data classes here do. If that
    		// constructor is missing or throws, the error is printed and get returns null.
    		return defaultClass.getConstructor(AttributeContainer.class, ExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
    	}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
    }

    public interface IReferenceObject
    {
    	// marks objects that are written with an Id and referenced again by Ref
    }
}
