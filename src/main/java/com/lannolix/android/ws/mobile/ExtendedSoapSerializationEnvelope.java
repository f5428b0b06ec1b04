/*
 * Extends the ksoap2 SOAP 1.1 serialization envelope for a .NET-style service, in both directions.
 * On write, an object's XML attributes go out before its body. An object implementing
 * IReferenceObject gets an Id the first time and only a Ref on later writes. A type not declared
 * by the property gets an xsi:type taken from classNames. On read, kDOM elements are turned back
 * into SoapObject trees, and get() builds typed objects through their (AttributeContainer,
 * envelope) constructors. It resolves Ref attributes against values registered earlier through
 * Add.
 */
package com.lannolix.android.ws.mobile;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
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

public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope {

	/**
	 * Maps "namespace^^localName" keys to Java classes. Writing uses it to find the xsi:type for a
	 * class, and get() uses it to choose the class to build for an incoming element.
	 */
	static HashMap<String, Class> classNames;
	static {
		classNames = new HashMap<String, Class>();
		classNames.put("lannolix.com^^MethodResult", MethodResult.class);
		classNames.put("lannolix.com^^RecoverContactRequest", RecoverContactRequest.class);
	}

	/**
	 * Holds the ids this envelope has given out, keyed by HashMap equality. Ids therefore carry
	 * over across writes on the same instance.
	 */
	HashMap<Object,String> reverseReferencesTable = new HashMap<Object, String>();
	HashMap<String, Object> referencesTable = new HashMap<String, Object>();
	/**
	 * Index of the namespace part after a classNames key is split on "^^".
	 */
	protected static final int QNAME_NAMESPACE = 0;
	private final String MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";
	private static final String TYPE_LABEL = "type";
	
	public interface IReferenceObject {
	}

	/**
	 * Registers marshals for xsd guid, datetime and float values, so those types are written and
	 * read as plain text.
	 */
	public ExtendedSoapSerializationEnvelope() {
		super(SoapEnvelope.VER11);
		this.implicitTypes = true;
		this.dotNet = true;
		new MarshalGuid().register(this);
		new MarshalDate().register(this);
		new MarshalFloat().register(this);
	}
	
	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.SoapSerializationEnvelope#writeObjectBody(org.xmlpull.v1.XmlSerializer, org.ksoap2.serialization.KvmSerializable)
	 */
	@Override
	public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
		// Attributes must be written before super writes any child elements, because an XML
		// serializer cannot add attributes once content has started.
		if (obj instanceof AttributeContainer) {
			AttributeContainer container = (AttributeContainer) obj;
			int count = container.getAttributeCount();
			for (int i = 0; i < count; i++) {
				AttributeInfo ai = new AttributeInfo();
				container.getAttributeInfo(i, ai);
				writer.attribute(ai.getNamespace(), ai.getName(), ai.getValue().toString());
			}
		}
		super.writeObjectBody(writer, obj);
	}

	@Override
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
		// A null value becomes an empty element marked xsi:nil="true".
		if (obj == null) {
			writer.attribute(xsi, "nil", "true");
			return;
		}

		// An object that already has an id is written as a Ref attribute only, with no body.
		if(reverseReferencesTable.containsKey(obj)) {
			writer.attribute(MsNs, "Ref", reverseReferencesTable.get(obj));
			return;
		}

		if (obj instanceof IReferenceObject) {
			// The id is "i" plus the table size plus one, so the first reference object gets "i1"
			// and the second "i2".
			String refId = String.format("i%d", reverseReferencesTable.size() + 1);
			reverseReferencesTable.put(obj, refId);
			writer.attribute(MsNs, "Id", refId);
		}
		
		Object elementTypeAndName[] = getInfo(null, obj);

		// When the property is multi-ref or the base class reports a non-null third info entry for
		// the value, the base writer handles it unchanged.
		if (type.multiRef || elementTypeAndName[2] != null) {
			// Referenced object or simple object type
			super.writeProperty(writer, obj, type);
		} else {
			// SoapObject input
			if (!implicitTypes || obj.getClass() != type.type && !(obj instanceof Vector) && type.type != String.class) {
				// Reached only when the runtime class differs from the declared type, is not a
				// Vector, and the declared type is not String, since implicitTypes is always true
				// here.
				String typeForClass = Helper.getKeyByValue(classNames, obj.getClass());
				if (typeForClass != null) {
					// A key like "lannolix.com^^MethodResult" splits into namespace and
					// local name.
					String[] chunks = typeForClass.split("\\^\\^");
					String prefix = writer.getPrefix(chunks[QNAME_NAMESPACE], true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + chunks[1]);
				} else {
					// With no classNames entry, the type falls back to the property's namespace
					// plus the class's simple name.
					String prefix = writer.getPrefix(type.namespace, true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
				}
			}

			Method method;
			
			try {
				// writeElement is private in the base class, so it is reached by reflection; an I/O
				// error from it is rethrown, any other failure is only printed and the element body
				// is left unwritten.
				method = this.getClass().getSuperclass().getDeclaredMethod("writeElement", XmlSerializer.class, Object.class, PropertyInfo.class, Object.class);
				method.setAccessible(true);
				method.invoke(this, writer, obj, type, elementTypeAndName[3]);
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

	public SoapObject GetExceptionDetail(Element element) {
		// Treats the first child of the fault detail element as the object to parse.
		return GetSoapObject(element.getElement(0));
	}

	public SoapObject GetSoapObject(Element element) {

		try {
			// Re-serializes the kDOM element to a string and parses it again. nextTag leaves the
			// parser on the start tag that readSerializable expects. Any failure is printed and
			// null is returned.
			XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);

			element.write(serializer);
			serializer.flush();

			XmlPullParser parser = new KXmlParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(new StringReader(writer.toString()));
			parser.nextTag();

			SoapObject so = new SoapObject(element.getNamespace(), element.getName());
			readSerializable(parser, so);
			return so;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public Object GetHeader(Element element) {
		// An element whose first child is text becomes a primitive; otherwise it is parsed as an
		// object.
		if (element.getText(0) != null) {
			return new SoapPrimitive(element.getNamespace(), element.getName(), element.getText(0));
		} else {
			return GetSoapObject(element);
		}
	}

	public void Add(String ref, Object value) {
		// The first value stored for an id wins, and later duplicates are ignored.
		if (!referencesTable.containsKey(ref))
			referencesTable.put(ref, value);
	}

	public Object get(AttributeContainer container, Class type) {
		if (container == null) {
			return null;
		}
		try {
			// A Ref attribute returns the value registered through Add, or null if none was
			// registered, without building anything.
			Object ref = Helper.getAttribute(container, "Ref", MsNs);
			if (ref != null) {
				return referencesTable.get(((String) ref));
			}
			if (container instanceof SoapObject) {
				// A matching classNames key overrides the requested class. For example, an element
				// named MethodResult in "lannolix.com" is always built as MethodResult.class.
				String key = String.format("%s^^%s", ((SoapObject) container).getNamespace(), ((SoapObject) container).getName());
				if (classNames.containsKey(key)) {
					type = classNames.get(key);
				}
			}

			// Needs a public (AttributeContainer, ExtendedSoapSerializationEnvelope) constructor.
			// If it is missing or throws, the error is printed and null is returned.
			return type.getConstructor(AttributeContainer.class, ExtendedSoapSerializationEnvelope.class).newInstance(container, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
