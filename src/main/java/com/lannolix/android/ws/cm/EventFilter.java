/*
 * Holds one paged, filtered event query as SOAP data. Each filter is a pair of a "Defined" flag
 * and a value, and the query also carries a page index, a page size and a sort expression. The
 * two-argument constructor fills the fields from the primitive child properties of an incoming
 * SoapObject, turning their text into boolean, String, enum, int or Date values. For writing,
 * getPropertyCount, getProperty and getPropertyInfo expose the same 19 fields by index 0 to 18,
 * and getPropertyInfo gives each index its element name, type and data-contract namespace.
 * getProperty and getPropertyInfo must keep the same index order, or values are written under the
 * wrong element names.
 */
package com.lannolix.android.ws.cm;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import com.lannolix.android.ws.Helper;

/**
 * Extends AttributeContainer, so the envelope's writeObjectBody also writes any attributes held
 * here before the 19 properties.
 */
public class EventFilter extends AttributeContainer implements KvmSerializable
{	
    /**
     * Leaves every field at its initializer: flags false, ints 0, strings and dates null, and each
     * enum at its listed starting constant.
     */
    public EventFilter() 
    { 
    }
	
	/**
	 * Fills only the fields whose property is present, non-null and a SoapPrimitive, and each such
	 * field is handled on its own. Any other field keeps its initializer, and a null input leaves
	 * every field that way. The envelope argument is not read.
	 */
	public EventFilter(AttributeContainer input, ExtendedSoapSerializationEnvelope envelope)
	{
		if (input == null)
			return;
		// Throws ClassCastException when the container is not a SoapObject, before any field has
		// been set.
		SoapObject inObj = (SoapObject)input;	
		if (inObj.hasProperty("AccountNameFilterDefined"))
		{
			java.lang.Object obj = inObj.getProperty("AccountNameFilterDefined");
			// The class test is exact equality, so a nested SoapObject or any subclass of
			// SoapPrimitive is skipped and the field keeps its initializer.
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("AccountNameFilterDefined");
				// new Boolean(text) is true only for "true" in any letter case, so "1", "yes" or
				// "" give false. The result unboxes into the primitive flag.
				if (j.toString()!=null)
					AccountNameFilterDefined = new Boolean(j.toString());					
			}				
		}
		if (inObj.hasProperty("AccountNameFilterValue"))
		{
			java.lang.Object obj = inObj.getProperty("AccountNameFilterValue");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("AccountNameFilterValue");
				// The text is stored unchanged, so an empty element gives an empty string rather
				// than null.
				if (j.toString()!=null)
					AccountNameFilterValue = j.toString();					
			}				
		}
		if (inObj.hasProperty("EventBackupTypeFilterDefined"))
		{
			java.lang.Object obj = inObj.getProperty("EventBackupTypeFilterDefined");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("EventBackupTypeFilterDefined");
				if (j.toString()!=null)
					EventBackupTypeFilterDefined = new Boolean(j.toString());					
			}				
		}
		if (inObj.hasProperty("EventBackupTypeFilterValue"))
		{
			java.lang.Object obj = inObj.getProperty("EventBackupTypeFilterValue");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("EventBackupTypeFilterValue");
				// Enums.EventBackupType.fromString maps the text to a constant, and whatever it
				// returns replaces the Online initializer.
				if (j.toString()!=null)
					EventBackupTypeFilterValue = Enums.EventBackupType.fromString(j.toString());					
			}				
		}
		if (inObj.hasProperty("EventTypeFilterDefined"))
		{
			java.lang.Object obj = inObj.getProperty("EventTypeFilterDefined");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("EventTypeFilterDefined");
				if (j.toString()!=null)
					EventTypeFilterDefined = new Boolean(j.toString());					
			}				
		}
		if (inObj.hasProperty("EventTypeFilterValue"))
		{
			java.lang.Object obj = inObj.getProperty("EventTypeFilterValue");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("EventTypeFilterValue");
				// The text is matched through Enums.HistoryEventType.fromString, and its result
				// replaces the BackupStarted initializer.
				if (j.toString()!=null)
					EventTypeFilterValue = Enums.HistoryEventType.fromString(j.toString());					
			}				
		}
		if (inObj.hasProperty("FromDateFilterDefined"))
		{
			java.lang.Object obj = inObj.getProperty("FromDateFilterDefined");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("FromDateFilterDefined");
				if (j.toString()!=null)
					FromDateFilterDefined = new Boolean(j.toString());					
			}				
		}
		if (inObj.hasProperty("FromDateFilterValue"))
		{
			java.lang.Object obj = inObj.getProperty("FromDateFilterValue");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("FromDateFilterValue");
				// Helper.ConvertFromWebService turns the service's date text into the Date value.
				if (j.toString()!=null)
					FromDateFilterValue = Helper.ConvertFromWebService(j.toString());					
			}				
		}
		if (inObj.hasProperty("IndicatorFilterDefined"))
		{
			java.lang.Object obj = inObj.getProperty("IndicatorFilterDefined");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("IndicatorFilterDefined");
				if (j.toString()!=null)
					IndicatorFilterDefined = new Boolean(j.toString());					
			}				
		}
		if (inObj.hasProperty("IndicatorFilterValue"))
		{
			java.lang.Object obj = inObj.getProperty("IndicatorFilterValue");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("IndicatorFilterValue");
				// Enums.EventIndicator.fromString matches the text, replacing the Ok initializer.
				if (j.toString()!=null)
					IndicatorFilterValue = Enums.EventIndicator.fromString(j.toString());					
			}				
		}
		if (inObj.hasProperty("PageIndex"))
		{
			java.lang.Object obj = inObj.getProperty("PageIndex");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("PageIndex");
				// Integer.parseInt throws NumberFormatException on text such as "" or "2.5". That
				// ends construction, leaving the remaining properties unread.
				if (j.toString()!=null)
					PageIndex = Integer.parseInt(j.toString());					
			}				
		}
		if (inObj.hasProperty("PageSize"))
		{
			java.lang.Object obj = inObj.getProperty("PageSize");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("PageSize");
				// Parsed the same way as PageIndex. For example, "50" gives 50, and a missing
				// element leaves 0.
				if (j.toString()!=null)
					PageSize = Integer.parseInt(j.toString());					
			}				
		}
		if (inObj.hasProperty("SortExpression"))
		{
			java.lang.Object obj = inObj.getProperty("SortExpression");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("SortExpression");
				if (j.toString()!=null)
					SortExpression = j.toString();					
			}				
		}
		if (inObj.hasProperty("StatusFilterDefined"))
		{
			java.lang.Object obj = inObj.getProperty("StatusFilterDefined");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("StatusFilterDefined");
				if (j.toString()!=null)
					StatusFilterDefined = new Boolean(j.toString());					
			}				
		}
		if (inObj.hasProperty("StatusFilterValue"))
		{
			java.lang.Object obj = inObj.getProperty("StatusFilterValue");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("StatusFilterValue");
				// Enums.MonitorEventStatus.fromString matches the text, replacing the Uploading
				// initializer.
				if (j.toString()!=null)
					StatusFilterValue = Enums.MonitorEventStatus.fromString(j.toString());					
			}				
		}
		if (inObj.hasProperty("SystemNameFilterDefined"))
		{
			java.lang.Object obj = inObj.getProperty("SystemNameFilterDefined");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("SystemNameFilterDefined");
				if (j.toString()!=null)
					SystemNameFilterDefined = new Boolean(j.toString());					
			}				
		}
		if (inObj.hasProperty("SystemNameFilterValue"))
		{
			java.lang.Object obj = inObj.getProperty("SystemNameFilterValue");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("SystemNameFilterValue");
				if (j.toString()!=null)
					SystemNameFilterValue = j.toString();					
			}				
		}
		if (inObj.hasProperty("ToDateFilterDefined"))
		{
			java.lang.Object obj = inObj.getProperty("ToDateFilterDefined");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ToDateFilterDefined");
				if (j.toString()!=null)
					ToDateFilterDefined = new Boolean(j.toString());					
			}				
		}
		if (inObj.hasProperty("ToDateFilterValue"))
		{
			java.lang.Object obj = inObj.getProperty("ToDateFilterValue");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ToDateFilterValue");
				// Converted through Helper.ConvertFromWebService like FromDateFilterValue, and
				// stays null when absent.
				if (j.toString()!=null)
					ToDateFilterValue = Helper.ConvertFromWebService(j.toString());					
			}				
		}
		
	}
	/**
	 * Each filter value is paired with the flag just before it, and both are written out as
	 * separate elements at consecutive indices.
	 */
	public boolean AccountNameFilterDefined;
	public String AccountNameFilterValue;
	public boolean EventBackupTypeFilterDefined;
	/**
	 * Starts non-null so that getProperty index 3 can call toString on it even when the
	 * constructor found no such property. The same holds for the other three enum fields.
	 */
	public Enums.EventBackupType EventBackupTypeFilterValue = Enums.EventBackupType.Online;
	public boolean EventTypeFilterDefined;
	public Enums.HistoryEventType EventTypeFilterValue = Enums.HistoryEventType.BackupStarted;
	public boolean FromDateFilterDefined;
	public Date FromDateFilterValue;
	public boolean IndicatorFilterDefined;
	public Enums.EventIndicator IndicatorFilterValue = Enums.EventIndicator.Ok;
	/**
	 * Both default to 0 when the incoming object lacks them. Unlike the flags, they have no
	 * "Defined" companion.
	 */
	public int PageIndex;
	public int PageSize;
	public String SortExpression;
	public boolean StatusFilterDefined;
	public Enums.MonitorEventStatus StatusFilterValue = Enums.MonitorEventStatus.Uploading;
	public boolean SystemNameFilterDefined;
	public String SystemNameFilterValue;
	public boolean ToDateFilterDefined;
	public Date ToDateFilterValue;

	/**
	 * Maps indices 0 to 18 onto the fields in getPropertyInfo's order. Enum fields are returned as
	 * their toString text to match the STRING_CLASS type declared for them, while booleans and
	 * ints are autoboxed. Any other index returns null.
	 */
	@Override
    public Object getProperty(int propertyIndex) {
		if (propertyIndex==0)
			return this.AccountNameFilterDefined;
		if (propertyIndex==1)
			return this.AccountNameFilterValue;
		if (propertyIndex==2)
			return this.EventBackupTypeFilterDefined;
		// If this enum field has been set to null, this call throws NullPointerException. The same
		// applies at indices 5, 9 and 14.
		if (propertyIndex==3)
			return this.EventBackupTypeFilterValue.toString();
		if (propertyIndex==4)
			return this.EventTypeFilterDefined;
		if (propertyIndex==5)
			return this.EventTypeFilterValue.toString();
		if (propertyIndex==6)
			return this.FromDateFilterDefined;
		// The Date object itself is returned rather than text, so turning it into XML is left to
		// the envelope's marshals.
		if (propertyIndex==7)
			return this.FromDateFilterValue;
		if (propertyIndex==8)
			return this.IndicatorFilterDefined;
		if (propertyIndex==9)
			return this.IndicatorFilterValue.toString();
		if (propertyIndex==10)
			return this.PageIndex;
		if (propertyIndex==11)
			return this.PageSize;
		if (propertyIndex==12)
			return this.SortExpression;
		if (propertyIndex==13)
			return this.StatusFilterDefined;
		if (propertyIndex==14)
			return this.StatusFilterValue.toString();
		if (propertyIndex==15)
			return this.SystemNameFilterDefined;
		if (propertyIndex==16)
			return this.SystemNameFilterValue;
		if (propertyIndex==17)
			return this.ToDateFilterDefined;
		if (propertyIndex==18)
			return this.ToDateFilterValue;
		return null;
	}
	
	/**
	 * Bounds the indices that getProperty and getPropertyInfo are asked for. Adding a field means
	 * raising this number and extending both methods at the same position.
	 */
	@Override
    public int getPropertyCount() {
		return 19;
	}
	
	/**
	 * Fills in the name, type and namespace of the given index into the caller's PropertyInfo. All
	 * 19 entries share the one namespace. An index outside 0 to 18 leaves info untouched.
	 */
	@Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, org.ksoap2.serialization.PropertyInfo info) {
		if (propertyIndex==0)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "AccountNameFilterDefined";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AccountNameFilterValue";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==2)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "EventBackupTypeFilterDefined";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EventBackupTypeFilterValue";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==4)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "EventTypeFilterDefined";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==5)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EventTypeFilterValue";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==6)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "FromDateFilterDefined";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==7)
		{
			// Declared as STRING_CLASS, although getProperty index 7 hands back a Date. Index 18
			// is declared the same way.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "FromDateFilterValue";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==8)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IndicatorFilterDefined";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==9)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "IndicatorFilterValue";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==10)
		{
			// PageIndex and PageSize are the only entries typed as integers.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PageIndex";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==11)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PageSize";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==12)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SortExpression";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==13)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "StatusFilterDefined";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==14)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "StatusFilterValue";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==15)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "SystemNameFilterDefined";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==16)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SystemNameFilterValue";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==17)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "ToDateFilterDefined";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
		if (propertyIndex==18)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ToDateFilterValue";
			info.namespace= "http://schemas.datacontract.org/2004/07/SOS.Contracts.CentralManagement.DataContracts";			
		}
	}
	
	@Override
    public void setProperty(int arg0, Object arg1) {
	}
	
}
