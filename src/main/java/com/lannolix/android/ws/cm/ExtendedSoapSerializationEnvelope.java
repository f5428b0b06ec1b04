/*
 * Reads and writes ksoap2 objects in the .NET style: SOAP 1.1 with implicit types, extra
 * attributes, xsi:type hints and Id/Ref object references in the Microsoft serialization
 * namespace. On the write side, writeObjectBody puts attributes before the body, and writeProperty
 * emits nil, a Ref, or an Id plus a type hint before calling the superclass's private
 * writeElement. On the read side, get turns a node into a typed object through its
 * (AttributeContainer, envelope) constructor. Ref attributes are resolved there through
 * referencesTable, which Add fills. Nothing here clears the two reference tables, so ids stay
 * unique and references resolve only within one envelope instance.
 */
package com.lannolix.android.ws.cm;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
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
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;
import com.lannolix.android.ws.Helper;

/// <summary>
/// Represents extended SOAP envelope, with ability to support custom objects and attributes
/// </summary>
public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope
{
	protected static final int QNAME_NAMESPACE = 0;
	private static final String TYPE_LABEL = "type";
	private final String MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";
	/**
	 * Keys are "namespace^^localName". writeProperty looks a key up by class and splits it on
	 * "^^", while get builds the same form from a node. Both directions depend on this one
	 * separator.
	 */
	static HashMap<String, Class> classNames = new HashMap<String, Class>();
	static
	{		
		classNames.put("http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts^^MonitorEvent", MonitorEvent.class);
		classNames.put("http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts^^HistoryEvent", HistoryEvent.class);
	}	
	
	/**
	 * A marker interface. An object that implements it gets an Id attribute the first time it is
	 * written, and any later write of the same object becomes just a Ref to that id.
	 */
	public interface IReferenceObject
	{		
	}

	/**
	 * Looked up through equals and hashCode, so two equal objects share one id. Nothing here
	 * removes entries, so an id persists for the envelope's lifetime.
	 */
	HashMap<Object, String> reverseReferencesTable = new HashMap<Object, String>();
	HashMap<String, Object> referencesTable = new HashMap<String, Object>();

	/**
	 * Registers the marshals for Guid, Date and float values, so properties of those types are
	 * converted when serialized.
	 */
	public ExtendedSoapSerializationEnvelope()
	{
		super(SoapEnvelope.VER11);		
		implicitTypes = true;
		dotNet = true;	
		new MarshalGuid().register(this);
		new MarshalDate().register(this);
		new MarshalFloat().register(this);
	}
	
	/// <summary>
	/// Writes the object's attributes, then its body.
	/// </summary>
	@Override
	public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException 
	{
		// The attributes must be written first, because an XmlSerializer accepts attribute calls
		// only before any child content of the current start tag.
		if (obj instanceof AttributeContainer)
		{
			AttributeContainer attr = (AttributeContainer) obj;
			int count = attr.getAttributeCount();
			for (int i = 0; i < count; i++)
			{
				AttributeInfo info = new AttributeInfo();
				attr.getAttributeInfo(i, info);
				writer.attribute(info.getNamespace(), info.getName(), info.getValue().toString());
			}
		}
		super.writeObjectBody(writer, obj);
	}

	/// <summary>
	/// Writes the property.
	/// </summary>
	@Override
	protected void writeProperty(XmlSerializer writer, java.lang.Object obj, PropertyInfo type) throws IOException
	{
		// A null value becomes xsi:nil="true", with no type hint and no body.
		if (obj == null)
		{
			writer.attribute(xsi, "nil", "true");
			return;
		}

		// An object already written is reduced to a Ref attribute pointing at its earlier Id, and
		// its body is not written again.
		if (reverseReferencesTable.containsKey(obj))
		{
			writer.attribute(MsNs, "Ref", reverseReferencesTable.get(obj));
			return;
		}

		if (obj instanceof IReferenceObject)
		{
			// Ids count up from the table's size. For example, with two objects already recorded,
			// the next one gets "i3".
			String id = String.format("i%d", reverseReferencesTable.size() + 1);
			reverseReferencesTable.put(obj, id);
			writer.attribute(MsNs, "Id", id);
		}

		Object[] qName = getInfo(null, obj);

		if (type.multiRef || qName[2] != null )   // href handling or an element qName was defined
			super.writeProperty(writer, obj, type);
		else
		{
			// Because && binds tighter than ||, a type hint is written either when implicit types
			// are off, or when the value's class differs from the declared type and the value is
			// not a Vector and the declared type is not String.
			if (!implicitTypes || obj.getClass() != type.type && !(obj instanceof Vector) && type.type != String.class)
			{
				String objClassName = Helper.getKeyByValue(classNames, obj.getClass());				
				if (objClassName != null)
				{
					// The regex escapes "^^" so it splits on the literal separator. For example,
					// the MonitorEvent key yields the data-contract namespace and "MonitorEvent".
					String[] parts = objClassName.split("\\^\\^");
					String prefix = writer.getPrefix(parts[0], true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + parts[1]);
				}
				else
				{
					// Classes missing from classNames fall back to the property's namespace and
					// the Java simple class name.
					String prefix = writer.getPrefix(type.namespace, true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
				}
			}
			try {
				// The superclass writeElement is private, so it is reached through reflection.
				// An I/O error from the call is rethrown; other failures are only printed, and the
				// element body is then left unwritten.
				Method m  = this.getClass().getSuperclass().getDeclaredMethod("writeElement", new Class[] {XmlSerializer.class, Object.class, PropertyInfo.class, Object.class});
				m.setAccessible(true);
				m.invoke(this, writer, obj, type, qName[3]);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof IOException)
					throw (IOException) e.getCause();
				e.printStackTrace();
			}
			
		}
	}

	/// <summary>
	/// Gets the exception details.
	/// </summary>
	public SoapObject GetExceptionDetail(Element fault) // hack, for handling exception details
	{
		// Parses only the first child element of the fault into a SoapObject.
		return GetSoapObject(fault.getElement(0));
	}
	
	/**
	 * Round-trips the kDOM element through text, then re-parses it with namespaces on, so that
	 * readSerializable can fill a SoapObject named after the element. Any failure is printed and
	 * null is returned.
	 */
	public SoapObject GetSoapObject(Element element)
	{
		
		try 
		{
			XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			element.write(serializer);
			serializer.flush();
			XmlPullParser parser = new KXmlParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);				
			parser.setInput(new StringReader(writer.toString()));
			// Moves the parser onto the element's start tag, which readSerializable expects as its
			// starting point.
			parser.nextTag();
			SoapObject obj = new SoapObject(element.getNamespace(), element.getName());
	        readSerializable(parser, obj);
	        return obj;
		} 
		catch (java.lang.Exception e) 
		{
			e.printStackTrace();
		}		
		return null;
	}

	public Object GetHeader(Element header)
	{
		if (header.getText(0) != null) // if header contains text, then it is something like i64, guid, so just return as a text
			return new SoapPrimitive(header.getNamespace(), header.getName(), header.getText(0));
		return GetSoapObject(header); // else something complex
	}

	/**
	 * The first object stored under an id wins, and later calls with the same id are ignored.
	 */
	public void Add(String refId, Object obj)
	{
		if (!referencesTable.containsKey(refId))
			referencesTable.put(refId, obj);
	}

	
	/**
	 * Tries three steps in order. A Ref attribute returns the stored object, or null for an
	 * unknown id. Otherwise a classNames match on the node's namespace and name overrides
	 * propertyClass. Finally the chosen class's public (AttributeContainer, envelope) constructor
	 * builds the result, and any failure is printed and returns null.
	 */
	public Object get(AttributeContainer node, Class propertyClass)
	{
		
		Object ref = null;
		if (node==null)
			return null;
		
		try {
			ref = Helper.getAttribute(node, "Ref", MsNs);
			if (ref != null)
			{			
				String id = (String) ref;
				return referencesTable.get(id);			
			}
			if (node instanceof SoapObject)
			{
				String classname = String.format("%s^^%s", ((SoapObject)node).getNamespace(), ((SoapObject)node).getName());
				if (classNames.containsKey(classname))
					propertyClass = classNames.get(classname);
			}
			// getConstructor requires these exact public parameter types. A class without such a
			// constructor ends in the catch below, which returns null.
			Constructor<?> c = propertyClass.getConstructor(AttributeContainer.class, ExtendedSoapSerializationEnvelope.class);			
			return c.newInstance(node, this);
		} catch (java.lang.Exception e) {
			e.printStackTrace();
		}
		return null;
	}	
}
