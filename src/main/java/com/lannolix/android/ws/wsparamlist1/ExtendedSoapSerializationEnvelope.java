/*
 * A SOAP 1.1 envelope for .NET-style services that writes and reads this package's typed objects.
 * On output it adds each AttributeContainer's attributes, marks reference objects with Id and Ref
 * attributes in the Microsoft serialization namespace, and adds xsi:type where the runtime class
 * differs from the declared type. On input, get builds an object through its (AttributeContainer,
 * envelope) constructor. It picks the class from the static classNames map when the node's
 * namespace and name are registered, and resolves Ref attributes against objects stored earlier
 * with Add. Both reference tables live as long as one envelope and are never cleared.
 */
package com.lannolix.android.ws.wsparamlist1;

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
import com.lannolix.android.ws.client.MarshalDate;
import com.lannolix.android.ws.client.MarshalGuid;

public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope
{    
    public interface IReferenceObject {}
    protected static final int QNAME_NAMESPACE = 0;
    private static final String TYPE_LABEL = "type";
    /**
     * Records each reference object already written, so a second occurrence is written as a Ref
     * instead of repeating its content.
     */
    HashMap<Object, String> reverseReferencesTable = new HashMap<Object, String>();
    HashMap<String, Object> referencesTable = new HashMap<String, Object>();


	private final String MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";
	public ExtendedSoapSerializationEnvelope()
	{
		super(SoapEnvelope.VER11);
        this.implicitTypes=true;
        dotNet = true;
        new MarshalGuid().register(this);
        new MarshalDate().register(this);
        new MarshalFloat().register(this);
	}

	@Override
    public void writeObjectBody(XmlSerializer writer,KvmSerializable obj)	throws IOException 
	{
		// Attributes are written before super writes the body, because XML attributes must come
		// before any child content of the element.
		if(obj instanceof AttributeContainer)
		{
			AttributeContainer attCont=(AttributeContainer)obj;
			int attCount=attCont.getAttributeCount();
			for (int i=0;i<attCount;i++)
			{
				AttributeInfo attInfo=new AttributeInfo();
				attCont.getAttributeInfo(i,attInfo);
				writer.attribute(attInfo.getNamespace(), attInfo.getName(),attInfo.getValue().toString());
			}
		}
		super.writeObjectBody(writer, obj);
    }
	
	@Override
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type)
            throws IOException
    {
        String key; 
        
        // A null value becomes xsi:nil="true" and nothing else is written.
        if (obj == null) {
            writer.attribute(xsi, "nil", "true");
            return;
        }
        if (reverseReferencesTable.containsKey(obj))
        {
            writer.attribute(MsNs, "Ref", reverseReferencesTable.get(obj));
            return;
        }
        else if (obj instanceof IReferenceObject)
        {
            // Ids count up from the table size, so the first reference object gets "i1" and the
            // second "i2", and each id is unique within this envelope.
            key = String.format("i%d", reverseReferencesTable.size() + 1);
            reverseReferencesTable.put(obj,key);
            writer.attribute(MsNs, "Id", key);
        }

        Object[] qName=getInfo(null,obj);

        // The object is written inline only when the property is not multiRef and the third entry
        // from getInfo is null. Every other case goes to the ksoap2 default.
        if(!type.multiRef && qName[2]==null)
        {
            if (!implicitTypes || (obj.getClass() != type.type && !(obj instanceof Vector) && type.type!=String.class))
            {
                key = Helper.getKeyByValue(classNames,obj.getClass());
                if (key != null)
                {
                    String[] splits=key.split("\\^\\^");
                    String prefix = writer.getPrefix(splits[0],true);
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + splits[1]);
                }
                else
                {
                    String prefix = writer.getPrefix(type.namespace,true);
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
                }
            }
            // writeElement is not accessible from here, so it is called through reflection
            try 
            {
                Class[] paramTypes = {XmlSerializer.class,Object.class,PropertyInfo.class,Object.class};
                Method m=this.getClass().getSuperclass().getDeclaredMethod("writeElement", paramTypes);
                m.setAccessible(true);
                m.invoke(this,writer,obj,type,qName[3]);
            } 
            catch (NoSuchMethodException e1) {e1.printStackTrace();}
            catch (IllegalAccessException e) {e.printStackTrace();} 
            catch (InvocationTargetException e) {
                // An IOException from writeElement is unwrapped and rethrown so write errors reach
                // the caller. Other reflection failures are only printed.
                if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
                e.printStackTrace();
            } 
        }
        else super.writeProperty(writer, obj, type);
    }

    /**
     * Each key is a namespace and an element name joined by "^^", and its value is the class to
     * build for that element. writeProperty also uses the key in reverse to write xsi:type.
     */
    static HashMap<String, Class> classNames=new HashMap<String, Class>();
    static 
    {
        classNames.put("http://tempuri.org/^^GetPhysicalPathRequest", GetPhysicalPathRequest.class);
    }

    public SoapObject GetExceptionDetail(Element ExceptionDetails)
    {
        return GetSoapObject(ExceptionDetails.getElement(0));
    }
    /**
     * Serializes the kdom element to a string and parses it again with a namespace-aware pull
     * parser, so readSerializable can fill a SoapObject from the element's children. Any exception
     * is printed and null is returned.
     */
    public SoapObject GetSoapObject(Element element)
    {
    	try
    	{
	        XmlSerializer s = XmlPullParserFactory.newInstance().newSerializer();
	        StringWriter x = new StringWriter();
	        s.setOutput(x);
	        element.write(s);
	        s.flush();
	        XmlPullParser xpp=new KXmlParser();
	        xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
	        xpp.setInput(new StringReader(x.toString()));
	        xpp.nextTag();
	        SoapObject ret = new SoapObject(element.getNamespace(), element.getName());
	        readSerializable(xpp, ret); // read the parameters
	        return ret;
    	}
    	catch(Exception ex){ex.printStackTrace();}
    	return null;
    }

    public Object GetHeader(Element element)
    {
    	if(element.getText(0) != null)
            return new SoapPrimitive(element.getNamespace(), element.getName(), element.getText(0));
    	else
            return GetSoapObject(element);
    }

    /**
     * The first object stored under an id is kept, and later calls with the same id are ignored.
     */
    public void Add(String refId, Object obj) 
    {
        if (!referencesTable.containsKey(refId))
            referencesTable.put(refId,obj);
    }

    @SuppressWarnings("unchecked") 
    public Object get(AttributeContainer obj, Class cls)
    {
        if(obj == null) return null;

        Object result;

        try 
        {
            result = Helper.getAttribute(obj, "Ref",MsNs);
    
            // A Ref returns the object stored by Add, or null if that id was never added. No new
            // object is built in either case.
            if (result != null) return referencesTable.get((String)result);
    
            if( obj instanceof SoapObject)
            {
                String key=String.format("%s^^%s",((SoapObject)obj).getNamespace(),((SoapObject)obj).getName());
                if(classNames.containsKey(key)) cls = classNames.get(key);
            }
            // The chosen class needs a public constructor taking (AttributeContainer,
            // ExtendedSoapSerializationEnvelope). Without one, the exception is printed and null
            // is returned.
            Constructor constructor = cls.getConstructor(AttributeContainer.class, ExtendedSoapSerializationEnvelope.class);
            result = constructor.newInstance(obj, this);
            return result;
        } catch (Exception e) {e.printStackTrace();}
        return null;
    }
}
