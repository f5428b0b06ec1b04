/*
 * Builds a SOAP 1.1 envelope set up for .NET-style services, with Guid, Date and float marshals
 * registered. On the writing side it emits the attributes of AttributeContainer objects before
 * their elements. It also marks IReferenceObject instances with Id and Ref attributes, so a
 * repeated object is written in full only once. It adds an xsi:type attribute taken from the
 * static classNames registry. On the reading side, get resolves Ref attributes through objects
 * stored earlier with Add, or else builds the class chosen from classNames. GetSoapObject turns a
 * raw kdom Element into a SoapObject by writing it out and parsing it again.
 */
package com.lannolix.android.ws.emailrelay;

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

public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope
{
	/**
	 * Static registry shared by every envelope. Keys have the form namespace^^name. get looks up a
	 * class by key, and writeProperty searches in reverse for the key of an object's class.
	 */
	static HashMap<String, Class> classNames = new HashMap<>();	
	
	/**
	 * Maps each written object to its Id key, per envelope instance. HashMap uses equals and
	 * hashCode, so two equal objects share one Id.
	 */
	HashMap<Object,String> reverseReferencesTable = new HashMap<Object, String>();
	/**
	 * Maps Ref keys to objects for get. It is filled only by Add.
	 */
	HashMap<String,Object> referencesTable = new HashMap<String, Object>();
	
	private final String MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";
	private static final String TYPE_LABEL = "type";
	protected static final int QNAME_NAMESPACE = 0; 
	
	/**
	 * Marker interface. Implementing objects get an Id attribute on their first write and only a
	 * Ref attribute on every later write.
	 */
	public interface IReferenceObject {}
	
	public ExtendedSoapSerializationEnvelope() 
	{
		super(SoapEnvelope.VER11);

        this.implicitTypes = true;
        this.dotNet = true;
        
        new MarshalGuid().register(this);
        new MarshalDate().register(this);
        new MarshalFloat().register(this);        
	}
	
	@Override
	public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException
	{
		// Attributes go out before super writes the child elements, because XML attributes must
		// sit on the start tag. Each attribute value must be non-null, or toString throws
		// NullPointerException.
		if(obj instanceof AttributeContainer)
		{
			AttributeContainer container = (AttributeContainer)obj;
			int attributesCount = container.getAttributeCount();
			for(int i = 0;i<attributesCount;i++)
			{
				AttributeInfo attInfo = new AttributeInfo();
				container.getAttributeInfo(i, attInfo);

			    writer.attribute(attInfo.getNamespace(), attInfo.getName(), attInfo.getValue().toString());
					
			}
		}
		
		super.writeObjectBody(writer, obj);
	}
	
	
	
	@Override
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type)
	throws IOException 
	{
		// A null value becomes an empty element carrying xsi:nil="true".
		if(obj==null)
		{
			writer.attribute(xsi, "nil", "true");
			return;
		}
		
		// When an object has been written before, only its Ref attribute is emitted and its
		// content is skipped.
		if (reverseReferencesTable.containsKey(obj))
        {
            writer.attribute(MsNs, "Ref", reverseReferencesTable.get(obj));
            return;
        }
        else if (obj instanceof IReferenceObject)
        {
            // Keys come from the table size, so the first marked object gets i1 and the second
            // gets i2. Entries are never removed here, so keys stay distinct.
            String key = String.format("i%d", reverseReferencesTable.size() + 1);
            reverseReferencesTable.put(obj, key);
            writer.attribute(MsNs, "Id", key);
        }
		// The fourth entry of this array is passed to writeElement, and the third one decides
		// whether the base class handles the write.
		Object[] result = this.getInfo(null, obj);
        
        if (type.multiRef || result[2] != null) 
        	super.writeProperty(writer, obj, type);
        else
        {
        	// xsi:type is written when implicit typing is off. Otherwise it is written only when
        	// the runtime class differs from the declared type, the value is not a Vector, and the
        	// declared type is not String. For example, a BodyBuildParams value declared as Object
        	// gets a type attribute.
        	if (!implicitTypes || (obj.getClass() != type.type && !(obj instanceof Vector) && type.type != String.class))
        	{
	        	String typeString = Helper.getKeyByValue(classNames, obj.getClass());
	        	if(typeString != null)
	        	{
	        		// The registry key ns^^Item splits into the namespace ns and the local name
	        		// Item. getPrefix with true creates a prefix if none is bound yet.
	        		String[] keyVal = typeString.split("\\^\\^");
		        	String pre = writer.getPrefix(keyVal[0],true);
		            writer.attribute(xsi, "type", pre + ":" + keyVal[1]);
	        	}
	        	else
	        	{
	        		// For an unregistered class, the property's own namespace and the class's
	        		// simple name are used instead.
	        		String pre = writer.getPrefix(type.namespace,true);
		        	writer.attribute(xsi, "type", pre + ":" + obj.getClass().getSimpleName());
	        	}
        	}
            
            // writeElement is private in the base envelope, so it is called through reflection
            try {
            	// An I/O error from the call is rethrown; reflection errors are only printed, so such
            	// a failure leaves the element with attributes but no content instead of throwing.
            	Method mtd = this.getClass().getSuperclass().getDeclaredMethod("writeElement", XmlSerializer.class, Object.class,PropertyInfo.class, Object.class);
            	mtd.setAccessible(true);
            	mtd.invoke(this, writer, obj, type, result[3]);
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

	/**
	 * Converts the first child of a fault detail element. That child must exist.
	 */
	public SoapObject GetExceptionDetail(Element detailElement){
		 return GetSoapObject(detailElement.getElement(0));
	}
	
	
	 /**
	  * When the header's first child is text, it becomes a SoapPrimitive. Otherwise the header is
	  * parsed as a structured object.
	  */
	 public Object GetHeader(Element HeaderElement)
	 {
		 if (HeaderElement.getText(0) != null)
         {
			 return new SoapPrimitive(HeaderElement.getNamespace(), 
					 HeaderElement.getName(),
			             HeaderElement.getText(0));
         }
		 
		 return GetSoapObject(HeaderElement);
			
	 }
	/**
	 * Writes the element to a string, then parses it again with a namespace-aware parser. nextTag
	 * places the parser on the root start tag before readSerializable fills the new object. Any
	 * failure is printed and null is returned.
	 */
	public SoapObject GetSoapObject(Element el)
	{
		try {
			
			
			XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
			
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			
			el.write(serializer);
			serializer.flush();
			
			XmlPullParser parser = new KXmlParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES,true);
            parser.setInput(new StringReader(writer.toString()));
            
			parser.nextTag();
			SoapObject obj = new SoapObject(el.getNamespace(),el.getName());
			
			this.readSerializable(parser, obj);
			
			
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The first object stored under a key wins, and later duplicates are ignored.
	 */
	public void Add(String Ref,Object obj)
	{
		if(!referencesTable.containsKey(Ref))
		{
			referencesTable.put(Ref, obj);
		}
	}
	
	/**
	 * Returns null for a null input. A Ref attribute returns the stored object, which is null if
	 * that key was never added. Otherwise a SoapObject with namespace ns and name Item looks up
	 * ns^^Item in classNames, which can replace cls. The chosen class needs an
	 * (AttributeContainer, ExtendedSoapSerializationEnvelope) constructor. Any reflection or cast
	 * failure is printed and null is returned.
	 */
	public Object get(AttributeContainer soap, Class cls)
	{
		if(soap == null)
			return null;
		
		try {
			Object objRef = Helper.getAttribute(soap,"Ref",MsNs);
			if(objRef != null)
			{
				String Ref = (String)objRef;
				return referencesTable.get(Ref);
			}
			if(soap instanceof SoapObject){
				String typeName = (String.format("%s^^%s", ((SoapObject)soap).getNamespace(), ((SoapObject)soap).getName()));
				
				if (classNames.containsKey(typeName)){
					cls = classNames.get(typeName);
				}
			}
			
			return cls.getConstructor(new Class[] {AttributeContainer.class,ExtendedSoapSerializationEnvelope.class}).newInstance(new Object[] {soap,this});
		
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return null;
	}
	
}
