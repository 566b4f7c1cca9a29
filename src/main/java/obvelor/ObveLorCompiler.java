/*
 * Splits text up to a given end into an ElementList of TEXT, SPAN and NEXTLINE elements. Touchable
 * spans are sorted by start and each is compiled recursively with ignoreSpans set. Lists for
 * span-free top-level calls are kept in the LRU cache under the text itself. The cache field must
 * be set before compile is called, because it is read unconditionally.
 */
package obvelor;

import android.text.Spannable;
import android.util.LruCache;

import app.ad.util.CommonUtils;

import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import java.util.Arrays;
import java.util.HashMap;

import mapper.CalendarMapper;

public final class ObveLorCompiler {
	
	public static final HashMap typeCache = new HashMap<>(4);
	
	public static final CalendarMapper pool = new CalendarMapper(23);
	
	/**
	 * Maps a text to its compiled ElementList; it must be non-null when compile runs.
	 */
	public LruCache cache;
	
	/**
	 * Must be non-null once compile scans characters outside spans, because it is dereferenced
	 * there.
	 */
	public CalendarMapper handler;

	public final ElementList compile(CharSequence charSequence, int end, boolean ignoreSpans) {
		QMUITouchableSpan[] spans = null;
		// Empty text yields null rather than an empty list.
		if (CommonUtils.INSTANCE.isEmpty(charSequence)) {
			return null;
		}
		if (charSequence.length() <= 0) {
			throw new IllegalArgumentException("start must >= 0 and < text.length");
		}
		if (end <= 0) {
			throw new IllegalArgumentException("end must > start");
		}
		// An end past the text is clamped, e.g. end 50 on a 10-character text compiles all 10.
		int length = charSequence.length();
		if (end > length) {
			end = length;
		}
		int index = 0;
		boolean hasSpans;
		int[] spanBounds;
		if (!ignoreSpans && (charSequence instanceof Spannable)) {
			Spannable spannable = (Spannable) charSequence;
			// Spans are gathered over the whole text and sorted by start, so one forward pass can
			// consume them in order.
			spans = spannable.getSpans(0, charSequence.length() - 1, QMUITouchableSpan.class);
			Arrays.sort(spans, new SpanStartComparator(spannable));
			hasSpans = spans.length > 0;
			if (hasSpans) {
				// start and end of each span, stored side by side
				spanBounds = new int[spans.length * 2];
				for (int spanPos = 0; spanPos < spans.length; spanPos++) {
					int boundIndex = spanPos * 2;
					spanBounds[boundIndex] = spannable.getSpanStart(spans[spanPos]);
					spanBounds[boundIndex + 1] = spannable.getSpanEnd(spans[spanPos]);
				}
			} else {
				spanBounds = null;
			}
		} else {
			hasSpans = false;
			spanBounds = null;
		}
		LruCache cache = this.cache;
		// A cached list is reused only when the text has no spans and was compiled for the same
		// end.
		ElementList elementList = (ElementList) cache.get(charSequence);
		if (!hasSpans && elementList != null && end == elementList.length) {
			return elementList;
		}
		int textLength = charSequence.length();
		int spanStart;
		int spanEnd;
		int spanIndex;
		// With no spans, MAX_VALUE bounds make index never equal spanStart, so the span branch is
		// never taken.
		if (spans != null && spans.length > 0) {
			spanStart = spanBounds[0];
			spanEnd = spanBounds[1];
			spanIndex = 0;
		} else {
			spanIndex = -1;
			spanStart = Integer.MAX_VALUE;
			spanEnd = Integer.MAX_VALUE;
		}
		ElementList elementList2 = new ElementList(end);
		int textStart = 0;
		boolean inBracket = false;
		while (index < end) {
			if (index == spanStart) {
				if (index - textStart > 0) {
					if (inBracket) {
						textStart--;
						inBracket = false;
					}
					elementList2.add(ObveLorElement.ofText(charSequence.subSequence(textStart, index)));
				}
				CharSequence subSequence = charSequence.subSequence(spanStart, spanEnd);
				ObveLorElement obveLorElement = new ObveLorElement();
				obveLorElement.mType = QMUIQQFaceCompiler.ElementType.SPAN;
				// The span's own text is compiled with ignoreSpans true, so nested spans are not
				// searched and the result is not cached.
				obveLorElement.span = compile(subSequence, subSequence.length(), true);
				elementList2.add(obveLorElement);
				spanIndex++;
				// After the last span, scanning jumps to its end and the span bounds are reset to
				// MAX_VALUE.
				if (spanIndex >= spans.length) {
					index = spanEnd;
					textStart = index;
					spanStart = Integer.MAX_VALUE;
					spanEnd = Integer.MAX_VALUE;
					continue;
				}
				int boundIndex = spanIndex * 2;
				spanStart = spanBounds[boundIndex];
				int nextSpanEnd = spanBounds[boundIndex + 1];
				// Text resumes at the end of the span just emitted, and the next span's bounds are
				// loaded.
				textStart = spanEnd;
				spanEnd = nextSpanEnd;
				index = textStart;
				continue;
			}
			char charAt = charSequence.charAt(index);
			if (charAt == '[') {
				if (index - textStart > 0) {
					elementList2.add(ObveLorElement.ofText(charSequence.subSequence(textStart, index)));
				}
				// textStart points at the '[' so an unclosed bracket still ends up inside a later
				// text element.
				inBracket = true;
				textStart = index;
				index++;
				continue;
			}
			CalendarMapper handler = this.handler;
			if (charAt == ']' && inBracket) {
				index++;
				if (index - textStart > 0) {
					charSequence.subSequence(textStart, index).toString();
					handler.getClass();
				}
				inBracket = false;
				continue;
			}
			// A newline closes any open bracket, flushes pending text and adds a NEXTLINE.
			// textStart moves past it, so the newline is in no text element.
			if (charAt == '\n') {
				if (inBracket) {
					inBracket = false;
				}
				if (index - textStart > 0) {
					elementList2.add(ObveLorElement.ofText(charSequence.subSequence(textStart, index)));
				}
				ObveLorElement obveLorElement = new ObveLorElement();
				obveLorElement.mType = QMUIQQFaceCompiler.ElementType.NEXTLINE;
				elementList2.add(obveLorElement);
				textStart = index + 1;
				index = textStart;
				continue;
			}
			// a bracket left open for more than 8 characters is treated as plain text
			if (!inBracket || index - textStart > 8) {
				inBracket = false;
				handler.getClass();
				int charCount = Character.charCount(Character.codePointAt(charSequence, index));
				if (charCount < end) {
					Character.codePointAt(charSequence, charCount);
				}
			}
			index++;
		}
		// Trailing text runs to the full text length, not to end.
		if (textStart < end) {
			elementList2.add(ObveLorElement.ofText(charSequence.subSequence(textStart, textLength)));
		}
		// Only span-free results of a top-level call are cached, which matches the reuse condition
		// above.
		if (!hasSpans && !ignoreSpans) {
			cache.put(charSequence, elementList2);
		}
		return elementList2;
	}
}
