/*
 * Orders the spans of one Spannable by ascending start offset, so the compiler can process
 * touchable spans left to right.
 */
package obvelor;

import android.text.Spannable;
import android.text.Spanned;

import java.util.Comparator;

public final class SpanStartComparator implements Comparator {
	public final Spannable spannable;

	public SpanStartComparator(Spannable spannable) {
		this.spannable = spannable;
	}

	@Override
	public final int compare(Object first, Object second) {
		Spanned spanned = this.spannable;
		int spanStart = spanned.getSpanStart(first);
		int spanStart2 = spanned.getSpanStart(second);
		// Comparing instead of subtracting cannot overflow; equal starts give 0.
		return spanStart > spanStart2 ? 1 : spanStart == spanStart2 ? 0 : -1;
	}
}
