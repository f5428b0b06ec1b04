/*
 * ksoap2 serialization envelope set up for a .NET service that also tracks references between
 * objects. On write, writeProperty emits nil for null, a Ref attribute for an object already
 * written, or a new Id for the first write of an IReferenceObject. It then may add an xsi:type,
 * taken from classNames or the class's simple name, before calling the base class's private
 * writeElement. On read, get follows a Ref into referencesTable or builds the target class through
 * its (AttributeContainer, envelope) constructor, swapping the class when classNames maps the
 * element's namespace and name. Both reference tables belong to one envelope instance.
 */
package com.lannolix.android.ws.wsprotect;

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
import com.lannolix.android.ws.client.MarshalDate;
import com.lannolix.android.ws.client.MarshalGuid;

public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope {

	/**
	 * Objects already written, mapped to their "iN" IDs; lookup uses the objects' equals and
	 * hashCode.
	 */
	HashMap<Object, String> reverseReferencesTable;
	/**
	 * IDs mapped to objects, filled by Add and read by get.
	 */
	HashMap<String, Object> referencesTable;
	
	/**
	 * Keys are a namespace and a local name joined by "^^"; the map is static, so every envelope
	 * shares it.
	 */
	static HashMap<String,Class> classNames;
	static{
		classNames = new HashMap<String, Class>();
		classNames.put("http://www.safeoffsite.com.au/protect/^^ProtectRequest",ProtectRequest.class);
	}
	
	public ExtendedSoapSerializationEnvelope() {
		// SOAP 1.1 envelope with .NET conventions; MsNs is final and gets its value here.
		super(SoapEnvelope.VER11);
		MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";
		implicitTypes = true;
		dotNet = true;
		reverseReferencesTable = new HashMap<Object, String>();
		referencesTable = new HashMap<String, Object>();
		new MarshalGuid().register(this);
		new MarshalDate().register(this);
		new MarshalFloat().register(this);
	}
	
	@Override
	public void writeObjectBody(XmlSerializer writer, KvmSerializable obj)
			throws IOException {
		// Attributes are written before the base class writes child content, since a serializer
		// must emit attributes before any content.
		if(obj instanceof AttributeContainer){		
			AttributeContainer attributes = (AttributeContainer)obj;
			int count = attributes.getAttributeCount();
			for (int i = 0; i < count; i++) {
				AttributeInfo attribute = new AttributeInfo();
				attributes.getAttributeInfo(i, attribute);
				writer.attribute(attribute.getNamespace(), attribute.getName(), attribute.getValue().toString());
			}			
		}			
		super.writeObjectBody(writer, obj);
	}

	@Override
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo info)
			throws IOException {
		if (obj == null) {
			writer.attribute(xsi, "nil", "true");
			return;
		}
		if (reverseReferencesTable.containsKey(obj)) {
			writer.attribute(MsNs, "Ref", reverseReferencesTable.get(obj));
			return;
		} else if (obj instanceof IReferenceObject) {
			// IDs count up from the table size, so the first reference object gets "i1" and the
			// second "i2".
			String strRef = String.format("i%d", reverseReferencesTable.size()+1);
			reverseReferencesTable.put(obj, strRef);
			writer.attribute(MsNs, "Id", strRef);
		}
		Object[] qName = getInfo(null, obj);
		// An xsi:type is written when implicitTypes is off, or when the runtime class differs from
		// info.type while obj is not a Vector and the declared type is not String. For example, a
		// ProtectRequest declared as some other type gets a prefix plus "ProtectRequest" from
		// classNames.
		if (!info.multiRef && qName[2] == null) {
			// register multi ref not required, and no attributes presents.
			// write as regular soap object
			if ((!implicitTypes
					|| obj.getClass() != info.type
					&& !(obj instanceof Vector)
					&& info.type != String.class)) {
				
				// Reverse lookup: finds the classNames key whose class matches obj's class.
				String mappingKey = Helper.getKeyByValue(classNames, obj.getClass());
				if(mappingKey!=null){
					// Splits the key back into namespace and local name.
					String[] parts = mappingKey.split("\\^\\^");
					String prefix = writer.getPrefix(parts[0], true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + parts[1]);
				} else {					
					String prefix = writer.getPrefix(info.namespace, true);
					writer.attribute(xsi, TYPE_LABEL, prefix + ":" + (obj.getClass().getSimpleName()));
				}
				
			}
			try {
				// writeElement is private in the base class, so it is invoked reflectively
				Method method = this.getClass().getSuperclass().getDeclaredMethod("writeElement",
						XmlSerializer.class, Object.class, PropertyInfo.class, Object.class);
				method.setAccessible(true);
				// An I/O error from the call is rethrown; reflection failures are printed and
				// swallowed, leaving the element with no body.
				method.invoke(this, writer, obj, info, qName[3]);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					// Unwraps an IOException raised inside writeElement so callers see the real
					// I/O failure.
					if (e.getCause() instanceof IOException)
						throw (IOException) e.getCause();
					e.printStackTrace();
				}
		} else {
			// go to base implementation.
			super.writeProperty(writer, obj, info);
		}
	}

	private static final String TYPE_LABEL = "type";
	private final String MsNs;

	/**
	 * Reads the first child element of a fault's detail as a SoapObject.
	 */
	public SoapObject GetExceptionDetail(Element detail) {
		return GetSoapObject(detail.getElement(0));
	}

	/**
	 * Writes the kDOM element to a string and parses it back with namespaces on, so the base
	 * readSerializable can fill a SoapObject. Any failure is printed and gives null.
	 */
	public SoapObject GetSoapObject(Element eleResult) {
		try{
		XmlSerializer x = XmlPullParserFactory.newInstance()
		                .newSerializer();
		StringWriter sw = new StringWriter(); 
		x.setOutput(sw); 
		eleResult.write(x);
		x.flush();
		XmlPullParser parser = new KXmlParser(); 
		parser.setFeature
		(XmlPullParser.FEATURE_PROCESS_NAMESPACES,true);
		parser.setInput(new StringReader(sw.toString()));
		// Moves the parser onto the element's start tag, where readSerializable expects to begin.
		parser.nextTag();
		SoapObject result = new SoapObject(eleResult.getNamespace(),eleResult.getName());
		readSerializable(parser, result);
		return result;
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	protected final static int QNAME_NAMESPACE = 0;

	/**
	 * Text as the first child gives a SoapPrimitive; anything else is parsed as a complex object.
	 */
	public Object GetHeader(Element header) {
		if(header.getText(0)!=null){
			return new SoapPrimitive(header.getNamespace(), header.getName(),header.getText(0));
	    }
		return GetSoapObject(header);
	}

	/**
	 * The first registration of an ID wins and later duplicates are ignored.
	 */
	public void Add(String refID, Object inst) {
		if (!referencesTable.containsKey(refID)) {
			referencesTable.put(refID, inst);
		}
	}

	public Object get(AttributeContainer complex, Class classObj) {
		if (complex == null)
			return null;
		try {
			Object attr = Helper.getAttribute(complex, "Ref", MsNs);
			if (attr != null) {
				String idRef = (String) attr;
				// Returns whatever is registered under the ID, or null for an unknown ID, without
				// building anything.
				return referencesTable.get(idRef);
			}else{
				//look for custom class names
				if(complex instanceof SoapObject){
					String mapKey = String.format("%s^^%s", ((SoapObject)complex).getNamespace(), ((SoapObject)complex).getName());
					if(classNames.containsKey(mapKey)){
						classObj = classNames.get(mapKey);
					}
						
				}
			}
			// The target class needs a public (AttributeContainer,
			// ExtendedSoapSerializationEnvelope) constructor. Any failure, including a missing
			// constructor, is printed and gives null.
			return (classObj.getConstructor(AttributeContainer.class, ExtendedSoapSerializationEnvelope.class).newInstance(complex,this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Marker for objects that receive an Id attribute on first write and a Ref attribute on later
	 * writes.
	 */
	public interface IReferenceObject {

	}

}
