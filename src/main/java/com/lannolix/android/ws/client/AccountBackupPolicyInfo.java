/*
 * Holds one account backup policy as a ksoap2 SOAP data object: what to scan, file-type filters,
 * schedule, run-as login, email reporting, and nested path and size-limit structures. The
 * two-argument constructor reads a received SoapObject property by property. It turns text into
 * booleans, shorts, enums and dates, and hands nested objects to the envelope or to their own
 * constructors. To send the object, ksoap2 first asks getPropertyCount, then calls getPropertyInfo
 * and getProperty for each index, so these three methods must agree on the same 25 indices.
 * setProperty discards every value, so incoming data enters only through the constructor.
 */
package com.lannolix.android.ws.client;

import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import com.lannolix.android.ws.client.Enums.BackupPolicyDayOfTheWeek;
import com.lannolix.android.ws.client.Enums.BackupPolicyScannerMode;
import com.lannolix.android.ws.client.Enums.BackupPolicyScheduleType;
import com.lannolix.android.ws.Helper;

public class AccountBackupPolicyInfo extends AttributeContainer  implements KvmSerializable
{
	/**
	 * The initial values of the three enum fields and of the size-limit array stay in place
	 * whenever a response lacks the matching element. The remaining fields then stay false, zero
	 * or null.
	 */
	public Enums.BackupPolicyScannerMode ScannerMode = BackupPolicyScannerMode.ScanAll;
	public boolean BackupDocuments;
	public boolean BackupImages;
	public boolean BackupMusic;
	public boolean BackupVideo;
	public boolean BackupCustom;
	public String CustomFileTypes;
	public String ExcludeFileTypes;
	public Date ScheduledEndTime;
	public boolean UseEndTime;
	public boolean RunScheduledBackup;
	public boolean RunWhenNotLoggedOn;
	public Enums.BackupPolicyScheduleType ScheduleType = BackupPolicyScheduleType.Monthly;
	public Date ScheduledTime;
	/**
	 * Stored as a short, so a received value must fit -32768..32767 or parsing in the constructor
	 * throws.
	 */
	public short ScheduledDayOfTheMonth;
	public Enums.BackupPolicyDayOfTheWeek ScheduledDayOfTheWeek = BackupPolicyDayOfTheWeek.Sunday;
	public short ScheduledHoursBetweenRuns;
	public String RunAsDomainAndLogin;
	public String RunAsPassword;
	public boolean SendEmailReportAfterBackup;
	public String EmailAddressToSendReportsTo;
	/**
	 * Null until a response carries this element, and sent back exactly as held.
	 */
	public BackupPolicyCustomPathes ScannerCustomPathes;
	public ArrayOfBackupPolicyFileSizeLimit ScannerFileSizeLimits = new ArrayOfBackupPolicyFileSizeLimit();
	public BackupPolicyCustomPathes BackupSetCustomPathes;
	public String PolicyName;


	public AccountBackupPolicyInfo()
	{
	}

	/**
	 * Each simple element is copied only when it is present, holds a non-null SoapPrimitive and
	 * has non-null text; any other case leaves the field's initial value. Parse errors are not
	 * caught, so one bad number aborts construction and no object is returned.
	 */
	public AccountBackupPolicyInfo(AttributeContainer o, ExtendedSoapSerializationEnvelope envelope)
	{		
		// With null input the object keeps exactly the defaults the no-argument constructor gives.
		if (o==null)
			return;

		// Any AttributeContainer that is not a SoapObject makes this cast throw
		// ClassCastException.
		SoapObject inObj = (SoapObject)o;

		if (inObj.hasProperty("PolicyName"))
		{
			Object obj = inObj.getProperty("PolicyName");
			// getClass().equals demands the exact SoapPrimitive class, so subclasses and nested
			// SoapObjects fail this test and the field is left unchanged.
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("PolicyName");
				if (j.toString() !=null)
				{
					this.PolicyName = j.toString();
				}					
			}
		}	

