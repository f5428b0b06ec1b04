package com.lannolix.android.ws.wsprocess1;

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
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;
import com.lannolix.android.ws.Helper;

/**
 * The Class ExtendedSoapSerializationEnvelope.
 */
public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope
{

	/** The ms ns. */
	private final String MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";

	/** The index of the namespace in a qname. */
	protected static final int QNAME_NAMESPACE = 0;

	/** The type label. */
	private static final String TYPE_LABEL = "type";

	/** The reverse references table. */
	HashMap<Object, String> reverseReferencesTable = new HashMap<Object, String>();

	/** The references table. */
	HashMap<String, Object> referencesTable = new HashMap<String, Object>();

	/**
	 * Instantiates a new extended soap serialization envelope.
	 */
	public ExtendedSoapSerializationEnvelope()
	{
		// SOAP 1.1 envelope. With implicitTypes on, xsi:type is written only when a value's class
		// differs from its declared property type.
		super(VER11);
		implicitTypes = true;
		dotNet = true;

		// Every envelope registers these marshals, so GUID, date and float values can be read and
		// written on any call.
		new MarshalGuid().register(this);
		new MarshalDate().register(this);
		new MarshalFloat().register(this);

	}

	/** The class names. */
	static HashMap<String, Class> classNames = new HashMap<String, Class>();

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.SoapSerializationEnvelope#writeObjectBody(org.xmlpull.v1.XmlSerializer,
	 * org.ksoap2.serialization.KvmSerializable)
	 */
	@Override
	public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException
	{

		// Attributes must come before super writes child content, because an XmlSerializer accepts
		// attributes only straight after the start tag.
		if (obj instanceof AttributeContainer)
		{
			AttributeContainer val = (AttributeContainer) obj;
			int cnt = val.getAttributeCount();

			for (int i = 0; i < cnt; i++)
			{
				AttributeInfo attributeInfo = new AttributeInfo();
				val.getAttributeInfo(i, attributeInfo);
				// Each attribute value must be non-null; toString() on a null value throws
				// NullPointerException.
				writer.attribute(attributeInfo.getNamespace(), attributeInfo.getName(), attributeInfo.getValue().toString());
			}
		}
		super.writeObjectBody(writer, obj);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.ksoap2.serialization.SoapSerializationEnvelope#writeProperty(org.xmlpull.v1.XmlSerializer, java.lang.Object,
	 * org.ksoap2.serialization.PropertyInfo)
	 */
	@Override
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException
	{
		// Null is written as xsi:nil="true" with no content.
		if (obj == null)
		{

			writer.attribute(xsi, "nil", "true");
			return;
		}

		// An object already given an Id in this envelope is written only as a Ref to that Id.
		// Lookup uses equals/hashCode, and the table is never cleared for the life of the
		// envelope.
		if (reverseReferencesTable.containsKey(obj))
		{
			// write ref already
			writer.attribute(MsNs, "Ref", reverseReferencesTable.get(obj));
			return;
		}

		if (obj instanceof IReferenceObject)
		{
			// Ids come from the table size and entries are never removed, so they stay unique. For
			// example, the third reference object gets "i3".
			String id = String.format("i%d", reverseReferencesTable.size() + 1);
			reverseReferencesTable.put(obj, id);
			writer.attribute(MsNs, "Id", id);
		}

		Object[] qName = getInfo(null, obj);

		// multiRef properties, and values whose getInfo result has a third entry, go through the
		// base class unchanged.
		if (type.multiRef || qName[2] != null)
		{
			super.writeProperty(writer, obj, type);
		}
		else
		{
			if (!implicitTypes || (obj.getClass() != type.type && !(obj instanceof Vector || (type.type == String.class))))
			{
				// classNames keys have the form "namespace^^name". For example, "urn:a^^Item" is
				// written as "p:Item", where p is the prefix bound to urn:a.
				String key = Helper.getKeyByValue(classNames, obj.getClass());
				if (key != null)
				{
					String[] parts = key.split("\\^\\^");
					String prefix = writer.getPrefix(parts[0], true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + parts[1]);
				}
				else
				{
					// Classes not in classNames fall back to the declared property namespace and
					// the Java simple name.
					String prefix = writer.getPrefix(type.namespace, true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
				}
			}

			try
			{
				// writeElement is not public, so it is reached by reflection. getClass() is the
				// runtime class, so a subclass of this envelope would look in the wrong class. An I/O
				// error from the call is rethrown; any other reflection failure is only printed, and
				// the element is left without content.
				Method method = getClass().getSuperclass().getDeclaredMethod("writeElement",
						new Class[] { XmlSerializer.class, Object.class, PropertyInfo.class, Object.class });
				method.setAccessible(true);
				method.invoke(this, new Object[] { writer, obj, type, qName[3] });

			}
			catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				if (e.getCause() instanceof IOException)
					throw (IOException) e.getCause();
				e.printStackTrace();
			}

		}
	}

	/**
	 * Gets the exception detail.
	 * 
	 * @param e
	 *            the fault detail element
	 * @return the exception detail
	 */
	public SoapObject GetExceptionDetail(Element e)
	{
		// Only the first child of the fault detail is converted.
		return GetSoapObject(e.getElement(0));

	}

	/**
	 * Gets the soap object.
	 * 
	 * @param e
	 *            the element to convert
	 * @return the soap object
	 */
	public SoapObject GetSoapObject(Element e)
	{
		XmlSerializer x;
		try
		{
			// The element is written back to text and parsed again, so that readSerializable can
			// read it from a pull parser. Any failure is printed and null is returned.
			x = XmlPullParserFactory.newInstance().newSerializer();
			StringWriter w = new StringWriter();
			x.setOutput(w);
			e.write(x);
			x.flush();
			XmlPullParser parser = new KXmlParser();

			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);

			parser.setInput(new StringReader(w.toString()));
			// Moves to the root start tag before reading its contents.
			parser.nextTag();

			SoapObject o = new SoapObject(e.getNamespace(), e.getName());
			readSerializable(parser, o);
			return o;
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			return null;
		}

	}

	/**
	 * Gets the header.
	 * 
	 * @param header
	 *            the header
	 * @return the header
	 */
	public Object GetHeader(Element header)
	{
		// A header whose first child is text becomes a primitive; otherwise it is parsed as an
		// object.
		if (header.getText(0) != null)
			return new SoapPrimitive(header.getNamespace(), header.getName(), header.getText(0));
		else
			return GetSoapObject(header);
	}

	/**
	 * Adds a reference unless one with the same id is already known.
	 * 
	 * @param ref
	 *            the ref
	 * @param result
	 *            the result
	 */
	public void Add(String ref, Object result)
	{
		// The first object registered for an id wins; later ones are ignored.
		if (!referencesTable.containsKey(ref))
			referencesTable.put(ref, result);

	}

	/**
	 * Resolves a Ref to the object registered through Add; an unknown ref gives null. Otherwise
	 * the class is picked from classNames by "namespace^^name", with the given type as the
	 * fallback. Any exception is printed and null is returned.
	 */
	public Object get(AttributeContainer soapObject, Class type)
	{
		try
		{

			if (soapObject == null)
				return null;

			Object refObject = Helper.getAttribute(soapObject, "Ref", MsNs);
			if (refObject != null)
				return referencesTable.get((String) refObject);

			if (soapObject instanceof SoapObject)
			{
				// classNames is static, so mappings are shared by all envelopes.
				String key = String.format("%s^^%s", ((SoapObject) soapObject).getNamespace(), ((SoapObject) soapObject).getName());
				if (classNames.containsKey(key))
					type = classNames.get(key);

			}

			// The target class needs a public constructor taking (AttributeContainer,
			// ExtendedSoapSerializationEnvelope).
			return type.getConstructor(AttributeContainer.class, ExtendedSoapSerializationEnvelope.class).newInstance(soapObject,
					this);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * The Interface IReferenceObject.
	 */
	public interface IReferenceObject
	{
	};
}
