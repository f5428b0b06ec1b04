/*
 * Dates written with getDateFormat() read back the same through ConvertFromWebService(), since
 * both use one pattern without a zone. Formatters are built on every call, so the methods share no
 * mutable state and need no call order.
 */
package com.lannolix.android.ws;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;

/**
 * Static helpers shared by the generated SOAP packages: xsd:dateTime conversion, reverse lookup in
 * the envelopes' class maps and attribute lookup on received objects.
 */
public final class Helper
{
	/**
	 * Seconds precision and no zone; ConvertFromWebService appends XXX only when the text carries
	 * a zone.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	/**
	 * Groups: 1 date and time to the second, 2 the fraction of a second, 3 the zone.
	 */
	private static final Pattern DATE_TIME = Pattern.compile(
			"(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})(\\.\\d+)?(Z|[+-]\\d{2}:\\d{2})?");

	private Helper()
	{
	}

	/**
	 * Parses the service's xsd:dateTime text; the fraction of a second is dropped, and text
	 * without a zone is local time, as getDateFormat() writes it. Null for null or unparsable text.
	 */
	public static Date ConvertFromWebService(String text)
	{
		// Null becomes empty text, which fails the match; surrounding whitespace is trimmed before
		// matching.
		Matcher m = DATE_TIME.matcher(text == null ? "" : text.trim());
		if (!m.matches())
			return null;
		try
		{
			// Without a zone, only the seconds part is parsed, in the device's default time zone.
			if (m.group(3) == null)
				return getDateFormat().parse(m.group(1));
			// The fraction group is skipped and the zone group is joined back onto the seconds
			// part, so XXX reads either Z or a +hh:mm or -hh:mm offset.
			return new SimpleDateFormat(DATE_FORMAT + "XXX", Locale.US).parse(m.group(1) + m.group(3));
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	/**
	 * The format dates are written in, "yyyy-MM-dd'T'HH:mm:ss" in local time; a new instance each
	 * time, as SimpleDateFormat is not thread-safe.
	 */
	public static DateFormat getDateFormat()
	{
		return new SimpleDateFormat(DATE_FORMAT, Locale.US);
	}

	/**
	 * The first key of the class map whose value is the given class, or null.
	 */
	@SuppressWarnings("rawtypes")
	public static String getKeyByValue(HashMap<String, Class> map, Class value)
	{
		// HashMap order is unspecified, so when two keys map to the same class either key may be
		// returned.
		for (Map.Entry<String, Class> entry : map.entrySet())
		{
			if (entry.getValue().equals(value))
				return entry.getKey();
		}
		return null;
	}

	/**
	 * The value of the attribute with this name (and namespace, where the attribute has one), or
	 * null.
	 */
	public static Object getAttribute(AttributeContainer obj, String name, String namespace)
	{
		for (int i = 0; i < obj.getAttributeCount(); i++)
		{
			AttributeInfo info = new AttributeInfo();
			obj.getAttributeInfo(i, info);
			String infoNamespace = info.getNamespace();
			// An attribute with no namespace matches on its name alone, whatever namespace was
			// asked for.
			if (name.equals(info.getName())
					&& (infoNamespace == null || infoNamespace.length() == 0 || infoNamespace.equals(namespace)))
				return info.getValue();
		}
		return null;
	}
}
