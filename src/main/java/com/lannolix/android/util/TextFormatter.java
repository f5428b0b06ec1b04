/*
 * Turns tagged text into styled text: the inner text of each tag pair gets a span, and the tags
 * themselves are deleted. Tags are handled one kind at a time in a fixed order: center, underline,
 * text color, background color, then quote. For each kind, the first remaining match is handled
 * and the pattern is then run again from the start of the rebuilt text, until no match is left.
 * Color values are names of the app's color resources, looked up by name; null input, or input
 * without tags, is returned as it is.
 */
package com.lannolix.android.util;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.QuoteSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;

import com.lannolix.android.SosApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextFormatter
 * 
 * Apply simple formatting (e.g., alignment, underline, color, quoting)
 * based upon simple HTML-like escape sequences such as <center></center>,
 * <u></u>, <color="xxx"></color>, etc.
 * 
 * Note: The tagged-text MUST resolve to the same regexp as is
 * used inside applyFormat(...) for proper removal of tags!
 */
public class TextFormatter {

	/**
	 * This is read once when the class loads, so SosApplication must already supply a context by
	 * the first use.
	 */
	private static final Context sContext = SosApplication.getContext();

	public static CharSequence applyFormat( CharSequence source ) {
		CharSequence s = source;
		if (s == null) return s;

		Pattern pCenter = Pattern.compile("<center>(.*?)</center>",
			Pattern.DOTALL);

		Matcher mCenter = pCenter.matcher(s);
		while (mCenter.find()) {
			// Each pass copies the current text into a new builder; the copy keeps the spans added
			// by earlier passes.
			SpannableStringBuilder sb = new SpannableStringBuilder(s);
			sb.setSpan(
				new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
				mCenter.start(1),mCenter.end(1),0);
			// The closing tag is deleted before the opening tag, because deleting the opening tag
			// first would move the closing tag's offsets. Example: in "a<center>b</center>",
			// deleting 10–19 and then 1–9 leaves "ab" with the span on "b".
			sb.delete(mCenter.end(1),mCenter.end());
			sb.delete(mCenter.start(),mCenter.start(1));
			s = sb;
			// Matching starts over on the new text, because the deletions shifted every later
			// offset the old matcher knew.
			mCenter = pCenter.matcher(s);
		}

		Pattern pUnderline = Pattern.compile("<u>(.*?)</u>",
				Pattern.DOTALL);

		Matcher mUnderline = pUnderline.matcher(s);
		while (mUnderline.find()) {
			SpannableStringBuilder sb = new SpannableStringBuilder(s);
			sb.setSpan(
				new UnderlineSpan(),
				mUnderline.start(1),mUnderline.end(1),0);
			sb.delete(mUnderline.end(1),mUnderline.end());
			sb.delete(mUnderline.start(),mUnderline.start(1));
			s = sb;
			mUnderline = pUnderline.matcher(s);
		}

		Pattern pColor = Pattern.compile("<color=\"(.*?)\">(.*?)</color>",
				Pattern.DOTALL);

		Matcher mColor = pColor.matcher(s);
		while (mColor.find()) {
			SpannableStringBuilder sb = new SpannableStringBuilder(s);
			// A name such as "accent" in <color="accent"> is looked up as a color resource; an
			// unknown name gives 0, and then no span is added but the tags are still removed.
			int color = sContext.getResources().getIdentifier(
				mColor.group(1),"color",sContext.getPackageName());
			if (color != 0) {
				sb.setSpan(
					new ForegroundColorSpan(sContext.getResources().getColor(color)),
					mColor.start(2),mColor.end(2),0);
			}
			// Group 2 is the text being styled; group 1, the color name, sits inside the opening
			// tag and is deleted with it.
			sb.delete(mColor.end(2),mColor.end());
			sb.delete(mColor.start(),mColor.start(2));
			s = sb;
			mColor = pColor.matcher(s);
		}

		Pattern pBGColor = Pattern.compile("<bg=\"(.*?)\">(.*?)</bg>",
				Pattern.DOTALL);

		Matcher mBGColor = pBGColor.matcher(s);
		while (mBGColor.find()) {
			SpannableStringBuilder sb = new SpannableStringBuilder(s);
			int bgcolor = sContext.getResources().getIdentifier(
				mBGColor.group(1),"color",sContext.getPackageName());
			if (bgcolor != 0) {
				sb.setSpan(
					new BackgroundColorSpan(sContext.getResources().getColor(bgcolor)),
					mBGColor.start(2),mBGColor.end(2),0);
			}
			sb.delete(mBGColor.end(2),mBGColor.end());
			sb.delete(mBGColor.start(),mBGColor.start(2));
			s = sb;
			mBGColor = pBGColor.matcher(s);
		}

		Pattern pQuote = Pattern.compile("<quote=\"(.*?)\">(.*?)</quote>",
				Pattern.DOTALL);

		Matcher mQuote = pQuote.matcher(s);
		while (mQuote.find()) {
			SpannableStringBuilder sb = new SpannableStringBuilder(s);
			int color = sContext.getResources().getIdentifier(
				mQuote.group(1),"color",sContext.getPackageName());
			// The quote bar appears only if the color name resolves, but the 5dp indent below is
			// always applied.
			if (color != 0) {
				sb.setSpan(
					new QuoteSpan(sContext.getResources().getColor(color)),
					mQuote.start(2),mQuote.end(2),0);
			}			
			// Indent the quoted text by 5dp
			sb.setSpan(
				new LeadingMarginSpan.Standard((int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 5,sContext.getResources().getDisplayMetrics())),
				mQuote.start(2),mQuote.end(2),0);
			sb.delete(mQuote.end(2),mQuote.end());
			sb.delete(mQuote.start(),mQuote.start(2));
			s = sb;
			mQuote = pQuote.matcher(s);
		}

		return s;
	}
}