		if (inObj.hasProperty("ScannerMode"))
		{
			Object obj = inObj.getProperty("ScannerMode");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ScannerMode");
				// Enum text is mapped by the enum's own fromString; whatever that returns,
				// including for unknown text, replaces the default.
				if (j.toString() !=null) 
					this.ScannerMode = BackupPolicyScannerMode.fromString(j.toString());				
			}
		}

		if (inObj.hasProperty("BackupDocuments"))
		{
			Object obj = inObj.getProperty("BackupDocuments");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("BackupDocuments");
				// Boolean(String) yields true only for "true" in any letter case. For example
				// "True" gives true, while "1" or "yes" give false without an error.
				if (j.toString() !=null) this.BackupDocuments= new Boolean(j.toString());
			}
		}	

		if (inObj.hasProperty("BackupImages"))
		{
			Object obj = inObj.getProperty("BackupImages");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("BackupImages");
				if (j.toString() !=null) this.BackupImages= new Boolean(j.toString());
			}
		}	

		if (inObj.hasProperty("BackupMusic"))
		{
			Object obj = inObj.getProperty("BackupMusic");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("BackupMusic");
				if (j.toString() !=null) this.BackupMusic= new Boolean(j.toString());
			}
		}	

		if (inObj.hasProperty("BackupVideo"))
		{
			Object obj = inObj.getProperty("BackupVideo");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("BackupVideo");
				if (j.toString() !=null) this.BackupVideo= new Boolean(j.toString());
			}
		}	

		if (inObj.hasProperty("BackupCustom"))
		{
			Object obj = inObj.getProperty("BackupCustom");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("BackupCustom");
				if (j.toString() !=null) this.BackupCustom= new Boolean(j.toString());
			}
		}	

		if (inObj.hasProperty("CustomFileTypes"))
		{
			Object obj = inObj.getProperty("CustomFileTypes");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("CustomFileTypes");
				if (j.toString() !=null)
				{
					this.CustomFileTypes = j.toString();
				}					
			}
		}	

		if (inObj.hasProperty("ExcludeFileTypes"))
		{
			Object obj = inObj.getProperty("ExcludeFileTypes");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ExcludeFileTypes");
				if (j.toString() !=null)
				{
					this.ExcludeFileTypes = j.toString();
				}					
			}
		}	

		if (inObj.hasProperty("ScheduledEndTime"))
		{
			Object obj = inObj.getProperty("ScheduledEndTime");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ScheduledEndTime");
				if (j.toString() !=null)
				{
					// The raw date text is passed to Helper.ConvertFromWebService and its result
					// is stored unchanged; the same happens for ScheduledTime below.
					this.ScheduledEndTime = Helper.ConvertFromWebService(j.toString());
				}					
			}
		}	

		if (inObj.hasProperty("UseEndTime"))
		{
			Object obj = inObj.getProperty("UseEndTime");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("UseEndTime");
				if (j.toString() !=null) this.UseEndTime= new Boolean(j.toString());
			}
		}	

		if (inObj.hasProperty("RunScheduledBackup"))
		{
			Object obj = inObj.getProperty("RunScheduledBackup");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("RunScheduledBackup");
				if (j.toString() !=null) this.RunScheduledBackup= new Boolean(j.toString());
			}
		}	

		if (inObj.hasProperty("RunWhenNotLoggedOn"))
		{
			Object obj = inObj.getProperty("RunWhenNotLoggedOn");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("RunWhenNotLoggedOn");
				if (j.toString() !=null) this.RunWhenNotLoggedOn= new Boolean(j.toString());
			}
		}	

		if (inObj.hasProperty("ScheduleType"))
		{
			Object obj = inObj.getProperty("ScheduleType");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ScheduleType");
				if (j.toString() !=null)
					this.ScheduleType = BackupPolicyScheduleType.fromString(j.toString());					
			}
		}	

		if (inObj.hasProperty("ScheduledTime"))
		{
			Object obj = inObj.getProperty("ScheduledTime");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ScheduledTime");
				if (j.toString() !=null)
				{
					this.ScheduledTime = Helper.ConvertFromWebService(j.toString());
				}					
			}
		}	

		if (inObj.hasProperty("ScheduledDayOfTheMonth"))
		{
			Object obj = inObj.getProperty("ScheduledDayOfTheMonth");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ScheduledDayOfTheMonth");
				// Short(String) parses signed decimal text: "15" gives 15, while "40000", "abc" or
				// "" throw NumberFormatException, which leaves the constructor.
				// ScheduledHoursBetweenRuns below follows the same rule.
				if (j.toString() !=null) this.ScheduledDayOfTheMonth= new Short(j.toString());
			}
		}	

		if (inObj.hasProperty("ScheduledDayOfTheWeek"))
		{
			Object obj = inObj.getProperty("ScheduledDayOfTheWeek");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ScheduledDayOfTheWeek");
				if (j.toString() !=null)
					this.ScheduledDayOfTheWeek = BackupPolicyDayOfTheWeek.fromString(j.toString());					
			}
		}	

		if (inObj.hasProperty("ScheduledHoursBetweenRuns"))
		{
			Object obj = inObj.getProperty("ScheduledHoursBetweenRuns");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("ScheduledHoursBetweenRuns");
				if (j.toString() !=null) this.ScheduledHoursBetweenRuns= new Short(j.toString());
			}
		}	

		if (inObj.hasProperty("RunAsDomainAndLogin"))
		{
			Object obj = inObj.getProperty("RunAsDomainAndLogin");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("RunAsDomainAndLogin");
				if (j.toString() !=null)
				{
					this.RunAsDomainAndLogin = j.toString();
				}					
			}
		}	

		if (inObj.hasProperty("RunAsPassword"))
		{
			Object obj = inObj.getProperty("RunAsPassword");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("RunAsPassword");
				if (j.toString() !=null)
				{
					this.RunAsPassword = j.toString();
				}					
			}
		}	

		if (inObj.hasProperty("SendEmailReportAfterBackup"))
		{
			Object obj = inObj.getProperty("SendEmailReportAfterBackup");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("SendEmailReportAfterBackup");
				if (j.toString() !=null) this.SendEmailReportAfterBackup= new Boolean(j.toString());
			}
		}	

		if (inObj.hasProperty("EmailAddressToSendReportsTo"))
		{
			Object obj = inObj.getProperty("EmailAddressToSendReportsTo");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) inObj.getProperty("EmailAddressToSendReportsTo");
				if (j.toString() !=null)
				{
					this.EmailAddressToSendReportsTo = j.toString();
				}					
			}
		}	

		if (inObj.hasProperty("ScannerCustomPathes"))
		{
			// Unlike the simple fields, this element gets no class or null check. It is cast
			// straight to SoapObject, so a primitive value here throws ClassCastException, and
			// building the result is left to the envelope's get with the target class.
			this.ScannerCustomPathes=(BackupPolicyCustomPathes)envelope.get((SoapObject)inObj.getProperty("ScannerCustomPathes"), BackupPolicyCustomPathes.class);			
		}			

		if (inObj.hasProperty("ScannerFileSizeLimits"))
		{
			// The nested SoapObject is handed to the array type's own constructor, replacing the
			// empty default. When the element is absent, the default empty array remains.
			SoapObject t = (SoapObject)inObj.getProperty("ScannerFileSizeLimits");

			this.ScannerFileSizeLimits= new ArrayOfBackupPolicyFileSizeLimit(t,envelope);
		}  

		if (inObj.hasProperty("BackupSetCustomPathes"))
		{
			// Read the same way as ScannerCustomPathes, with the same unchecked cast.
			this.BackupSetCustomPathes=(BackupPolicyCustomPathes)envelope.get((SoapObject)inObj.getProperty("BackupSetCustomPathes"), BackupPolicyCustomPathes.class);			
		}			

	}

	/**
	 * The index order set here, not the field order, decides element order on the wire, so
	 * PolicyName goes first although it is declared last. The three enums are sent as their
	 * toString text, which requires those fields to be non-null at send time. Booleans and shorts
	 * are autoboxed, and any index outside 0..24 yields null.
	 */
	@Override
	public Object getProperty(int arg0) 
	{
		if (arg0==0) return this.PolicyName;
		if (arg0==1) return this.ScannerMode.toString();
		if (arg0==2) return this.BackupDocuments;
		if (arg0==3) return this.BackupImages;
		if (arg0==4) return this.BackupMusic;
		if (arg0==5) return this.BackupVideo;
		if (arg0==6) return this.BackupCustom;
		if (arg0==7) return this.CustomFileTypes;
		if (arg0==8) return this.ExcludeFileTypes;
		if (arg0==9) return this.ScheduledEndTime;
		if (arg0==10) return this.UseEndTime;
		if (arg0==11) return this.RunScheduledBackup;
		if (arg0==12) return this.RunWhenNotLoggedOn;
		if (arg0==13) return this.ScheduleType.toString();
		if (arg0==14) return this.ScheduledTime;
		if (arg0==15) return this.ScheduledDayOfTheMonth;
		if (arg0==16) return this.ScheduledDayOfTheWeek.toString();
		if (arg0==17) return this.ScheduledHoursBetweenRuns;
		if (arg0==18) return this.RunAsDomainAndLogin;
		if (arg0==19) return this.RunAsPassword;
		if (arg0==20) return this.SendEmailReportAfterBackup;
		if (arg0==21) return this.EmailAddressToSendReportsTo;
		if (arg0==22) return this.ScannerCustomPathes;
		if (arg0==23) return this.ScannerFileSizeLimits;
		if (arg0==24) return this.BackupSetCustomPathes;
		return null;
	}

	/**
	 * Must equal the number of indices that getProperty and getPropertyInfo both handle (0 through
	 * 24). Adding a field means updating all three methods together.
	 */
	@Override
	public int getPropertyCount() {
		return 25;
	}

	/**
	 * Fills the name, namespace and type for one index. All indices use the same namespace, and an
	 * index outside 0..24 leaves info untouched. The Hashtable argument is not read.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) 
	{
		if (index==0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PolicyName";
			info.namespace="lannolix.com";
		}
		if (index==1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ScannerMode";
			info.namespace="lannolix.com";
		}
		if (index==2)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "BackupDocuments";
			info.namespace="lannolix.com";
		}
		if (index==3)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "BackupImages";
			info.namespace="lannolix.com";
		}
		if (index==4)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "BackupMusic";
			info.namespace="lannolix.com";
		}
		if (index==5)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "BackupVideo";
			info.namespace="lannolix.com";
		}
		if (index==6)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "BackupCustom";
			info.namespace="lannolix.com";
		}
		if (index==7)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CustomFileTypes";
			info.namespace="lannolix.com";
		}
		if (index==8)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ExcludeFileTypes";
			info.namespace="lannolix.com";
		}
		// The date fields are declared as strings here while getProperty returns the Date objects
		// themselves.
		if (index==9)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ScheduledEndTime";
			info.namespace="lannolix.com";
		}
		if (index==10)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "UseEndTime";
			info.namespace="lannolix.com";
		}
		if (index==11)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "RunScheduledBackup";
			info.namespace="lannolix.com";
		}
		if (index==12)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "RunWhenNotLoggedOn";
			info.namespace="lannolix.com";
		}
		if (index==13)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ScheduleType";
			info.namespace="lannolix.com";
		}
		if (index==14)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ScheduledTime";
			info.namespace="lannolix.com";
		}
		// Declared as an integer type while getProperty returns a boxed Short; index 17 pairs the
		// two types the same way.
		if (index==15)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ScheduledDayOfTheMonth";
			info.namespace="lannolix.com";
		}
		if (index==16)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ScheduledDayOfTheWeek";
			info.namespace="lannolix.com";
		}
		if (index==17)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ScheduledHoursBetweenRuns";
			info.namespace="lannolix.com";
		}
		if (index==18)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RunAsDomainAndLogin";
			info.namespace="lannolix.com";
		}
		if (index==19)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RunAsPassword";
			info.namespace="lannolix.com";
		}
		if (index==20)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "SendEmailReportAfterBackup";
			info.namespace="lannolix.com";
		}
		if (index==21)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EmailAddressToSendReportsTo";
			info.namespace="lannolix.com";
		}

		if (index==22)
		{
			// Declaring the concrete class lets the envelope treat this value as a complex object
			// rather than a primitive.
			info.type = BackupPolicyCustomPathes.class;
			info.name = "ScannerCustomPathes";
			info.namespace="lannolix.com";
		}

		if (index==23)
		{
			// The size-limit collection is declared with ksoap2's vector type so it is written as
			// a list of items.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "ScannerFileSizeLimits";
			info.namespace="lannolix.com";
		}		

		if (index==24)
		{
			info.type = BackupPolicyCustomPathes.class;
			info.name = "BackupSetCustomPathes";
			info.namespace="lannolix.com";
		}	

	}

	/**
	 * Because every write is dropped, an instance filled by ksoap2's generic reader through this
	 * method would keep its defaults. Populate instances with the two-argument constructor
	 * instead.
	 */
	@Override
	public void setProperty(int index, Object arg1) 
	{
		// values are read in the constructor only
	}

}
